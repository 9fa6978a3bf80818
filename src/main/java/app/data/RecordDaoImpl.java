/*
 * Reads and writes rows of the record table through Room. insert and deleteRange each wrap one
 * statement in a transaction. findAfter, findAll and findFiltered each acquire a pooled
 * RoomSQLiteQuery, bind its arguments and map cursor rows into RecordBean objects with the same
 * field-by-field code. Each releases both cursor and query in a finally block. All three queries
 * order rows by time descending, so the newest record comes first.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vi.com.locker_base.model.bean.RecordBean;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RecordDaoImpl implements RecordDao {
   /**
    * Every statement, query and transaction in this class runs against this one database.
    */
   private final RoomDatabase database;
 
   /**
    * INSERT OR REPLACE means a row clashing with a uniqueness constraint on record replaces the
    * old row instead of failing; which columns are unique is set by the table definition.
    */
   private final EntityInsertionAdapter insertionAdapter;
 
   private final SharedSQLiteStatement deleteByUserNameStatement;
 
   /**
    * A SharedSQLiteStatement hands out one compiled statement at a time; each acquire() must be
    * matched by release() so later calls can reuse it.
    */
   private final SharedSQLiteStatement deleteRangeStatement;
 
   /**
    * The constructor only builds the adapter and statement holders; their SQL is compiled later,
    * when each is first acquired.
    */
   public RecordDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            // The fourteen placeholders follow this column list, and bindRecord binds index 1
            // (time) through 14 (repeatUse) in the same order, so adding or moving a column means
            // changing both.
            return "INSERT OR REPLACE INTO `record` (`time`,`boxNum`,`userType`,`userName`,`openType`,`boxUseType`,`boxStartTime`,`boxUseTime`,`boxUsePrice`,`boxSize`,`payType`,`orderID`,`remake`,`repeatUse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
 
         @Override
         public void bind(final SupportSQLiteStatement statement, final Object entity) {
            // The adapter passes entities as Object; anything other than a RecordBean fails here
            // with a ClassCastException.
            bindRecord(statement, (RecordBean) entity);
         }
 
         public void bindRecord(final SupportSQLiteStatement statement, final RecordBean recordBean) {
            // Integer fields go through bindLong because SupportSQLiteStatement binds integers
            // only as long.
            statement.bindLong(1, recordBean.getTime());
            statement.bindLong(2, recordBean.getBoxNum());
            statement.bindLong(3, recordBean.getUserType());
            // userName, boxSize, orderID and remake are the only nullable fields; each has its own
            // branch so a null is never passed to bindString().
            if (recordBean.getUserName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, recordBean.getUserName());
            }
            statement.bindLong(5, recordBean.getOpenType());
            statement.bindLong(6, recordBean.getBoxUseType());
            statement.bindLong(7, recordBean.getBoxStartTime());
            statement.bindLong(8, recordBean.getBoxUseTime());
            statement.bindLong(9, recordBean.getBoxUsePrice());
            if (recordBean.getBoxSize() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, recordBean.getBoxSize());
            }
            statement.bindLong(11, recordBean.getPayType());
            if (recordBean.getOrderID() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, recordBean.getOrderID());
            }
            if (recordBean.getRemake() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, recordBean.getRemake());
            }
            // SQLite has no boolean type, so repeatUse is stored as 1 or 0 and turned back into a
            // boolean by the != 0 test in each query.
            statement.bindLong(14, recordBean.getRepeatUse() ? 1 : 0);
         }
      };
      this.deleteByUserNameStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM record WHERE userName = ?";
         }
      };
      this.deleteRangeStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM record WHERE time BETWEEN ? AND ?";
         }
      };
   }
 
   /**
    * Returns an empty list: every column maps straight to long, int, String or boolean, so no type
    * converter is involved.
    */
   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }
 
   /**
    * The assertion stops this blocking call from running inside a suspending transaction.
    */
   @Override
   public void insert(final RecordBean recordBean) {
      // endTransaction() sits in finally, so it runs whether the insert succeeds or throws;
      // setTransactionSuccessful() is reached only when insert(recordBean) returns normally.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.insertionAdapter.insert(recordBean);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
 
   @Override
   public List findAfter(final long time) {
      // acquire() is told the argument count so the pooled query has exactly one slot; bind
      // indices start at 1.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM record WHERE time > ? ORDER BY time DESC", 1);
      query.bindLong(1, time);
      this.database.assertNotSuspendingTransaction();
      // false asks DBUtil not to copy the cursor into memory, and null means the query has no
      // cancellation signal.
      final Cursor cursor = DBUtil.query(this.database, query, false, null);
      try {
         // Column positions are looked up by name once, before the loop; a missing column throws
         // IllegalArgumentException instead of reading the wrong field.
         final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         final int boxNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxNum");
         final int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
         final int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
         final int openTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openType");
         final int boxUseTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxUseType");
         final int boxStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxStartTime");
         final int boxUseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxUseTime");
         final int boxUsePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxUsePrice");
         final int boxSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxSize");
         final int payTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payType");
         final int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
         final int remakeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remake");
         final int repeatUseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeatUse");
         // getCount() presizes the list; a query with no matches returns an empty list, never
         // null.
         final ArrayList list = new ArrayList<RecordBean>(cursor.getCount());
         while (cursor.moveToNext()) {
            final RecordBean record = new RecordBean();
            record.setTime(cursor.getLong(timeIndex));
            record.setBoxNum(cursor.getInt(boxNumIndex));
            record.setUserType(cursor.getInt(userTypeIndex));
            String userName;
            // userName, boxSize, orderID and remake are tested with isNull so a SQL NULL comes
            // back as a Java null, mirroring how bindRecord writes them.
            if (cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }
            record.setUserName(userName);
            record.setOpenType(cursor.getInt(openTypeIndex));
            record.setBoxUseType(cursor.getInt(boxUseTypeIndex));
            record.setBoxStartTime(cursor.getLong(boxStartTimeIndex));
            record.setBoxUseTime(cursor.getLong(boxUseTimeIndex));
            record.setBoxUsePrice(cursor.getInt(boxUsePriceIndex));
            String boxSize;
            if (cursor.isNull(boxSizeIndex)) {
               boxSize = null;
            } else {
               boxSize = cursor.getString(boxSizeIndex);
            }
            record.setBoxSize(boxSize);
            record.setPayType(cursor.getInt(payTypeIndex));
            String orderID;
            if (cursor.isNull(orderIdIndex)) {
               orderID = null;
            } else {
               orderID = cursor.getString(orderIdIndex);
            }
            record.setOrderID(orderID);
            String remake;
            if (cursor.isNull(remakeIndex)) {
               remake = null;
            } else {
               remake = cursor.getString(remakeIndex);
            }
            record.setRemake(remake);
            record.setRepeatUse(cursor.getInt(repeatUseIndex) != 0);
            list.add(record);
         }
         // Only rows passing time > ? reach the list, so a record stamped exactly at the cutoff is
         // left out.
         return list;
      } finally {
         // Cursor close and query release run on success and on a throw alike; release() returns
         // the query to the pool, so it must not be touched afterward.
         cursor.close();
         query.release();
      }
   }
 
   @Override
   public List findAll() {
      // No WHERE clause and an argument count of 0: every record, newest first, mapped exactly as
      // in findAfter.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM record ORDER BY time DESC", 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor cursor = DBUtil.query(this.database, query, false, null);
      try {
         final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         final int boxNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxNum");
         final int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
         final int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
         final int openTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openType");
         final int boxUseTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxUseType");
         final int boxStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxStartTime");
         final int boxUseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxUseTime");
         final int boxUsePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxUsePrice");
         final int boxSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxSize");
         final int payTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payType");
         final int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
         final int remakeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remake");
         final int repeatUseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeatUse");
         final ArrayList list = new ArrayList<RecordBean>(cursor.getCount());
         while (cursor.moveToNext()) {
            final RecordBean record = new RecordBean();
            record.setTime(cursor.getLong(timeIndex));
            record.setBoxNum(cursor.getInt(boxNumIndex));
            record.setUserType(cursor.getInt(userTypeIndex));
            String userName;
            if (cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }
            record.setUserName(userName);
            record.setOpenType(cursor.getInt(openTypeIndex));
            record.setBoxUseType(cursor.getInt(boxUseTypeIndex));
            record.setBoxStartTime(cursor.getLong(boxStartTimeIndex));
            record.setBoxUseTime(cursor.getLong(boxUseTimeIndex));
            record.setBoxUsePrice(cursor.getInt(boxUsePriceIndex));
            String boxSize;
            if (cursor.isNull(boxSizeIndex)) {
               boxSize = null;
            } else {
               boxSize = cursor.getString(boxSizeIndex);
            }
            record.setBoxSize(boxSize);
            record.setPayType(cursor.getInt(payTypeIndex));
            String orderID;
            if (cursor.isNull(orderIdIndex)) {
               orderID = null;
            } else {
               orderID = cursor.getString(orderIdIndex);
            }
            record.setOrderID(orderID);
            String remake;
            if (cursor.isNull(remakeIndex)) {
               remake = null;
            } else {
               remake = cursor.getString(remakeIndex);
            }
            record.setRemake(remake);
            record.setRepeatUse(cursor.getInt(repeatUseIndex) != 0);
            list.add(record);
         }
         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }
 
   @Override
   public void deleteRange(final long start, final long end) {
      // With start = 0 and end = 1000, BETWEEN removes rows whose time is 0, 1000 or anything
      // between; a start greater than end removes nothing.
      this.database.assertNotSuspendingTransaction();
      // The statement taken from acquire() is passed back to release() in the finally block on
      // every path, after endTransaction().
      final SupportSQLiteStatement statement = this.deleteRangeStatement.acquire();
      statement.bindLong(1, start);
      statement.bindLong(2, end);
      this.database.beginTransaction();
      try {
         // The number of deleted rows that executeUpdateDelete() returns is ignored;
         // setTransactionSuccessful() is reached only if it returns normally.
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteRangeStatement.release(statement);
      }
   }
 
   @Override
   public List findFiltered(final long start, final long end, final int userType, final int boxUseType, final int price) {
      // Each filter has an off value: a start of 0 or less drops the time test, and -1 drops the
      // userType, boxUseType or price test. Otherwise price works by sign, not amount. 0 matches
      // only rows with boxUsePrice 0, and any positive price such as 5 matches every row whose
      // boxUsePrice is above 0. A price such as -2 satisfies none of the three branches, so it
      // returns no rows.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM record \n        WHERE (? <= 0 OR time BETWEEN ? AND ?)\n        AND (? = -1 OR userType = ?)\n        AND (? = -1 OR boxUseType = ?)\n        AND (? = -1 OR (boxUsePrice = 0 AND ? = 0) OR (boxUsePrice > 0 AND ? > 0))\n        ORDER BY time DESC\n    ", 10);
      // Placeholders are positional, so each argument is bound once per use: start twice, userType
      // and boxUseType twice each, price three times. That makes ten, matching the 10 passed to
      // acquire().
      query.bindLong(1, start);
      query.bindLong(2, start);
      query.bindLong(3, end);
      query.bindLong(4, userType);
      query.bindLong(5, userType);
      query.bindLong(6, boxUseType);
      query.bindLong(7, boxUseType);
      query.bindLong(8, price);
      query.bindLong(9, price);
      query.bindLong(10, price);
      this.database.assertNotSuspendingTransaction();
      final Cursor cursor = DBUtil.query(this.database, query, false, null);
      try {
         // Same mapping as findAfter; a column added to record needs the same change in all three
         // queries.
         final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         final int boxNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxNum");
         final int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
         final int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
         final int openTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openType");
         final int boxUseTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxUseType");
         final int boxStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxStartTime");
         final int boxUseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxUseTime");
         final int boxUsePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxUsePrice");
         final int boxSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boxSize");
         final int payTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payType");
         final int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderID");
         final int remakeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remake");
         final int repeatUseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repeatUse");
         final ArrayList list = new ArrayList<RecordBean>(cursor.getCount());
         while (cursor.moveToNext()) {
            final RecordBean record = new RecordBean();
            record.setTime(cursor.getLong(timeIndex));
            record.setBoxNum(cursor.getInt(boxNumIndex));
            record.setUserType(cursor.getInt(userTypeIndex));
            String userName;
            if (cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }
            record.setUserName(userName);
            record.setOpenType(cursor.getInt(openTypeIndex));
            record.setBoxUseType(cursor.getInt(boxUseTypeIndex));
            record.setBoxStartTime(cursor.getLong(boxStartTimeIndex));
            record.setBoxUseTime(cursor.getLong(boxUseTimeIndex));
            record.setBoxUsePrice(cursor.getInt(boxUsePriceIndex));
            String boxSize;
            if (cursor.isNull(boxSizeIndex)) {
               boxSize = null;
            } else {
               boxSize = cursor.getString(boxSizeIndex);
            }
            record.setBoxSize(boxSize);
            record.setPayType(cursor.getInt(payTypeIndex));
            String orderID;
            if (cursor.isNull(orderIdIndex)) {
               orderID = null;
            } else {
               orderID = cursor.getString(orderIdIndex);
            }
            record.setOrderID(orderID);
            String remake;
            if (cursor.isNull(remakeIndex)) {
               remake = null;
            } else {
               remake = cursor.getString(remakeIndex);
            }
            record.setRemake(remake);
            record.setRepeatUse(cursor.getInt(repeatUseIndex) != 0);
            list.add(record);
         }
         // Rows arrive already sorted by the ORDER BY, so the list keeps newest-first order.
         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
