/*
 * Prepares Room writes for the SQLite table `lock` on the given database: an insert-or-replace
 * adapter that binds each LockBean's id and status, and a shared statement that deletes every row
 * of the table.
 */
package app.data;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import vi.com.locker_base.model.bean.LockBean;

public final class LockDaoImpl implements LockDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertionAdapterOfLockBean;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public LockDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfLockBean = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `lock` (`id`,`status`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bindLock(statement, (LockBean) entity);
         }

         public void bindLock(SupportSQLiteStatement statement, LockBean entity) {
            // Parameter 1 is id and parameter 2 is status, matching the column order in the INSERT
            // text.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getStatus());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM lock";
         }
      };
   }

   /**
    * Returns an empty list: both columns bind as longs, so no type converters are involved.
    */
   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }
}
