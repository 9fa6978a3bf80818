/*
 * Maps GuiBean objects to rows of the SQLite table `gui` through Room. The constructor builds an
 * insert-or-replace adapter that saveAll runs inside one transaction. findAll copies every row
 * into a new GuiBean, and count returns the number of rows whose isUse is 1. Each read acquires a
 * pooled query, reads through a cursor, and closes and releases both in a finally block.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vi.com.locker_base.model.bean.GuiBean;

public final class GuiDaoImpl implements GuiDao {
   private final RoomDatabase __db;
   /**
    * Writes id, name, enName, type, isUse and boxCount in that parameter order; a row that
    * conflicts with an existing key is replaced.
    */
   private final EntityInsertionAdapter __insertionAdapterOfGuiBean;

   public GuiDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfGuiBean = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `gui` (`id`,`name`,`enName`,`type`,`isUse`,`boxCount`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bindGui(statement, (GuiBean) entity);
         }

         // The nullable name, enName and type bind as SQL NULL when absent, and the remaining
         // fields bind as longs.
         public void bindGui(SupportSQLiteStatement statement, GuiBean entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            if (entity.getEnName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getEnName());
            }

            if (entity.getType() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getType());
            }

            // isUse is stored as 1 or 0; findAll reads any nonzero value back as true.
            statement.bindLong(5, entity.isUse() ? 1 : 0);
            statement.bindLong(6, entity.getBoxCount());
         }
      };
   }

   /**
    * Returns an empty list: every column binds directly as a long, a string or null, so no type
    * converters are needed.
    */
   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }

   /**
    * Returns every gui row in no guaranteed order; the result is an empty list rather than null
    * when the table is empty.
    */
   @Override
   public List findAll() {
      String sql = "SELECT * FROM gui";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isUse");
         int _cursorIndexOfBoxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "boxCount");
         // getCount presizes the list to the number of rows before the loop fills it.
         List _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            GuiBean _item = new GuiBean();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setEnName(_cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setUse(_cursor.getInt(_cursorIndexOfUse) != 0);
            _item.setBoxCount(_cursor.getInt(_cursorIndexOfBoxCount));
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Counts only the rows with isUse = 1, not every row, so the result can be smaller than the
    * size of the list from findAll.
    */
   @Override
   public int count() {
      String sql = "SELECT COUNT(*) FROM gui WHERE isUse = 1";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _result;
         // COUNT(*) yields one row; 0 is the fallback for a cursor without one.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Inserts all the guis in one transaction. If any insert throws, endTransaction runs without
    * the success mark and none of the rows are kept.
    */
   @Override
   public void saveAll(List guis) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfGuiBean.insert(guis);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
