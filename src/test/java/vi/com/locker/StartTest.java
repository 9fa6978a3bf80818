/*
 * Starts the app from LaunchActivity as a device would and follows it to MainActivity. Before
 * launch it grants permissions, sets a fixed device id and points both serial ports at paths that
 * don't exist, so no real device is opened. It also adds two old records, to see which survive
 * start-up. After the launch screen moves on, it checks the lockers and boxes in the repository,
 * that a later MQTT_CONNECT starts no second home screen, and what the home screen shows. Real
 * sleeps alternate with runs of the main looper so that work on other threads can finish and post
 * back.
 */
package vi.com.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.data.LockerRepository;
import app.rx.DateUtil;
import app.rx.EventPoster;
import org.koin.java.KoinJavaComponent;
import vi.com.locker.ui.main.LaunchActivity;
import vi.com.locker.ui.main.MainActivity;
import vi.com.locker_base.model.bean.EventEnum;
import vi.com.locker_base.model.bean.OutBean;
import vi.com.locker_base.model.bean.RecordBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

/** The app starts as Android starts it and shows its home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One day in milliseconds, used to date the seeded records.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @After
    public void tearDown() {
        app.TestApp.INSTANCE.stop();
    }

    @Test
    public void launchSeedsTheLockerAndReachesTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's own id, as Android gives every device one.
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "5e1f0c2a9b7d3e41");
        // The settings are read, changed and written back whole, so the other out settings keep
        // their values.
        ImplPreferencesHelper prefs = KoinJavaComponent.get(ImplPreferencesHelper.class);
        OutBean out = prefs.getOutBean();
        out.setLockerCK("/nonexistent/lock");
        out.setCardCK("/nonexistent/card");
        prefs.setOutBean(out);
        LockerRepository db = KoinJavaComponent.get(LockerRepository.class);
        // The two records lie either side of a year: 30 days old and 400 days old.
        db.addRecord(record(DateUtil.currentMillis() - 30 * DAY));
        db.addRecord(record(DateUtil.currentMillis() - 400 * DAY));

        // setup runs the launch screen through create, start and resume, so it has already read
        // the device id set above.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        TextView device = launch.get().findViewById(R.id.mTvDevice);
        assertEquals("5e1f0c2a9b7d3e41", device.getText().toString());

        Intent next = null;
        // Tries up to 80 times, each with 100 ms of real sleep and 100 ms of looper time, about 8
        // s before giving up.
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the launch screen moves on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Moving on finishes the launch screen, so it is not left behind the home screen.
        assertTrue(launch.get().isFinishing());
        // The timer and MQTT_CONNECT both ask for the home screen: it starts once.
        EventPoster.postEvent(EventEnum.MQTT_CONNECT);
        // About 6 s more, long enough for a second start request to show if there were one.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        // Four cabinets of twelve boxes are in use; only the record older than a year is gone.
        assertEquals(4, db.countGuis());
        assertEquals(48, db.getAllBoxes().size());
        assertEquals(1, db.getAllRecords().size());

        // The home screen is built from the intent the launch screen sent, as it would be started.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = home.get();
        // The hotel name shown is the Chinese name from the saved config.
        assertEquals(prefs.getConfigBean().getZhName(), text(main, R.id.mTvHotelName));
        assertTrue(text(main, R.id.mTvKf).contains("000-00000000"));
        assertTrue(text(main, R.id.tv_version).endsWith("V1.0"));
        // The language App chose is the one every screen applies.
        assertEquals("zh", java.util.Locale.getDefault().getLanguage());
        // The home screen is torn down before tearDown stops TestApp.
        home.pause().stop().destroy();
    }

    /**
     * Only the time is set; the record's other fields keep their defaults.
     */
    private static RecordBean record(long time) {
        RecordBean record = new RecordBean();
        record.setTime(time);
        return record;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
