package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import c0.k_2;

import java.util.ArrayList;
import java.util.Collections;

import vi.com.locker_base.model.bean.UserBean;

import z.m_2;
import z.n_2;

public final class UserDaoImpl implements UserDao {
    private final RoomDatabase __db;
    private final z.g_2 __insertAdapterOfUserBean;
    private final z.f_2 __deleteAdapterOfUserBean;
    private final n_2 __preparedStmtOfDeleteByName;

    public UserDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfUserBean = new z.g_2(database) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `user` (`userName`,`passWord`,`idCard`,`phone`,`group`) VALUES (?,?,?,?,?)";
            }

            // Untyped entry point of the adapter; forwards to the typed binder.
            @Override
            public void g(k_2 statement, Object entity) {
                bindUserBean(statement, (UserBean) entity);
            }

            public void bindUserBean(c0.k_2 statement, UserBean entity) {
                if (entity.getUserName() == null) {
                    statement.i(1);
                } else {
                    statement.e(1, entity.getUserName());
                }
                if (entity.getPassWord() == null) {
                    statement.i(2);
                } else {
                    statement.e(2, entity.getPassWord());
                }
                if (entity.getIdCard() == null) {
                    statement.i(3);
                } else {
                    statement.e(3, entity.getIdCard());
                }
                if (entity.getPhone() == null) {
                    statement.i(4);
                } else {
                    statement.e(4, entity.getPhone());
                }
                if (entity.getGroup() == null) {
                    statement.i(5);
                } else {
                    statement.e(5, entity.getGroup());
                }
            }
        };
        this.__deleteAdapterOfUserBean = new z.f_2(database) {
            @Override
            public String d() {
                return "DELETE FROM `user` WHERE `userName` = ?";
            }
        };
        this.__preparedStmtOfDeleteByName = new n_2(database) {
            @Override
            public String d() {
                return "DELETE FROM user WHERE userName = ?";
            }
        };
    }

    @Override
    public void insert(UserBean user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfUserBean.i(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByName(String userName) {
        this.__db.assertNotSuspendingTransaction();
        c0.k_2 acquire = this.__preparedStmtOfDeleteByName.a();
        if (userName == null) {
            acquire.i(1);
        } else {
            acquire.e(1, userName);
        }
        this.__db.beginTransaction();
        try {
            acquire.f();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByName.f(acquire);
        }
    }

    @Override
    public java.util.List getAll() {
        m_2 _statement = m_2.w("SELECT * FROM user", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = b0.c_2.b(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = b0.b_2.e(query, "userName");
            int _cursorIndexOfPassWord = b0.b_2.e(query, "passWord");
            int _cursorIndexOfIdCard = b0.b_2.e(query, "idCard");
            int _cursorIndexOfPhone = b0.b_2.e(query, "phone");
            int _cursorIndexOfGroup = b0.b_2.e(query, "group");
            java.util.ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                UserBean _item = new UserBean();
                String string = null;
                _item.setUserName(query.isNull(_cursorIndexOfUserName) ? null : query.getString(_cursorIndexOfUserName));
                _item.setPassWord(query.isNull(_cursorIndexOfPassWord) ? null : query.getString(_cursorIndexOfPassWord));
                _item.setIdCard(query.isNull(_cursorIndexOfIdCard) ? null : query.getString(_cursorIndexOfIdCard));
                _item.setPhone(query.isNull(_cursorIndexOfPhone) ? null : query.getString(_cursorIndexOfPhone));
                if (!query.isNull(_cursorIndexOfGroup)) {
                    string = query.getString(_cursorIndexOfGroup);
                }
                _item.setGroup(string);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            _statement.z();
        }
    }

    @Override
    public UserBean findByname(String idCard) {
        UserBean _result;
        m_2 _statement = m_2.w("SELECT * FROM user WHERE idCard = ? LIMIT 1", 1);
        if (idCard == null) {
            _statement.i(1);
        } else {
            _statement.e(1, idCard);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = b0.c_2.b(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = b0.b_2.e(query, "userName");
            int _cursorIndexOfPassWord = b0.b_2.e(query, "passWord");
            int _cursorIndexOfIdCard = b0.b_2.e(query, "idCard");
            int _cursorIndexOfPhone = b0.b_2.e(query, "phone");
            int _cursorIndexOfGroup = b0.b_2.e(query, "group");
            if (query.moveToFirst()) {
                _result = new UserBean();
                _result.setUserName(query.isNull(_cursorIndexOfUserName) ? null : query.getString(_cursorIndexOfUserName));
                _result.setPassWord(query.isNull(_cursorIndexOfPassWord) ? null : query.getString(_cursorIndexOfPassWord));
                _result.setIdCard(query.isNull(_cursorIndexOfIdCard) ? null : query.getString(_cursorIndexOfIdCard));
                _result.setPhone(query.isNull(_cursorIndexOfPhone) ? null : query.getString(_cursorIndexOfPhone));
                _result.setGroup(query.isNull(_cursorIndexOfGroup) ? null : query.getString(_cursorIndexOfGroup));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            query.close();
            _statement.z();
        }
    }

    @Override
    public UserBean findByCredentials(String userName, String passWord) {
        UserBean _result;
        m_2 _statement = m_2.w("SELECT * FROM user WHERE userName = ? AND passWord = ? LIMIT 1", 2);
        if (userName == null) {
            _statement.i(1);
        } else {
            _statement.e(1, userName);
        }
        if (passWord == null) {
            _statement.i(2);
        } else {
            _statement.e(2, passWord);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = b0.c_2.b(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = b0.b_2.e(query, "userName");
            int _cursorIndexOfPassWord = b0.b_2.e(query, "passWord");
            int _cursorIndexOfIdCard = b0.b_2.e(query, "idCard");
            int _cursorIndexOfPhone = b0.b_2.e(query, "phone");
            int _cursorIndexOfGroup = b0.b_2.e(query, "group");
            if (query.moveToFirst()) {
                _result = new UserBean();
                _result.setUserName(query.isNull(_cursorIndexOfUserName) ? null : query.getString(_cursorIndexOfUserName));
                _result.setPassWord(query.isNull(_cursorIndexOfPassWord) ? null : query.getString(_cursorIndexOfPassWord));
                _result.setIdCard(query.isNull(_cursorIndexOfIdCard) ? null : query.getString(_cursorIndexOfIdCard));
                _result.setPhone(query.isNull(_cursorIndexOfPhone) ? null : query.getString(_cursorIndexOfPhone));
                _result.setGroup(query.isNull(_cursorIndexOfGroup) ? null : query.getString(_cursorIndexOfGroup));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            query.close();
            _statement.z();
        }
    }

    @Override
    public UserBean findByCode(String userName) {
        UserBean _result;
        m_2 _statement = m_2.w("SELECT * FROM user WHERE userName = ? LIMIT 1", 1);
        if (userName == null) {
            _statement.i(1);
        } else {
            _statement.e(1, userName);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = b0.c_2.b(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = b0.b_2.e(query, "userName");
            int _cursorIndexOfPassWord = b0.b_2.e(query, "passWord");
            int _cursorIndexOfIdCard = b0.b_2.e(query, "idCard");
            int _cursorIndexOfPhone = b0.b_2.e(query, "phone");
            int _cursorIndexOfGroup = b0.b_2.e(query, "group");
            if (query.moveToFirst()) {
                _result = new UserBean();
                _result.setUserName(query.isNull(_cursorIndexOfUserName) ? null : query.getString(_cursorIndexOfUserName));
                _result.setPassWord(query.isNull(_cursorIndexOfPassWord) ? null : query.getString(_cursorIndexOfPassWord));
                _result.setIdCard(query.isNull(_cursorIndexOfIdCard) ? null : query.getString(_cursorIndexOfIdCard));
                _result.setPhone(query.isNull(_cursorIndexOfPhone) ? null : query.getString(_cursorIndexOfPhone));
                _result.setGroup(query.isNull(_cursorIndexOfGroup) ? null : query.getString(_cursorIndexOfGroup));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            query.close();
            _statement.z();
        }
    }

    @Override
    public UserBean findByAccount(String groupId) {
        UserBean _result;
        m_2 _statement = m_2.w("SELECT * FROM user WHERE idCard = ? LIMIT 1", 1);
        if (groupId == null) {
            _statement.i(1);
        } else {
            _statement.e(1, groupId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = b0.c_2.b(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = b0.b_2.e(query, "userName");
            int _cursorIndexOfPassWord = b0.b_2.e(query, "passWord");
            int _cursorIndexOfIdCard = b0.b_2.e(query, "idCard");
            int _cursorIndexOfPhone = b0.b_2.e(query, "phone");
            int _cursorIndexOfGroup = b0.b_2.e(query, "group");
            if (query.moveToFirst()) {
                _result = new UserBean();
                _result.setUserName(query.isNull(_cursorIndexOfUserName) ? null : query.getString(_cursorIndexOfUserName));
                _result.setPassWord(query.isNull(_cursorIndexOfPassWord) ? null : query.getString(_cursorIndexOfPassWord));
                _result.setIdCard(query.isNull(_cursorIndexOfIdCard) ? null : query.getString(_cursorIndexOfIdCard));
                _result.setPhone(query.isNull(_cursorIndexOfPhone) ? null : query.getString(_cursorIndexOfPhone));
                _result.setGroup(query.isNull(_cursorIndexOfGroup) ? null : query.getString(_cursorIndexOfGroup));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            query.close();
            _statement.z();
        }
    }

    public static java.util.List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
