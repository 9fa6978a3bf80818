/*
 * Declares storage operations for gui rows: saving in bulk, listing all rows and counting.
 */
package app.data;

import java.util.List;

public interface GuiDao {
   void saveAll(List guis);

   List findAll();

   int count();
}
