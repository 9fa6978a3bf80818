/*
 * Forwards each activity's creation and destruction to ActivityTracker so that its set of live
 * activities follows the app's lifecycle; the other five callbacks only check their arguments for
 * null and do nothing else.
 */
package vi.com.locker_base.helper.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallbacks
        implements Application.ActivityLifecycleCallbacks
{

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        // Throws before tracking if the activity is null, so no null reaches the tracker from this
        // path.
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityTracker.trackActivity(ActivityTracker.INSTANCE, activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Removing on destroy stops ActivityTracker from holding, or finishing again, an activity
        // that is already gone.
        ActivityTracker.untrackActivity(ActivityTracker.INSTANCE, activity);
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Package-private, so only code in this package, such as ActivityTracker.register, can create
     * one.
     */
    ActivityCallbacks()
    {
    }
}
