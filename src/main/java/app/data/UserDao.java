/*
 * Declares the user lookups, the insert and the delete by name that LockerRepository calls for its
 * user methods.
 */
package app.data;

import java.util.List;

import vi.com.locker_base.model.bean.UserBean;

public interface UserDao {
   List getAll();
 
   UserBean findByAccount(final String name);
 
   void deleteByName(final String name);
 
   UserBean findByCode(final String code);
 
   void insert(UserBean user);
 
   UserBean findByCredentials(final String name, final String code);
 
   UserBean findByName(final String name);
}
