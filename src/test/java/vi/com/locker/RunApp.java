package vi.com.locker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vi.com.locker.ui.main.LaunchActivity;
import vi.com.locker_base.model.bean.OutBean;
import vi.com.locker_base.model.prefs.ImplPreferencesHelper;

/**
 * Runs the app under Robolectric as a device would, for the README's start command (run.sh), not
 * for the test suite. It plays the host and no more: installs the app with the permissions its
 * manifest asks for, launches LaunchActivity, starts each screen the app asks for and closes each
 * one the app finishes, handing a result to the screen that asked for it, and keeps the main
 * looper going in real time, so the serial ports and the MQTT link stay live. Each screen shown is printed with its visible texts and saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp-port-mdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        long seconds = Long.getLong("run.seconds", 60);
        File screens = new File(System.getProperty("run.screens", "screens"));
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication host = shadowOf(app);
        host.grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The device's own id, as Android gives every device one.
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "5e1f0c2a9b7d3e41");
        portsFromCommandLine(app);

        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        stack.push(Robolectric.buildActivity(LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup());
        Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
        Map<ActivityController<? extends Activity>, Intent> requests = new HashMap<>();
        Map<ActivityController<? extends Activity>, Activity> askedBy = new HashMap<>();
        Activity shown = null;
        int count = 0;
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            Activity top = stack.peek().get();
            if (top != shown) {
                shown = top;
                // The host reports the screen on top, as ActivityManager does on a device.
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = top.getComponentName();
                shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE))
                        .setTasks(Collections.singletonList(task));
                show(top, new File(screens, String.format("%02d-%s.png", ++count, top.getClass().getSimpleName())));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
                ActivityController<? extends Activity> current = stack.peek();
                if (!stopped.contains(current)) {
                    current.pause().stop();
                    stopped.add(current);
                }
                Class<? extends Activity> screen = Class.forName(next.intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                stack.push(Robolectric.buildActivity(screen, next.intent).setup());
                if (next.requestCode >= 0) {
                    requests.put(stack.peek(), next.intent);
                    askedBy.put(stack.peek(), current.get());
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    stack.remove(c);
                    Activity caller = askedBy.remove(c);
                    if (caller != null && !caller.isFinishing()) {
                        // A screen started for a result hands it to the screen that asked, as Android does.
                        shadowOf(caller).receiveResult(requests.remove(c),
                                shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    if (!stopped.remove(c)) {
                        c.pause().stop();
                    }
                    c.destroy();
                }
            }
            // A screen that a result made start another is not resumed on the way.
            if (!stack.isEmpty() && shadowOf(stack.peek().get()).peekNextStartedActivityForResult() == null
                    && stopped.remove(stack.peek())) {
                stack.peek().restart().resume();
            }
        }
        System.out.println("[run] stopped after " + seconds + " s");
    }

    /** run.lockPort / run.cardPort name the serial ports, as the out settings screen would. */
    private static void portsFromCommandLine(Application app) {
        String lockPort = System.getProperty("run.lockPort");
        String cardPort = System.getProperty("run.cardPort");
        if (lockPort == null && cardPort == null) {
            return;
        }
        ImplPreferencesHelper prefs = new ImplPreferencesHelper(app);
        OutBean out = prefs.getOutBean();
        if (lockPort != null) {
            out.setLockerCK(lockPort);
        }
        if (cardPort != null) {
            out.setCardCK(cardPort);
        }
        prefs.setOutBean(out);
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[screen] " + activity.getClass().getName() + " " + texts + " -> " + png);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream outStream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
