/*
 * Maps BoxBean objects to rows of the SQLite table `box` through Room, and maps rows back. The
 * constructor builds four reusable pieces on the given RoomDatabase: an insert-or-replace adapter,
 * an update adapter, and shared DELETE and door-status UPDATE statements. The write methods run
 * these pieces inside a database transaction. Each read method acquires a pooled query, binds its
 * arguments and runs it to a cursor, then copies each row into a new BoxBean column by column; it
 * closes the cursor and releases the query in a finally block. The parameter order in the bind
 * methods must match the column lists in their SQL text.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vi.com.locker_base.model.bean.BoxBean;

/**
 * Every method runs on the calling thread and returns only after SQLite has finished the
 * statement.
 */
public final class BoxDaoImpl implements BoxDao {
   /**
    * The database that every statement here is compiled against, and whose transactions the write
    * methods open.
    */
   private final RoomDatabase __db;
   /**
    * Writes whole BoxBean rows for save and saveAll; a row that conflicts with an existing key is
    * replaced instead of failing the insert.
    */
   private final EntityInsertionAdapter __insertionAdapterOfBoxBean;
   /**
    * Rewrites one row, matched by id, with every column of a BoxBean; on a constraint conflict the
    * statement aborts.
    */
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfBoxBean;
   /**
    * Reusable compiled DELETE for deleteAll; each acquire must be paired with a release so the
    * statement can be handed out again.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * Reusable compiled UPDATE for updateDoorStatus; its single parameter is rebound on each call.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdateDoorStatus;

   public BoxDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Parameter positions 1 to 13 follow the column list in the INSERT text, with id first and
      // func3 last.
      this.__insertionAdapterOfBoxBean = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `box` (`id`,`size`,`isUse`,`lockStatus`,`guiNum`,`keyNum`,`password`,`useTime`,`doorStatus`,`openID`,`func`,`func2`,`func3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // Room passes entities untyped, so this cast throws ClassCastException for anything
            // that is not a BoxBean.
            bindBox(statement, (BoxBean) entity);
         }

         // The nullable strings (size, keyNum, password, func3) are bound as SQL NULL when absent;
         // the other fields are bound as longs.
         public void bindBox(SupportSQLiteStatement statement, BoxBean entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getSize() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getSize());
            }

            // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into
            // true.
            statement.bindLong(3, entity.isUse() ? 1 : 0);
            statement.bindLong(4, entity.getLockStatus());
            statement.bindLong(5, entity.getGuiNum());
            if (entity.getKeyNum() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getKeyNum());
            }

            if (entity.getPassword() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getPassword());
            }

            // useTime is the only column that the readers fetch with getLong rather than getInt.
            statement.bindLong(8, entity.getUseTime());
            statement.bindLong(9, entity.getDoorStatus());
            statement.bindLong(10, entity.getOpenID());
            statement.bindLong(11, entity.getFunc());
            statement.bindLong(12, entity.getFunc2());
            if (entity.getFunc3() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getFunc3());
            }

         }
      };
      // Parameters 1 to 13 are bound as in the insert adapter, and parameter 14 feeds the WHERE
      // clause.
      this.__updateAdapterOfBoxBean = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `box` SET `id` = ?,`size` = ?,`isUse` = ?,`lockStatus` = ?,`guiNum` = ?,`keyNum` = ?,`password` = ?,`useTime` = ?,`doorStatus` = ?,`openID` = ?,`func` = ?,`func2` = ?,`func3` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            BoxBean box = (BoxBean) entity;
            statement.bindLong(1, box.getId());
            if (box.getSize() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, box.getSize());
            }
            statement.bindLong(3, box.isUse() ? 1 : 0);
            statement.bindLong(4, box.getLockStatus());
            statement.bindLong(5, box.getGuiNum());
            if (box.getKeyNum() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, box.getKeyNum());
            }
            if (box.getPassword() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, box.getPassword());
            }
            statement.bindLong(8, box.getUseTime());
            statement.bindLong(9, box.getDoorStatus());
            statement.bindLong(10, box.getOpenID());
            statement.bindLong(11, box.getFunc());
            statement.bindLong(12, box.getFunc2());
            if (box.getFunc3() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, box.getFunc3());
            }
            // Parameter 14 selects the row. It equals parameter 1, so the id column is rewritten
            // with the value it already holds.
            statement.bindLong(14, box.getId());
         }
      };
      // There is no WHERE clause, so every row of box is removed.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM box";
         }
      };
      // There is no WHERE clause, so each call sets doorStatus on every box row at once.
      this.__preparedStmtOfUpdateDoorStatus = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE box SET doorStatus = ?";
         }
      };
   }

   /**
    * Returns an empty list: every column binds directly as a long, a string or null, so no type
    * converters are involved.
    */
   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }

   /**
    * Counts the rows whose size equals the argument. A null size binds NULL, and `size = NULL` is
    * never true in SQL, so the count is 0 rather than the number of rows that have no size.
    */
   @Override
   public int countBySize(String size) {
      String sql = "SELECT COUNT(*) FROM box WHERE size = ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
      if (size == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, size);
      }

      // Room check that throws if this blocking call is made while a suspending Room transaction
      // is in progress on this thread; it runs before any query starts.
      this.__db.assertNotSuspendingTransaction();
      // false means the cursor is not copied into memory, and null means the query has no
      // cancellation signal; this method must close the cursor itself.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _result;
         // COUNT(*) always yields exactly one row; the 0 fallback only covers a cursor that has no
         // row.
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
    * Returns the box with this id, or null when no row matches; LIMIT 1 keeps at most one row.
    */
   @Override
   public BoxBean findById(int id) {
      String sql = "SELECT * FROM box WHERE id = ? LIMIT 1";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
      _statement.bindLong(1, id);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         // Column indexes are looked up by name once, before any row is read; a missing column
         // throws IllegalArgumentException instead of reading the wrong field.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isUse");
         int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
         int _cursorIndexOfGuiNum = CursorUtil.getColumnIndexOrThrow(_cursor, "guiNum");
         int _cursorIndexOfKeyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "keyNum");
         int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
         int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
         int _cursorIndexOfDoorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorStatus");
         int _cursorIndexOfOpenID = CursorUtil.getColumnIndexOrThrow(_cursor, "openID");
         int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
         int _cursorIndexOfFunc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "func2");
         int _cursorIndexOfFunc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "func3");
         BoxBean _result;
         // moveToFirst returns false on an empty result, which is the case that returns null.
         if (_cursor.moveToFirst()) {
            _result = new BoxBean();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            // The nullable text columns check isNull first and map SQL NULL to a Java null.
            _result.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            // isUse is stored as an integer, and any nonzero value reads as true, so 1 and 2 both
            // become true.
            _result.setUse(_cursor.getInt(_cursorIndexOfUse) != 0);
            _result.setLockStatus(_cursor.getInt(_cursorIndexOfLockStatus));
            _result.setGuiNum(_cursor.getInt(_cursorIndexOfGuiNum));
            _result.setKeyNum(_cursor.isNull(_cursorIndexOfKeyNum) ? null : _cursor.getString(_cursorIndexOfKeyNum));
            _result.setPassword(_cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword));
            _result.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
            _result.setDoorStatus(_cursor.getInt(_cursorIndexOfDoorStatus));
            _result.setOpenID(_cursor.getInt(_cursorIndexOfOpenID));
            _result.setFunc(_cursor.getInt(_cursorIndexOfFunc));
            _result.setFunc2(_cursor.getInt(_cursorIndexOfFunc2));
            _result.setFunc3(_cursor.isNull(_cursorIndexOfFunc3) ? null : _cursor.getString(_cursorIndexOfFunc3));
         } else {
            _result = null;
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Returns the first box whose keyNum matches, or null. With several matching rows, the row that
    * LIMIT 1 picks is not fixed, since there is no ORDER BY. A null keyNum never matches, because
    * `keyNum = NULL` is not true in SQL.
    */
   @Override
   public BoxBean findByKeyNum(String keyNum) {
      String sql = "SELECT * FROM box WHERE keyNum = ? LIMIT 1";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
      if (keyNum == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, keyNum);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isUse");
         int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
         int _cursorIndexOfGuiNum = CursorUtil.getColumnIndexOrThrow(_cursor, "guiNum");
         int _cursorIndexOfKeyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "keyNum");
         int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
         int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
         int _cursorIndexOfDoorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorStatus");
         int _cursorIndexOfOpenID = CursorUtil.getColumnIndexOrThrow(_cursor, "openID");
         int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
         int _cursorIndexOfFunc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "func2");
         int _cursorIndexOfFunc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "func3");
         BoxBean _result;
         // Uses the same row-to-bean mapping as findById, field for field.
         if (_cursor.moveToFirst()) {
            _result = new BoxBean();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            _result.setUse(_cursor.getInt(_cursorIndexOfUse) != 0);
            _result.setLockStatus(_cursor.getInt(_cursorIndexOfLockStatus));
            _result.setGuiNum(_cursor.getInt(_cursorIndexOfGuiNum));
            _result.setKeyNum(_cursor.isNull(_cursorIndexOfKeyNum) ? null : _cursor.getString(_cursorIndexOfKeyNum));
            _result.setPassword(_cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword));
            _result.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
            _result.setDoorStatus(_cursor.getInt(_cursorIndexOfDoorStatus));
            _result.setOpenID(_cursor.getInt(_cursorIndexOfOpenID));
            _result.setFunc(_cursor.getInt(_cursorIndexOfFunc));
            _result.setFunc2(_cursor.getInt(_cursorIndexOfFunc2));
            _result.setFunc3(_cursor.isNull(_cursorIndexOfFunc3) ? null : _cursor.getString(_cursorIndexOfFunc3));
         } else {
            _result = null;
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   // A null size or a func of 0 matches every box.
   @Override
   public int countAvailable(String size, int func) {
      // A box counts as available only when isUse is 0, lockStatus is 0 and doorStatus is 1. size
      // takes two placeholders because it appears twice: once for the IS NULL test and once for
      // the comparison. func likewise takes two. Example: size "L" with func 0 gives ('L' IS NULL
      // OR size = 'L') AND (0 = 0 OR func = 0), which reduces to size = 'L' with no func filter.
      String sql = "SELECT COUNT(*) FROM box WHERE isUse = 0 AND lockStatus = 0 AND doorStatus = 1 AND (? IS NULL OR size = ?) AND (? = 0 OR func = ?)";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
      if (size == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, size);
      }

      // Second binding of size, for the `size = ?` comparison; both positions must carry the same
      // value or the IS NULL switch and the comparison disagree.
      if (size == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, size);
      }

      // func fills both the `? = 0` switch and the `func = ?` comparison; func 3, for example,
      // reduces the clause to func = 3.
      _statement.bindLong(3, func);
      _statement.bindLong(4, func);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _result;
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
    * Lists every box with the given guiNum, in whatever order SQLite returns them; the result is
    * an empty list, not null, when none match.
    */
   @Override
   public List findByGuiNum(int guiNum) {
      String sql = "SELECT * FROM box WHERE guiNum = ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
      _statement.bindLong(1, guiNum);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isUse");
         int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
         int _cursorIndexOfGuiNum = CursorUtil.getColumnIndexOrThrow(_cursor, "guiNum");
         int _cursorIndexOfKeyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "keyNum");
         int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
         int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
         int _cursorIndexOfDoorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorStatus");
         int _cursorIndexOfOpenID = CursorUtil.getColumnIndexOrThrow(_cursor, "openID");
         int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
         int _cursorIndexOfFunc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "func2");
         int _cursorIndexOfFunc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "func3");
         // getCount sizes the list to the number of rows, so it does not regrow while it fills.
         List _result = new ArrayList(_cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits each row once, and the
         // loop is skipped entirely on an empty result.
         while(_cursor.moveToNext()) {
            BoxBean _item = new BoxBean();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            _item.setUse(_cursor.getInt(_cursorIndexOfUse) != 0);
            _item.setLockStatus(_cursor.getInt(_cursorIndexOfLockStatus));
            _item.setGuiNum(_cursor.getInt(_cursorIndexOfGuiNum));
            _item.setKeyNum(_cursor.isNull(_cursorIndexOfKeyNum) ? null : _cursor.getString(_cursorIndexOfKeyNum));
            _item.setPassword(_cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword));
            _item.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
            _item.setDoorStatus(_cursor.getInt(_cursorIndexOfDoorStatus));
            _item.setOpenID(_cursor.getInt(_cursorIndexOfOpenID));
            _item.setFunc(_cursor.getInt(_cursorIndexOfFunc));
            _item.setFunc2(_cursor.getInt(_cursorIndexOfFunc2));
            _item.setFunc3(_cursor.isNull(_cursorIndexOfFunc3) ? null : _cursor.getString(_cursorIndexOfFunc3));
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Loads every box row into memory at once, so the result grows with the table.
    */
   @Override
   public List findAll() {
      String sql = "SELECT * FROM box";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isUse");
         int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
         int _cursorIndexOfGuiNum = CursorUtil.getColumnIndexOrThrow(_cursor, "guiNum");
         int _cursorIndexOfKeyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "keyNum");
         int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
         int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
         int _cursorIndexOfDoorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorStatus");
         int _cursorIndexOfOpenID = CursorUtil.getColumnIndexOrThrow(_cursor, "openID");
         int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
         int _cursorIndexOfFunc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "func2");
         int _cursorIndexOfFunc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "func3");
         List _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            BoxBean _item = new BoxBean();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            _item.setUse(_cursor.getInt(_cursorIndexOfUse) != 0);
            _item.setLockStatus(_cursor.getInt(_cursorIndexOfLockStatus));
            _item.setGuiNum(_cursor.getInt(_cursorIndexOfGuiNum));
            _item.setKeyNum(_cursor.isNull(_cursorIndexOfKeyNum) ? null : _cursor.getString(_cursorIndexOfKeyNum));
            _item.setPassword(_cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword));
            _item.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
            _item.setDoorStatus(_cursor.getInt(_cursorIndexOfDoorStatus));
            _item.setOpenID(_cursor.getInt(_cursorIndexOfOpenID));
            _item.setFunc(_cursor.getInt(_cursorIndexOfFunc));
            _item.setFunc2(_cursor.getInt(_cursorIndexOfFunc2));
            _item.setFunc3(_cursor.isNull(_cursorIndexOfFunc3) ? null : _cursor.getString(_cursorIndexOfFunc3));
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   // A null size or a func of 0 matches every box.
   @Override
   public List findAvailable(String size, int func) {
      // Uses the same filter as countAvailable but returns the matching rows instead of their
      // number; the two WHERE clauses must stay identical for a count to agree with the list
      // length. Example: size null with func 2 gives (NULL IS NULL OR size = NULL) AND (2 = 0 OR
      // func = 2), which reduces to func = 2 for any size.
      String sql = "SELECT * FROM box WHERE isUse = 0 AND lockStatus = 0 AND doorStatus = 1 AND (? IS NULL OR size = ?) AND (? = 0 OR func = ?)";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
      if (size == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, size);
      }

      // Second binding of size, for the comparison half of the size clause.
      if (size == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, size);
      }

      // func fills both the zero test and the equality test.
      _statement.bindLong(3, func);
      _statement.bindLong(4, func);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isUse");
         int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
         int _cursorIndexOfGuiNum = CursorUtil.getColumnIndexOrThrow(_cursor, "guiNum");
         int _cursorIndexOfKeyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "keyNum");
         int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
         int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
         int _cursorIndexOfDoorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorStatus");
         int _cursorIndexOfOpenID = CursorUtil.getColumnIndexOrThrow(_cursor, "openID");
         int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
         int _cursorIndexOfFunc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "func2");
         int _cursorIndexOfFunc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "func3");
         List _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            BoxBean _item = new BoxBean();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            _item.setUse(_cursor.getInt(_cursorIndexOfUse) != 0);
            _item.setLockStatus(_cursor.getInt(_cursorIndexOfLockStatus));
            _item.setGuiNum(_cursor.getInt(_cursorIndexOfGuiNum));
            _item.setKeyNum(_cursor.isNull(_cursorIndexOfKeyNum) ? null : _cursor.getString(_cursorIndexOfKeyNum));
            _item.setPassword(_cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword));
            _item.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
            _item.setDoorStatus(_cursor.getInt(_cursorIndexOfDoorStatus));
            _item.setOpenID(_cursor.getInt(_cursorIndexOfOpenID));
            _item.setFunc(_cursor.getInt(_cursorIndexOfFunc));
            _item.setFunc2(_cursor.getInt(_cursorIndexOfFunc2));
            _item.setFunc3(_cursor.isNull(_cursorIndexOfFunc3) ? null : _cursor.getString(_cursorIndexOfFunc3));
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Unlike findAvailable, this query filters only on func and on lockStatus being 0, ignoring
    * isUse and doorStatus. Here func 0 matches only rows whose func is 0, not every row.
    */
   @Override
   public List findUnlockedByFunc(int func) {
      String sql = "SELECT * FROM box WHERE func = ? AND lockStatus = 0";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
      _statement.bindLong(1, func);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isUse");
         int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
         int _cursorIndexOfGuiNum = CursorUtil.getColumnIndexOrThrow(_cursor, "guiNum");
         int _cursorIndexOfKeyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "keyNum");
         int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
         int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
         int _cursorIndexOfDoorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorStatus");
         int _cursorIndexOfOpenID = CursorUtil.getColumnIndexOrThrow(_cursor, "openID");
         int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
         int _cursorIndexOfFunc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "func2");
         int _cursorIndexOfFunc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "func3");
         List _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            BoxBean _item = new BoxBean();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize));
            _item.setUse(_cursor.getInt(_cursorIndexOfUse) != 0);
            _item.setLockStatus(_cursor.getInt(_cursorIndexOfLockStatus));
            _item.setGuiNum(_cursor.getInt(_cursorIndexOfGuiNum));
            _item.setKeyNum(_cursor.isNull(_cursorIndexOfKeyNum) ? null : _cursor.getString(_cursorIndexOfKeyNum));
            _item.setPassword(_cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword));
            _item.setUseTime(_cursor.getLong(_cursorIndexOfUseTime));
            _item.setDoorStatus(_cursor.getInt(_cursorIndexOfDoorStatus));
            _item.setOpenID(_cursor.getInt(_cursorIndexOfOpenID));
            _item.setFunc(_cursor.getInt(_cursorIndexOfFunc));
            _item.setFunc2(_cursor.getInt(_cursorIndexOfFunc2));
            _item.setFunc3(_cursor.isNull(_cursorIndexOfFunc3) ? null : _cursor.getString(_cursorIndexOfFunc3));
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Inserts or replaces one box in its own transaction. If insert throws,
    * setTransactionSuccessful is skipped and endTransaction rolls the write back.
    */
   @Override
   public void save(BoxBean box) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfBoxBean.insert(box);
         // Marks the transaction for commit; without this call, endTransaction discards the
         // insert.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Writes all the boxes in one transaction, so an exception on any row rolls back every row of
    * the batch.
    */
   @Override
   public void saveAll(List boxes) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfBoxBean.insert(boxes);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Empties the box table inside a transaction. The shared statement is acquired before the
    * transaction and released after it ends, so it is returned even when the delete throws.
    */
   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         // executeUpdateDelete returns the number of removed rows, which this method discards.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   /**
    * Writes the same doorStatus to every box. A value of 1 makes every box with isUse 0 and
    * lockStatus 0 count as available in countAvailable and findAvailable; any other value makes
    * none of them available.
    */
   @Override
   public void updateDoorStatus(int status) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDoorStatus.acquire();
      // The value is bound on the acquired statement before the transaction starts, and it is
      // rebound on each call because the statement object is shared.
      _stmt.bindLong(1, status);
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateDoorStatus.release(_stmt);
      }

   }
}
