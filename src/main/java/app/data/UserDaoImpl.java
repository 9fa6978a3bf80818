/*
 * Maps UserBean objects to rows of the `user` table and back through Room's SQLite helpers. Writes
 * go through an insertion adapter that uses INSERT OR REPLACE, so a row that collides with an
 * existing one on a unique key overwrites it, or through a shared delete statement, each inside a
 * transaction. Reads acquire a pooled RoomSQLiteQuery, bind parameters, open a cursor and copy the
 * five text columns into new UserBean objects. Each query and write method first checks that it is
 * not inside a suspending transaction, and every acquired statement and cursor is released in a
 * finally block.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;

import vi.com.locker_base.model.bean.UserBean;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class UserDaoImpl implements UserDao {
    /**
     * Database shared by all adapters, statements and queries below; every transaction and cursor
     * is opened on it.
     */
    private final RoomDatabase __db;
    /**
     * Caches the compiled insert statement built from createQuery and fills it per entity through
     * bind.
     */
    private final EntityInsertionAdapter __insertAdapterOfUserBean;
    /**
     * Removes the row whose userName equals the entity's userName, using the single placeholder in
     * its query.
     */
    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfUserBean;
    /**
     * One compiled DELETE reused across deleteByName calls; each use must acquire it and later
     * release it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

    public UserDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfUserBean = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 5 used in bindUserBean;
                // `group` is backquoted because GROUP is an SQL keyword.
                return "INSERT OR REPLACE INTO `user` (`userName`,`passWord`,`idCard`,`phone`,`group`) VALUES (?,?,?,?,?)";
            }

            // Untyped entry point of the adapter; forwards to the typed binder.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindUserBean(statement, (UserBean) entity);
            }

            // Each nullable field is bound as SQL NULL rather than passed to bindString, which
            // does not accept null; index n matches the n-th column in the insert list.
            public void bindUserBean(SupportSQLiteStatement statement, UserBean entity) {
                if (entity.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserName());
                }
                if (entity.getPassWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPassWord());
                }
                if (entity.getIdCard() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIdCard());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhone());
                }
                if (entity.getGroup() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGroup());
                }
            }
        };
        this.__deleteAdapterOfUserBean = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `userName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Binds the entity's userName as the only argument, so the delete matches on that
                // column alone.
                statement.bindString(1, ((UserBean) entity).getUserName());
            }
        };
        this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user WHERE userName = ?";
            }
        };
    }

    @Override
    public void insert(UserBean user) {
        // Room's guard that fails fast when a blocking DAO call is made while a coroutine-based
        // transaction is in progress.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // If insert throws, endTransaction runs without setTransactionSuccessful and the insert is
        // rolled back; otherwise it commits.
        try {
            this.__insertAdapterOfUserBean.insert(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByName(String userName) {
        this.__db.assertNotSuspendingTransaction();
        // Must be paired with release in the finally block so the cached statement can be handed
        // out again.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByName.acquire();
        // A null name binds NULL, and `userName = NULL` is never true in SQL, so no row is
        // deleted.
        if (userName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userName);
        }
        this.__db.beginTransaction();
        try {
            // The affected-row count returned here is discarded; deleting a name that does not
            // exist is not an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released only after endTransaction, so the statement is not reused while its
            // transaction is still open.
            this.__preparedStmtOfDeleteByName.release(_stmt);
        }
    }

    @Override
    public java.util.List getAll() {
        // Zero arguments; the query object comes from Room's pool and goes back there in the
        // finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is used directly instead of being copied, and null means no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop, so the column order of SELECT *
            // does not matter; a missing column throws.
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            int _cursorIndexOfPassWord = CursorUtil.getColumnIndexOrThrow(_cursor, "passWord");
            int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            // Presized to the row count so adding rows does not force the list to grow.
            java.util.ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                UserBean _item = new UserBean();
                // A NULL column becomes a null field instead of a string, the same for all five
                // columns.
                _item.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
                _item.setPassWord(_cursor.isNull(_cursorIndexOfPassWord) ? null : _cursor.getString(_cursorIndexOfPassWord));
                _item.setIdCard(_cursor.isNull(_cursorIndexOfIdCard) ? null : _cursor.getString(_cursorIndexOfIdCard));
                _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _item.setGroup(_cursor.isNull(_cursorIndexOfGroup) ? null : _cursor.getString(_cursorIndexOfGroup));
                _result.add(_item);
            }
            // An empty table yields an empty list, never null.
            return _result;
        } finally {
            // Runs even if mapping a row throws, so the cursor is closed and the query returned to
            // the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserBean findByName(String userName) {
        UserBean _result;
        // LIMIT 1 stops at the first matching row; the 1 is the number of bind arguments.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE userName = ? LIMIT 1", 1);
        // A null name binds NULL; `userName = NULL` matches nothing, so the method then returns
        // null.
        if (userName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userName);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            int _cursorIndexOfPassWord = CursorUtil.getColumnIndexOrThrow(_cursor, "passWord");
            int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            // moveToFirst is false when no row matched, which selects the null result below.
            if (_cursor.moveToFirst()) {
                _result = new UserBean();
                _result.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
                _result.setPassWord(_cursor.isNull(_cursorIndexOfPassWord) ? null : _cursor.getString(_cursorIndexOfPassWord));
                _result.setIdCard(_cursor.isNull(_cursorIndexOfIdCard) ? null : _cursor.getString(_cursorIndexOfIdCard));
                _result.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _result.setGroup(_cursor.isNull(_cursorIndexOfGroup) ? null : _cursor.getString(_cursorIndexOfGroup));
            } else {
                // Callers must handle null for an unknown name.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserBean findByCredentials(String userName, String passWord) {
        UserBean _result;
        // Both values must match in the same row; for example, an existing userName paired with a
        // different passWord gives no row and a null result.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE userName = ? AND passWord = ? LIMIT 1", 2);
        if (userName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userName);
        }
        // A null password matches no row, not even one whose passWord column is NULL, because NULL
        // = NULL is not true in SQL.
        if (passWord == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, passWord);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            int _cursorIndexOfPassWord = CursorUtil.getColumnIndexOrThrow(_cursor, "passWord");
            int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            if (_cursor.moveToFirst()) {
                _result = new UserBean();
                _result.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
                _result.setPassWord(_cursor.isNull(_cursorIndexOfPassWord) ? null : _cursor.getString(_cursorIndexOfPassWord));
                _result.setIdCard(_cursor.isNull(_cursorIndexOfIdCard) ? null : _cursor.getString(_cursorIndexOfIdCard));
                _result.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _result.setGroup(_cursor.isNull(_cursorIndexOfGroup) ? null : _cursor.getString(_cursorIndexOfGroup));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserBean findByCode(String idCard) {
        UserBean _result;
        // Looks up by the idCard column; if several rows share an idCard, LIMIT 1 without ORDER BY
        // returns one of them with no fixed choice.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE idCard = ? LIMIT 1", 1);
        if (idCard == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, idCard);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            int _cursorIndexOfPassWord = CursorUtil.getColumnIndexOrThrow(_cursor, "passWord");
            int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            if (_cursor.moveToFirst()) {
                _result = new UserBean();
                _result.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
                _result.setPassWord(_cursor.isNull(_cursorIndexOfPassWord) ? null : _cursor.getString(_cursorIndexOfPassWord));
                _result.setIdCard(_cursor.isNull(_cursorIndexOfIdCard) ? null : _cursor.getString(_cursorIndexOfIdCard));
                _result.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _result.setGroup(_cursor.isNull(_cursorIndexOfGroup) ? null : _cursor.getString(_cursorIndexOfGroup));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserBean findByAccount(String userName) {
        UserBean _result;
        // Runs the same SQL as findByName, so both return equal results for the same argument.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE userName = ? LIMIT 1", 1);
        if (userName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userName);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            int _cursorIndexOfPassWord = CursorUtil.getColumnIndexOrThrow(_cursor, "passWord");
            int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            if (_cursor.moveToFirst()) {
                _result = new UserBean();
                _result.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
                _result.setPassWord(_cursor.isNull(_cursorIndexOfPassWord) ? null : _cursor.getString(_cursorIndexOfPassWord));
                _result.setIdCard(_cursor.isNull(_cursorIndexOfIdCard) ? null : _cursor.getString(_cursorIndexOfIdCard));
                _result.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _result.setGroup(_cursor.isNull(_cursorIndexOfGroup) ? null : _cursor.getString(_cursorIndexOfGroup));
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
     * The entity uses only plain string columns, so no type converters are registered and an empty
     * list is returned.
     */
    public static java.util.List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
