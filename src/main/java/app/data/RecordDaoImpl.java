package app.data;

import android.database.Cursor;

import androidx.room.q_2;

import c0.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vi.com.locker_base.model.bean.RecordBean;

import z.m_2;
import z.n_2;

/**
 * Reads and writes RecordBean rows of the record table. Every read query here returns rows newest
 * first (ORDER BY time DESC).
 */
public final class RecordDaoImpl implements RecordDao {
   private final q_2 database;
 
   private final z.g_2 insertionAdapter;
 
   private final n_2 deleteByUserNameStatement;
 
   private final n_2 deleteRangeStatement;
 
   public RecordDaoImpl(final q_2 database) {
      this.database = database;
      // INSERT OR REPLACE makes a row that conflicts with an existing unique key replace that row
      // instead of failing, so inserting the same record twice leaves one row.
      this.insertionAdapter = new z.g_2(database) {
         @Override
         public String d() {
            return "INSERT OR REPLACE INTO `record` (`time`,`boxNum`,`userType`,`userName`,`openType`,`boxUseType`,`boxStartTime`,`boxUseTime`,`boxUsePrice`,`boxSize`,`payType`,`orderID`,`remake`,`repeatUse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
 
         @Override
         public void g(final k_2 statement, final Object entity) {
            bindRecord(statement, (RecordBean) entity);
         }
 
         // Placeholder numbers follow the column order of the INSERT text: 1 is time, 4 userName,
         // 14 repeatUse. Reordering the column list or these calls without the other puts values
         // in the wrong columns.
         public void bindRecord(final k_2 statement, final RecordBean recordBean) {
            statement.n(1, recordBean.getTime());
            statement.n(2, recordBean.getBoxNum());
            statement.n(3, recordBean.getUserType());
            // userName, boxSize, orderID and remake are the only nullable fields; each has its own
            // branch so a null is never passed to e().
            if (recordBean.getUserName() == null) {
               statement.i(4);
            } else {
               statement.e(4, recordBean.getUserName());
            }
            statement.n(5, recordBean.getOpenType());
            statement.n(6, recordBean.getBoxUseType());
            statement.n(7, recordBean.getBoxStartTime());
            statement.n(8, recordBean.getBoxUseTime());
            // The price is widened to long for binding; findAfter, findAll and findFiltered read
            // it back with getInt.
            statement.n(9, (long)recordBean.getBoxUsePrice());
            if (recordBean.getBoxSize() == null) {
               statement.i(10);
            } else {
               statement.e(10, recordBean.getBoxSize());
            }
            statement.n(11, recordBean.getPayType());
            if (recordBean.getOrderID() == null) {
               statement.i(12);
            } else {
               statement.e(12, recordBean.getOrderID());
            }
            if (recordBean.getRemake() == null) {
               statement.i(13);
            } else {
               statement.e(13, recordBean.getRemake());
            }
            // The boolean is stored as 1 or 0; the readers treat any non-zero value as true.
            statement.n(14, (long)(recordBean.getRepeatUse() ? 1 : 0));
         }
      };
      this.deleteByUserNameStatement = new n_2(database) {
         @Override
         public String d() {
            return "DELETE FROM record WHERE userName = ?";
         }
      };
      this.deleteRangeStatement = new n_2(database) {
         @Override
         public String d() {
            return "DELETE FROM record WHERE time BETWEEN ? AND ?";
         }
      };
   }
 
   /**
    * Returns an immutable empty list; adding to it throws UnsupportedOperationException.
    */
   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }
 
   @Override
   public void insert(final RecordBean recordBean) {
      // i() sits in finally, so it runs whether the insert succeeds or throws; y() is reached only
      // when i(recordBean) returns normally.
      this.database.d();
      this.database.e();
      try {
         this.insertionAdapter.i(recordBean);
         this.database.y();
      } finally {
         this.database.i();
      }
   }
 
   @Override
   public List findAfter(final long time) {
      // The comparison is strict: a record stamped exactly at time is excluded.
      final m_2 query = m_2.w("SELECT * FROM record WHERE time > ? ORDER BY time DESC", 1);
      query.n(1, time);
      this.database.d();
      final Cursor cursor = b0.c_2.b(this.database, query, false, null);
      try {
         // Column positions are resolved once by name before the loop, so mapping does not depend
         // on the table's column order.
         final int timeIndex = b0.b_2.e(cursor, "time");
         final int boxNumIndex = b0.b_2.e(cursor, "boxNum");
         final int userTypeIndex = b0.b_2.e(cursor, "userType");
         final int userNameIndex = b0.b_2.e(cursor, "userName");
         final int openTypeIndex = b0.b_2.e(cursor, "openType");
         final int boxUseTypeIndex = b0.b_2.e(cursor, "boxUseType");
         final int boxStartTimeIndex = b0.b_2.e(cursor, "boxStartTime");
         final int boxUseTimeIndex = b0.b_2.e(cursor, "boxUseTime");
         final int boxUsePriceIndex = b0.b_2.e(cursor, "boxUsePrice");
         final int boxSizeIndex = b0.b_2.e(cursor, "boxSize");
         final int payTypeIndex = b0.b_2.e(cursor, "payType");
         final int orderIdIndex = b0.b_2.e(cursor, "orderID");
         final int remakeIndex = b0.b_2.e(cursor, "remake");
         final int repeatUseIndex = b0.b_2.e(cursor, "repeatUse");
         // Sized from the row count; an empty result gives an empty list, never null.
         final ArrayList list = new ArrayList<RecordBean>(cursor.getCount());
         while (cursor.moveToNext()) {
            final RecordBean record = new RecordBean();
            record.setTime(cursor.getLong(timeIndex));
            record.setBoxNum(cursor.getInt(boxNumIndex));
            record.setUserType(cursor.getInt(userTypeIndex));
            String userName;
            // Nullable text columns are checked with isNull first so a SQL NULL stays null on the
            // bean.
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
            boolean repeatUse = false;
            if (cursor.getInt(repeatUseIndex) != 0) {
               repeatUse = true;
            }
            record.setRepeatUse(repeatUse);
            list.add(record);
         }
         return list;
      } finally {
         // Cursor and query are released in finally, also when mapping a row throws.
         cursor.close();
         query.z();
      }
   }
 
   @Override
   public List findAll() {
      // Same row mapping as findAfter, with no filter.
      final m_2 query = m_2.w("SELECT * FROM record ORDER BY time DESC", 0);
      this.database.d();
      final Cursor cursor = b0.c_2.b(this.database, query, false, null);
      try {
         final int timeIndex = b0.b_2.e(cursor, "time");
         final int boxNumIndex = b0.b_2.e(cursor, "boxNum");
         final int userTypeIndex = b0.b_2.e(cursor, "userType");
         final int userNameIndex = b0.b_2.e(cursor, "userName");
         final int openTypeIndex = b0.b_2.e(cursor, "openType");
         final int boxUseTypeIndex = b0.b_2.e(cursor, "boxUseType");
         final int boxStartTimeIndex = b0.b_2.e(cursor, "boxStartTime");
         final int boxUseTimeIndex = b0.b_2.e(cursor, "boxUseTime");
         final int boxUsePriceIndex = b0.b_2.e(cursor, "boxUsePrice");
         final int boxSizeIndex = b0.b_2.e(cursor, "boxSize");
         final int payTypeIndex = b0.b_2.e(cursor, "payType");
         final int orderIdIndex = b0.b_2.e(cursor, "orderID");
         final int remakeIndex = b0.b_2.e(cursor, "remake");
         final int repeatUseIndex = b0.b_2.e(cursor, "repeatUse");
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
            boolean repeatUse = false;
            if (cursor.getInt(repeatUseIndex) != 0) {
               repeatUse = true;
            }
            record.setRepeatUse(repeatUse);
            list.add(record);
         }
         return list;
      } finally {
         cursor.close();
         query.z();
      }
   }
 
   @Override
   public void deleteRange(final long start, final long end) {
      this.database.d();
      // The statement taken from a() is passed back to f() in the finally block on every path,
      // after i().
      final k_2 statement = this.deleteRangeStatement.a();
      // BETWEEN includes both ends: start 0 and end 1000 deletes rows with time 0 through 1000.
      statement.n(1, start);
      statement.n(2, end);
      this.database.e();
      try {
         statement.f();
         this.database.y();
      } finally {
         this.database.i();
         this.deleteRangeStatement.f(statement);
      }
   }
 
   @Override
   public List findFiltered(final long start, final long end, final int userType, final int boxUseType, final int price) {
      // Each filter has an off value: start <= 0 drops the time range, and -1 drops the userType,
      // boxUseType or price test. Price 0 keeps only rows with boxUsePrice = 0. Any positive price
      // keeps every row with boxUsePrice > 0, so price 5 also matches a record priced 300.
      final m_2 query = m_2.w("\n        SELECT * FROM record \n        WHERE (? <= 0 OR time BETWEEN ? AND ?)\n        AND (? = -1 OR userType = ?)\n        AND (? = -1 OR boxUseType = ?)\n        AND (? = -1 OR (boxUsePrice = 0 AND ? = 0) OR (boxUsePrice > 0 AND ? > 0))\n        ORDER BY time DESC\n    ", 10);
      // Placeholders are positional, so each argument is bound once per use: start twice, userType
      // and boxUseType twice each, price three times. That makes ten, matching the 10 passed to
      // w().
      query.n(1, start);
      query.n(2, start);
      query.n(3, end);
      final long userTypeArg = userType;
      query.n(4, userTypeArg);
      query.n(5, userTypeArg);
      final long boxUseTypeArg = boxUseType;
      query.n(6, boxUseTypeArg);
      query.n(7, boxUseTypeArg);
      final long priceArg = price;
      query.n(8, priceArg);
      query.n(9, priceArg);
      query.n(10, priceArg);
      this.database.d();
      final Cursor cursor = b0.c_2.b(this.database, query, false, null);
      try {
         final int timeIndex = b0.b_2.e(cursor, "time");
         final int boxNumIndex = b0.b_2.e(cursor, "boxNum");
         final int userTypeIndex = b0.b_2.e(cursor, "userType");
         final int userNameIndex = b0.b_2.e(cursor, "userName");
         final int openTypeIndex = b0.b_2.e(cursor, "openType");
         final int boxUseTypeIndex = b0.b_2.e(cursor, "boxUseType");
         final int boxStartTimeIndex = b0.b_2.e(cursor, "boxStartTime");
         final int boxUseTimeIndex = b0.b_2.e(cursor, "boxUseTime");
         final int boxUsePriceIndex = b0.b_2.e(cursor, "boxUsePrice");
         final int boxSizeIndex = b0.b_2.e(cursor, "boxSize");
         final int payTypeIndex = b0.b_2.e(cursor, "payType");
         final int orderIdIndex = b0.b_2.e(cursor, "orderID");
         final int remakeIndex = b0.b_2.e(cursor, "remake");
         final int repeatUseIndex = b0.b_2.e(cursor, "repeatUse");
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
         query.z();
      }
   }
}
