/*
 * Declares the box storage operations: lookups by key number, id and guiNum, availability queries
 * filtered by size and func, counts, saving, bulk deletion and a door-status update for all rows.
 */
package app.data;

import java.util.List;

import vi.com.locker_base.model.bean.BoxBean;

public interface BoxDao {
   List findAvailable(String size, int func);

   BoxBean findByKeyNum(String keyNum);

   void save(BoxBean box);

   void saveAll(List boxes);

   List findAll();

   List findByGuiNum(int guiNum);

   BoxBean findById(int id);

   int countBySize(String size);

   int countAvailable(String size, int func);

   void deleteAll();

   void updateDoorStatus(int status);

   List findUnlockedByFunc(int func);
}
