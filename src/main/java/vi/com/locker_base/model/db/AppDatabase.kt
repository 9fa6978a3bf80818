/*
 * Declares the Room database over five entity tables, with one DAO accessor for each, and hands
 * out a single shared instance per process. getDatabase first returns the cached instance without
 * locking, and builds one only under a lock. Queries are allowed on the main thread. When the
 * version changes, the tables are dropped and recreated rather than migrated.
 */
package vi.com.locker_base.model.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.data.BoxDao
import app.data.GuiDao
import app.data.RecordDao
import app.data.LockDao
import app.data.UserDao

import vi.com.locker_base.model.bean.BoxBean
import vi.com.locker_base.model.bean.GuiBean
import vi.com.locker_base.model.bean.LockBean
import vi.com.locker_base.model.bean.RecordBean
import vi.com.locker_base.model.bean.UserBean

/**
 * Raising the version with no migration wipes all stored rows, because the builder uses
 * fallbackToDestructiveMigration.
 */
@Database(
    entities = [UserBean::class,BoxBean::class,RecordBean::class,GuiBean::class,LockBean::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase: RoomDatabase() {
    abstract fun getUserDao(): UserDao
    abstract fun getBoxDao(): BoxDao
    abstract fun getRecordDao(): RecordDao
    abstract fun getGuiDao(): GuiDao
    abstract fun getLockDao(): LockDao

    companion object{
        @Volatile
        private var instance: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {
            instance?.let {
                return it
            }
            //加锁创建实例
            return synchronized(this){
                // The application context keeps the database from holding a shorter-lived Activity
                // or Service.
                // A caller that held the lock first may have cached one meanwhile.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "QuanJiRoom.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                    .also{
                        instance = it
                    }
            }
        }
    }
}
