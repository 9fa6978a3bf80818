/*
 * Backs AppDatabase with five lazily created DAOs and with the SQLite schema for the user, box,
 * record, gui and lock tables. Room calls createOpenHelper to get a helper whose callback creates
 * the tables on a fresh database, drops them on a destructive migration, forwards lifecycle events
 * to registered callbacks, and checks each live table against the expected layout. Each DAO getter
 * builds its implementation once, passing this database, and later calls return the same object.
 * createInvalidationTracker lists the same five tables so that change notifications cover them,
 * and getRequiredTypeConverters maps each DAO interface to the converters its implementation
 * declares.
 */
package vi.com.locker_base.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.BoxDao;
import app.data.BoxDaoImpl;
import app.data.GuiDao;
import app.data.GuiDaoImpl;
import app.data.LockDaoImpl;
import app.data.RecordDao;
import app.data.LockDao;
import app.data.RecordDaoImpl;
import app.data.UserDao;
import app.data.UserDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO is created on first request and then cached; volatile lets the unlocked first check
     * see an instance that another thread wrote under the lock.
     */
    private volatile RecordDao recordDao;
    private volatile UserDao userDao;
    private volatile LockDao lockDao;
    private volatile GuiDao guiDao;
    private volatile BoxDao boxDao;

    /**
     * Returns the single BoxDaoImpl for this database, built on the first call.
     */
    @Override
    public BoxDao getBoxDao() {
        // Fast path without locking once the DAO exists; the second null check under the lock
        // stops two threads that both saw null from creating two instances.
        if (this.boxDao != null) {
            return this.boxDao;
        } else {
            synchronized(this) {
                if(this.boxDao == null) {
                    this.boxDao = new BoxDaoImpl(this);
                }

                return this.boxDao;
            }
        }
    }

    /**
     * Same pattern as getBoxDao; the GuiDao is backed by GuiDaoImpl, created with this database.
     */
    @Override
    public GuiDao getGuiDao() {
        if (this.guiDao != null) {
            return this.guiDao;
        } else {
            synchronized(this) {
                if(this.guiDao == null) {
                    this.guiDao = new GuiDaoImpl(this);
                }

                return this.guiDao;
            }
        }
    }

    /**
     * Same pattern; the LockDao is backed by LockDaoImpl.
     */
    @Override
    public LockDao getLockDao() {
        if (this.lockDao != null) {
            return this.lockDao;
        } else {
            synchronized(this) {
                if(this.lockDao == null) {
                    this.lockDao = new LockDaoImpl(this);
                }

                return this.lockDao;
            }
        }
    }

    /**
     * Same pattern; the RecordDao is backed by RecordDaoImpl.
     */
    @Override
    public RecordDao getRecordDao() {
        if (this.recordDao != null) {
            return this.recordDao;
        } else {
            synchronized(this) {
                if(this.recordDao == null) {
                    this.recordDao = new RecordDaoImpl(this);
                }

                return this.recordDao;
            }
        }
    }

    /**
     * Same pattern as getBoxDao; the UserDao is backed by UserDaoImpl, created with this database.
     */
    @Override
    public UserDao getUserDao() {
        if (this.userDao != null) {
            return this.userDao;
        } else {
            synchronized(this) {
                if(this.userDao == null) {
                    this.userDao = new UserDaoImpl(this);
                }

                return this.userDao;
            }
        }
    }

    /**
     * Empties all five tables in one transaction and then compacts the file; assertNotMainThread
     * throws when called on the main thread unless the builder allowed main-thread queries.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // The writable database is taken before the transaction so that the finally block can
        // checkpoint and vacuum on the same connection.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so either all five tables are emptied or none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `box`");
            _db.execSQL("DELETE FROM `record`");
            _db.execSQL("DELETE FROM `gui`");
            _db.execSQL("DELETE FROM `lock`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so also after a failed delete; a FULL checkpoint copies write-ahead
            // log pages into the main database file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open, as when clearAllTables was called within one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty; the array lists the tables
        // whose changes the tracker reports to observers.
        HashMap _shadowTablesMap = new HashMap<>(0);
        HashMap _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"user", "box", "record", "gui", "lock"});
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(2) carries schema version 2; of the two strings after the delegate, the first
        // is the identity hash that createAllTables stores in room_master_table and the second is
        // the legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a table with a
                // different layout is not replaced here; userName is the key and the only NOT NULL
                // text column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userName` TEXT NOT NULL, `passWord` TEXT, `idCard` TEXT, `phone` TEXT, `group` TEXT, PRIMARY KEY(`userName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `box` (`id` INTEGER NOT NULL, `size` TEXT, `isUse` INTEGER NOT NULL, `lockStatus` INTEGER NOT NULL, `guiNum` INTEGER NOT NULL, `keyNum` TEXT, `password` TEXT, `useTime` INTEGER NOT NULL, `doorStatus` INTEGER NOT NULL, `openID` INTEGER NOT NULL, `func` INTEGER NOT NULL, `func2` INTEGER NOT NULL, `func3` TEXT, PRIMARY KEY(`id`))");
                // record is keyed by time alone, so two records with the same time value collide
                // on the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`time` INTEGER NOT NULL, `boxNum` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `userName` TEXT, `openType` INTEGER NOT NULL, `boxUseType` INTEGER NOT NULL, `boxStartTime` INTEGER NOT NULL, `boxUseTime` INTEGER NOT NULL, `boxUsePrice` INTEGER NOT NULL, `boxSize` TEXT, `payType` INTEGER NOT NULL, `orderID` TEXT, `remake` TEXT, `repeatUse` INTEGER NOT NULL, PRIMARY KEY(`time`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `gui` (`id` INTEGER NOT NULL, `name` TEXT, `enName` TEXT, `type` TEXT, `isUse` INTEGER NOT NULL, `boxCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lock` (`id` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The row id is fixed, so INSERT OR REPLACE overwrites the single identity row
                // instead of adding another.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07dc1d97fdc46b70605631693a18ebc2')");
            }

            // Drops only the five entity tables; room_master_table is left in place.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `box`");
                _db.execSQL("DROP TABLE IF EXISTS `record`");
                _db.execSQL("DROP TABLE IF EXISTS `gui`");
                _db.execSQL("DROP TABLE IF EXISTS `lock`");
                // Callbacks run after the drops, so onDestructiveMigration receives the database
                // with those tables already gone; the null and size check skips the loop when none
                // are registered.
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            // Forwards creation to each registered callback in list order; nothing happens when
            // none are registered.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before internalInitInvalidationTracker so that Room's
                // later work uses this open database.
                mDatabase = _db;
                // Runs before the callbacks' onOpen, so invalidation tracking is already set up
                // when they receive the database.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            // No preparation is needed before migrations run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Runs after migrations finish and removes full-text-search sync triggers from the
                // database through DBUtil.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected TableInfo for each table in turn and compares it with
            // TableInfo.read of the live database; the first mismatch returns a failed result
            // naming the table, its bean class and both layouts, and tables after it are not
            // checked.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Every column here must match createAllTables in name, type, nullability and key
                // position; changing only one side makes the comparison fail.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(5);
                // Column arguments are name, SQL type, NOT NULL flag, primary-key position (1 for
                // the key column, 0 otherwise), default value and origin; userName is the NOT NULL
                // key.
                _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("passWord", new TableInfo.Column("passWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("idCard", new TableInfo.Column("idCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The user table is expected to have no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "user");
                // A mismatch here ends validation before box and the other tables are read; the
                // message lists the expected layout first, then the one found.
                if (! _infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(vi.com.locker_base.model.bean.UserBean).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsBox = new HashMap<String, TableInfo.Column>(13);
                // Of box's thirteen columns, every INTEGER column is NOT NULL and every TEXT
                // column allows null, matching its CREATE statement; id is the only key column.
                _columnsBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("isUse", new TableInfo.Column("isUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("lockStatus", new TableInfo.Column("lockStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("guiNum", new TableInfo.Column("guiNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("keyNum", new TableInfo.Column("keyNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("useTime", new TableInfo.Column("useTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("doorStatus", new TableInfo.Column("doorStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("openID", new TableInfo.Column("openID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("func", new TableInfo.Column("func", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("func2", new TableInfo.Column("func2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBox.put("func3", new TableInfo.Column("func3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBox = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBox = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBox = new TableInfo("box", _columnsBox, _foreignKeysBox, _indicesBox);
                final TableInfo _existingBox = TableInfo.read(_db, "box");
                if (! _infoBox.equals(_existingBox)) {
                    return new RoomOpenHelper.ValidationResult(false, "box(vi.com.locker_base.model.bean.BoxBean).\n"
                            + " Expected:\n" + _infoBox + "\n"
                            + " Found:\n" + _existingBox);
                }
                final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(14);
                // time is key position 1, mirroring PRIMARY KEY(`time`); as in box, INTEGER
                // columns are NOT NULL and the four TEXT columns allow null.
                _columnsRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("boxNum", new TableInfo.Column("boxNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("openType", new TableInfo.Column("openType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("boxUseType", new TableInfo.Column("boxUseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("boxStartTime", new TableInfo.Column("boxStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("boxUseTime", new TableInfo.Column("boxUseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("boxUsePrice", new TableInfo.Column("boxUsePrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("boxSize", new TableInfo.Column("boxSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("payType", new TableInfo.Column("payType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("remake", new TableInfo.Column("remake", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put("repeatUse", new TableInfo.Column("repeatUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecord = new TableInfo("record", _columnsRecord, _foreignKeysRecord, _indicesRecord);
                final TableInfo _existingRecord = TableInfo.read(_db, "record");
                if (! _infoRecord.equals(_existingRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "record(vi.com.locker_base.model.bean.RecordBean).\n"
                            + " Expected:\n" + _infoRecord + "\n"
                            + " Found:\n" + _existingRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsGui = new HashMap<String, TableInfo.Column>(6);
                // gui has six columns with id as the key; name, enName and type allow null, while
                // isUse and boxCount do not.
                _columnsGui.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGui.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGui.put("enName", new TableInfo.Column("enName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGui.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGui.put("isUse", new TableInfo.Column("isUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGui.put("boxCount", new TableInfo.Column("boxCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGui = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGui = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGui = new TableInfo("gui", _columnsGui, _foreignKeysGui, _indicesGui);
                final TableInfo _existingGui = TableInfo.read(_db, "gui");
                if (! _infoGui.equals(_existingGui)) {
                    return new RoomOpenHelper.ValidationResult(false, "gui(vi.com.locker_base.model.bean.GuiBean).\n"
                            + " Expected:\n" + _infoGui + "\n"
                            + " Found:\n" + _existingGui);
                }
                final HashMap<String, TableInfo.Column> _columnsLock = new HashMap<String, TableInfo.Column>(2);
                // lock has only id and status, both NOT NULL integers, with id as the key.
                _columnsLock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLock.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLock = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLock = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLock = new TableInfo("lock", _columnsLock, _foreignKeysLock, _indicesLock);
                final TableInfo _existingLock = TableInfo.read(_db, "lock");
                if (! _infoLock.equals(_existingLock)) {
                    return new RoomOpenHelper.ValidationResult(false, "lock(vi.com.locker_base.model.bean.LockBean).\n"
                            + " Expected:\n" + _infoLock + "\n"
                            + " Found:\n" + _existingLock);
                }
                // Reached only when all five tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "07dc1d97fdc46b70605631693a18ebc2", "7882d7cb80217fb6f8f3b9639b629efb");
        // The helper opens the database named by config.name through the configured factory, with
        // the Room callback above handling create, upgrade and open; a null name gives an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
             Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are defined, so the list is empty and version changes need
        // migrations given to the builder.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required; a new empty set is returned on each call.
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces and values are the converter classes each implementation
        // reports, so Room can supply every DAO the converters it declares.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BoxDao.class, BoxDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(GuiDao.class, GuiDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LockDao.class, LockDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

}
