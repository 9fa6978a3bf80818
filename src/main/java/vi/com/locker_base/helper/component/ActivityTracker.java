/*
 * Keeps one process-wide, insertion-ordered set of activities that ActivityCallbacks fills on
 * create and empties on destroy, and lets callers finish every tracked activity or all but one
 * class. Nothing is tracked until register has been called with the Application, and only
 * activities created after that call are added. Every access locks the set itself, which is the
 * same lock its synchronized wrapper uses.
 */
package vi.com.locker_base.helper.component;

import android.app.Activity;
import android.app.Application;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the set of live activities so that they can be finished together.
 */
public final class ActivityTracker {

    /**
     * Static, so every caller shares it; LinkedHashSet keeps creation order and ignores a second
     * add of the same activity.
     */
    private static final Set<Activity> activities;
    public static final ActivityTracker INSTANCE;

    private ActivityTracker()
    {
    }

    /**
     * The tracker argument is the receiver; ActivityCallbacks passes INSTANCE.
     */
    public static final void trackActivity(ActivityTracker tracker, Activity activity) {
        tracker.insertActivity(activity);
    }

    public static final void untrackActivity(ActivityTracker tracker, Activity activity) {
        tracker.removeActivity(activity);
    }

    private final void insertActivity(Activity activity) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    private final void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    public static void finishAll() {
        synchronized (activities) {
            // The lock must be held while iterating a synchronized set; without it a concurrent
            // add or remove could throw ConcurrentModificationException.
            Iterator iterator = activities.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Activity it = (Activity)iterator.next();
                // finish only asks the activity to close; its removal comes later through
                // onActivityDestroyed, so the set is not changed inside this loop.
                it.finish();
            } while(true);
        }
    }

    /**
     * An activity is kept only when Intrinsics.areEqual returns true for its runtime class and activityClass;
     * every other tracked activity is finished.
     */
    public static void finishAllExcept(Class activityClass)
    {
        Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        synchronized (activities) {
            Iterator iterator = activities.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Activity it = (Activity)iterator.next();
                if(!Intrinsics.areEqual(it.getClass(), activityClass))
                    it.finish();
            } while(true);
        }
    }

    public static void register(Application application)
    {
        Intrinsics.checkNotNullParameter(application, "application");
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    static 
    {
        INSTANCE = new ActivityTracker();
        activities = Collections.synchronizedSet(new LinkedHashSet<>());
    }
}
