/*
 * Gives the rest of the program one object for reading and writing users, boxes, records and gui
 * rows in one AppDatabase. Reads call a DAO directly and return on the caller's thread. Every
 * insert, delete and update is queued on one single-thread executor instead. That executor runs
 * tasks one at a time in submission order, so writes never overlap. A read made right after a
 * write call may still run before the queued write. The private static do-methods are the task
 * bodies the queueing methods hand to the executor.
 */
package app.data;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vi.com.locker_base.model.bean.BoxBean;
import vi.com.locker_base.model.bean.GuiBean;
import vi.com.locker_base.model.bean.RecordBean;
import vi.com.locker_base.model.bean.UserBean;
import vi.com.locker_base.model.db.AppDatabase;

public final class LockerRepository {
   private final Context context;
   /**
    * Fixed at construction and read only by getUnlockedBoxes; countAvailableBoxes and
    * pickAvailableBox use their own func argument instead.
    */
   private final int func;
   private final AppDatabase database;
   private final UserDao userDao;
   private final BoxDao boxDao;
   private final RecordDao recordDao;
   private final GuiDao guiDao;
   private final LockDao lockDao;
   /**
    * One worker thread per repository instance; all writes queued through this instance share it
    * and run strictly in submission order.
    */
   private final ExecutorService executor;
 
   public LockerRepository(final Context context, final int func) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.func = func;
      this.database = AppDatabase.Companion.getDatabase(context);
      this.userDao = this.database.getUserDao();
      this.boxDao = this.database.getBoxDao();
      this.recordDao = this.database.getRecordDao();
      this.guiDao = this.database.getGuiDao();
      this.lockDao = this.database.getLockDao();
      this.executor = Executors.newSingleThreadExecutor();
   }
 
   /**
    * Task bodies run on the executor thread and each makes one DAO call; execute() returns
    * nothing, so an exception thrown here never reaches the method that queued the task.
    */
   private static final void doClearBoxes(final LockerRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.boxDao.deleteAll();
   }
 
   /**
    * deleteRange uses BETWEEN, which includes both ends: with before = 1000, rows stamped 0
    * through 1000 are removed, while rows with a negative time stay.
    */
   private static final void doClearRecords(final LockerRepository repository, final long before) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.recordDao.deleteRange(0L, before);
   }
 
   private static final void doRemoveUser(final LockerRepository repository, final String name) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.userDao.deleteByName(name);
   }
 
   private static final void doUpdateDoorStatus(final LockerRepository repository, final int status) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.boxDao.updateDoorStatus(status);
   }
 
   private static final void doAddBox(final LockerRepository repository, final BoxBean boxBean) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.boxDao.save(boxBean);
   }
 
   private static final void doAddBoxes(final LockerRepository repository, final List boxBeans) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(boxBeans, "$boxBeans");
      repository.boxDao.saveAll(boxBeans);
   }
 
   private static final void doAddGuis(final LockerRepository repository, final List guiBeans) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(guiBeans, "$guiBeans");
      repository.guiDao.saveAll(guiBeans);
   }
 
   private static final void doAddRecord(final LockerRepository repository, final RecordBean recordBean) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.recordDao.insert(recordBean);
   }
 
   private static final void doAddUser(final LockerRepository repository, final UserBean userBean) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.userDao.insert(userBean);
   }
 
   public List<BoxBean> getAllBoxes() {
      return this.boxDao.findAll();
   }
 
   public List<UserBean> getAllUsers() {
      return this.userDao.getAll();
   }
 
   public BoxBean getBoxByKeyNum(final String keyNum) {
      return this.boxDao.findByKeyNum(keyNum);
   }
 
   public int countAvailableBoxes(final String size, final int func) {
      return this.boxDao.countAvailable(size, func);
   }
 
   /**
    * A null user is dropped without queueing anything; a non-null one is inserted later on the
    * executor thread, not before this method returns.
    */
   public void addUser(final UserBean userBean) {
      if (userBean != null) {
         this.executor.execute(() -> doAddUser(this, userBean));
      }
   }
 
   public UserBean getUserByCredentials(final String name, final String code) {
      return this.userDao.findByCredentials(name, code);
   }
 
   public void updateDoorStatusAsync(final int status) {
      this.executor.execute(() -> doUpdateDoorStatus(this, status));
   }
 
   /**
    * Same null rule as addUser: null is ignored, anything else is saved later on the executor.
    */
   public void addBox(final BoxBean boxBean) {
      if (boxBean != null) {
         this.executor.execute(() -> doAddBox(this, boxBean));
      }
   }
 
   /**
    * The window runs from dayStart to exactly 86,400,000 ms (24 hours) later, and BETWEEN includes
    * both ends, so a record stamped at the next midnight matches this day and the next. A dayStart
    * of 0 or less switches the time test off in findFiltered, returning records from every day.
    */
   public List<RecordBean> queryRecordsOnDay(final long dayStart, final int userType, final int boxUseType, final int price) {
      return this.recordDao.findFiltered(dayStart, dayStart + 86400000L, userType, boxUseType, price);
   }
 
   public void clearBoxes() {
      this.executor.execute(() -> doClearBoxes(this));
   }
 
   public BoxBean pickAvailableBox(final String boxSize, final int func) {
      // findAvailable filters by the boxSize and func arguments; the match is then chosen
      // uniformly at random, so repeated calls may return different boxes.
      final List available = this.boxDao.findAvailable(boxSize, func);
      if (available.isEmpty()) {
         return null;
      }
      // The empty check comes first, so random() is never given an empty list.
      return (BoxBean)CollectionsKt.random(available, Random.Default);
   }
 
   public void addGuis(final List guiBeans) {
      // A null list throws at once on the caller's thread, before anything is queued; the list
      // itself is only read when the task runs, so changing it after this call may change what is
      // saved.
      Intrinsics.checkNotNullParameter(guiBeans, "guiBeans");
      this.executor.execute(() -> doAddGuis(this, guiBeans));
   }
 
   public void clearRecordsBefore(final long before) {
      this.executor.execute(() -> doClearRecords(this, before));
   }
 
   public int countGuis() {
      return this.guiDao.count();
   }
 
   public BoxBean getBoxById(final int id) {
      return this.boxDao.findById(id);
   }
 
   public List<RecordBean> getAllRecords() {
      return this.recordDao.findAll();
   }
 
   public void addRecord(final RecordBean recordBean) {
      if (recordBean != null) {
         this.executor.execute(() -> doAddRecord(this, recordBean));
      }
   }
 
   public List<GuiBean> getAllGuis() {
      return this.guiDao.findAll();
   }
 
   public int countBoxesBySize(final String size) {
      return this.boxDao.countBySize(size);
   }
 
   public List<BoxBean> getBoxesByGuiNum(final int guiNum) {
      return this.boxDao.findByGuiNum(guiNum);
   }
 
   /**
    * The func given at construction is the argument to findUnlockedByFunc.
    */
   public List<BoxBean> getUnlockedBoxes() {
      return this.boxDao.findUnlockedByFunc(this.func);
   }
 
   public UserBean getUserByName(final String name) {
      return this.userDao.findByName(name);
   }

   public UserBean getUserByCard(final String card) {
      return this.userDao.findByCode(card);
   }
 
   /**
    * Same eager null check and deferred read of the list as addGuis.
    */
   public void addBoxes(final List boxBeans) {
      Intrinsics.checkNotNullParameter(boxBeans, "boxBeans");
      this.executor.execute(() -> doAddBoxes(this, boxBeans));
   }
 
   /**
    * days is widened to long before multiplying, so the product cannot overflow int: days = 7
    * gives 604,800,000 ms, and findAfter keeps only records strictly newer than that cutoff.
    */
   public List<RecordBean> getRecordsForDays(final int days) {
      return this.recordDao.findAfter(System.currentTimeMillis() - days * 86400000L);
   }
 
   /**
    * Uses the same findByCode lookup as getUserByCard; true only when that lookup returns a user.
    */
   public boolean isUserCodeExists(final String code) {
      return this.userDao.findByCode(code) != null;
   }
 
   public void removeUserByName(final String name) {
      this.executor.execute(() -> doRemoveUser(this, name));
   }
 
   /**
    * Checks findByAccount, not the findByName lookup that getUserByName uses.
    */
   public boolean isUserNameExists(final String name) {
      return this.userDao.findByAccount(name) != null;
   }
}
