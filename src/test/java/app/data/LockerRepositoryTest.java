/*
 * Builds a LockerRepository over the Robolectric application and checks its box, user and record
 * queries against what was written. Writes are only queued on the repository's executor, so each
 * test calls flush before reading back. flush reaches the private executor field by reflection,
 * submits an empty task and waits on it. tearDown closes and clears the AppDatabase singleton the
 * same way.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vi.com.locker_base.model.bean.BoxBean;
import vi.com.locker_base.model.bean.RecordBean;
import vi.com.locker_base.model.bean.UserBean;
import vi.com.locker_base.model.db.AppDatabase;

/** The repository as the app builds it, on Room over Robolectric's real SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockerRepositoryTest {
    private static final long DAY = 86400000L;
    private LockerRepository repo;

    @Before
    public void setUp() {
        repo = new LockerRepository(RuntimeEnvironment.getApplication(), 1);
    }

    /** Each test gets a fresh application and files dir, so close and drop the database singleton. */
    @After
    public void tearDown() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((AppDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    /** Two first callers at once get one database: the second, let in after the first, takes the first's. */
    @Test
    public void firstCallersAtOnceShareOneDatabase() throws Exception {
        // Drops the database that setUp's repository opened, so both threads below find no
        // instance and race to create it; the @After call later closes the one they share.
        tearDown();
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase[] got = new AppDatabase[2];
        Thread[] callers = new Thread[2];
        // Holding the Companion's monitor keeps both callers waiting at getDatabase's lock until
        // each of them has started.
        synchronized (AppDatabase.Companion) {
            for (int i = 0; i < 2; i++) {
                int n = i;
                callers[i] = new Thread(() -> got[n] = AppDatabase.Companion.getDatabase(app));
                callers[i].start();
            }
            // BLOCKED means a thread is waiting for a monitor, so leaving only once both report it
            // makes them contend at the same moment.
            for (Thread t : callers) while (t.getState() != Thread.State.BLOCKED) Thread.sleep(5);
        }
        for (Thread t : callers) t.join();
        assertSame(got[0], got[1]);
    }

    /** Writes go through the repository's single-thread executor; wait until it has run them. */
    private void flush() throws Exception {
        Field executor = LockerRepository.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(repo)).submit(() -> { }).get();
    }

    /**
     * Ties openID to id and fixes func to 1, so test boxes differ only in board, size and the use,
     * lock and door fields.
     */
    private static BoxBean box(int id, int gui, String size, boolean inUse, int lock, int door) {
        BoxBean b = new BoxBean();
        b.setId(id);
        b.setGuiNum(gui);
        b.setOpenID(id);
        b.setSize(size);
        b.setUse(inUse);
        b.setLockStatus(lock);
        b.setDoorStatus(door);
        b.setFunc(1);
        return b;
    }

    @Test
    public void boxesAreFoundBySizeAndOnlyWhenFree() throws Exception {
        // Only box 1 is unused, unlocked (0) and has door status 1; each other box breaks one of
        // those, and box 4 is also the only BIG one.
        repo.addBoxes(Arrays.asList(
                box(1, 1, "SMALL", false, 0, 1),   // free
                box(2, 1, "SMALL", true, 0, 1),    // in use
                box(3, 2, "SMALL", false, 1, 1),   // locked
                box(4, 2, "BIG", false, 0, 0)));   // door closed
        // addBoxes only queues the insert; without this flush the reads below could run before it.
        flush();

        assertEquals(1, repo.pickAvailableBox("SMALL", 0).getId());
        assertNull(repo.pickAvailableBox("BIG", 0));
        // Box 1, the free SMALL box, is on board 1, and this call with 2 returns nothing where 0
        // returned it.
        assertNull(repo.pickAvailableBox("SMALL", 2));
        assertEquals(1, repo.countAvailableBoxes(null, 1));
        assertEquals(3, repo.countBoxesBySize("SMALL"));
        assertEquals(2, repo.getBoxesByGuiNum(2).size());
        assertEquals("BIG", repo.getBoxById(4).getSize());

        // addBox with an id already stored replaces that row: the total stays 4 and box 1 now
        // reads as in use.
        BoxBean taken = repo.getBoxById(1);
        taken.setUse(true);
        repo.addBox(taken);
        flush();
        assertNull(repo.pickAvailableBox("SMALL", 0));
        assertEquals(4, repo.getAllBoxes().size());
    }

    @Test
    public void usersAreFoundByNameAndByCard() throws Exception {
        repo.addUser(new UserBean("admin", "123456", "CARD-A", null, null));
        repo.addUser(new UserBean("bob", "654321", "CARD-B", null, null));
        flush();

        assertEquals("bob", repo.getUserByCard("CARD-B").getUserName());
        // Card and name lookups each match only their own column: a name passed as a card, or a
        // card as a name, finds nothing.
        assertNull(repo.getUserByCard("bob"));
        assertEquals("CARD-A", repo.getUserByName("admin").getIdCard());
        assertTrue(repo.isUserNameExists("admin"));
        assertFalse(repo.isUserNameExists("CARD-A"));
        assertTrue(repo.isUserCodeExists("CARD-B"));
        assertFalse(repo.isUserCodeExists("bob"));
        assertEquals("admin", repo.getUserByCredentials("admin", "123456").getUserName());

        repo.removeUserByName("bob");
        flush();
        assertEquals(1, repo.getAllUsers().size());
    }

    private static RecordBean record(long time, int price) {
        RecordBean r = new RecordBean();
        r.setTime(time);
        r.setBoxNum(1);
        r.setUserType(1);
        r.setBoxUsePrice(price);
        return r;
    }

    @Test
    public void recordsAreSavedCountedAndClearedByDate() throws Exception {
        long now = System.currentTimeMillis();
        repo.addRecord(record(now - 10 * DAY, 0));
        repo.addRecord(record(now - 3 * DAY, 200));
        repo.addRecord(record(now - 1000, 0));
        flush();

        List<RecordBean> all = repo.getAllRecords();
        assertEquals(3, all.size());
        // The newest record comes first although it was added last, so getAllRecords orders by
        // time descending.
        assertEquals(now - 1000, all.get(0).getTime());
        // A 7-day window keeps the 3-day and 1-second records and leaves out the 10-day one.
        assertEquals(2, repo.getRecordsForDays(7).size());
        // Paid records only, any day.
        assertEquals(200, repo.queryRecordsOnDay(0, -1, -1, 1).get(0).getBoxUsePrice());

        // The cut-off itself is removed too.
        repo.clearRecordsBefore(now - 3 * DAY);
        flush();
        all = repo.getAllRecords();
        // The 10-day record and the one exactly 3 days old are both gone, leaving only the
        // 1-second one.
        assertEquals(1, all.size());
        assertEquals(now - 1000, all.get(0).getTime());
    }
}
