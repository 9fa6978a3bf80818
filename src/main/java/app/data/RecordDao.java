/*
 * Storage operations on use records. The queries return raw Lists, so callers cast elements to
 * RecordBean.
 */
package app.data;

import java.util.List;

import vi.com.locker_base.model.bean.RecordBean;

public interface RecordDao {
   void insert(RecordBean record);

   List findAll();

   List findFiltered(long startTime, long endTime, int userType, int boxUseType, int price);

   List findAfter(long timestamp);

   void deleteRange(long startTime, long endTime);
}
