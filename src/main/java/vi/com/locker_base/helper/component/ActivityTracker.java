package vi.com.locker_base.helper.component;

import android.app.Activity;
import android.app.Application;

import b3.s_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import app.util.check.h_2;

/**
 * Keeps the set of live activities so that they can be finished together.
 */
public final class ActivityTracker {

    /**
     * Insertion-ordered set, so finishAll finishes activities in the order they were created. Each
     * compound step locks the set itself, the same lock Collections.synchronizedSet uses, so
     * iteration cannot overlap an add or remove.
     */
    private static final Set<Activity> activities;
    public static final ActivityTracker INSTANCE;

    private ActivityTracker()
    {
    }

    /**
     * Static entry points that take the tracker explicitly; ActivityCallbacks always passes
     * INSTANCE.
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

    /**
     * The lock is held for the whole walk, so no activity can be added or removed halfway through
     * it.
     */
    public final void finishAll() {
        synchronized (activities) {
            Iterator iterator = activities.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Activity it = (Activity)iterator.next();
                it.finish();
            } while(true);
            s_2 unit = s_2.a;
        }
    }

    /**
     * An activity is kept only when h_2.a returns true for its runtime class and activityClass;
     * every other tracked activity is finished.
     */
    public final void finishAllExcept(Class activityClass)
    {
        h_2.e(activityClass, "activityClass");
        synchronized (activities) {
            Iterator iterator = activities.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Activity it = (Activity)iterator.next();
                if(!h_2.a(it.getClass(), activityClass))
                    it.finish();
            } while(true);
            s_2 unit = s_2.a;
        }
    }

    /**
     * Calling this twice registers a second callbacks object. Activity does not override equals,
     * so the set still holds each activity once.
     */
    public final void register(Application application)
    {
        h_2.e(application, "application");
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    /**
     * INSTANCE and the set are built here, before any call can reach insertActivity.
     */
    static 
    {
        INSTANCE = new ActivityTracker();
        Set set = Collections.synchronizedSet(new LinkedHashSet<>());
        h_2.d(set, "synchronizedSet(LinkedHashSet<Activity>())");
        activities = set;
    }
}
