/*
 * Rescales display density so the screen width spans designWidth dp, which is 360 unless init
 * supplies another value. init must run first: it stores the width, sets the flag and registers
 * DensityCallbacks. adaptActivity then rewrites density, densityDpi and scaledDensity on both the
 * application's and the activity's DisplayMetrics. It skips layout-editor previews and activities
 * whose class names are in the exclusion set. All state lives in static fields shared by every
 * caller.
 */
package app.rx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ScreenAdapter {

  public static final ScreenAdapter INSTANCE = new ScreenAdapter();

  private static boolean initialized = false;
  private static float designWidth = 360.0F;
  /**
   * Fully qualified class names, compared against activity.getClass().getName() in adaptActivity.
   */
  private static final Set excludedActivities = new LinkedHashSet();

  private ScreenAdapter() {}

  // True inside the layout editor preview, where density must not be changed
  private final boolean isPreviewEnvironment(Context context) {
    try {
      // This lookup succeeds only where the layout rendering class is loadable; elsewhere it
      // throws, and the context's class name is checked instead.
      Class.forName("com.android.layoutlib.bridge.impl.RenderSession");
      return true;
    } catch (Exception ignored) {
      String className = context.getClass().getName();
      Intrinsics.checkNotNullExpressionValue(className, "context.javaClass.name");
      return className.contains("Preview");
    }
  }

  public static void init(Application application, float designWidth) {
    Intrinsics.checkNotNullParameter(application, "application");
    // A repeated init call replaces the width and registers another callback alongside the earlier
    // one.
    ScreenAdapter.designWidth = designWidth;
    ScreenAdapter.initialized = true;

    DensityCallbacks callbacks = new DensityCallbacks(application, designWidth);
    application.registerComponentCallbacks(callbacks);
  }

  public final void adaptActivity(Activity activity, Application application) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(application, "application");
    // Calling before init only logs a warning and leaves all metrics unchanged.
    if (!initialized) {
      AppLogger logger = AppLogger.INSTANCE;
      String tag = "ScreenAdaptation";

      String message = "ScreenAdaptationUtil 未初始化，请在 Application.onCreate() 中调用 init()";
      logger.warn(tag, message);
    } else if (!isPreviewEnvironment((Context) activity)) {
      String activityName = activity.getClass().getName();
      if (!excludedActivities.contains(activityName)) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // For example, widthPixels 1080 with designWidth 360 gives density 3.0 and densityDpi 480,
        // so 360dp spans the full width.
        float density = appMetrics.widthPixels / designWidth;
        int densityDpi = (int) (160 * density);
        appMetrics.density = density;
        appMetrics.densityDpi = densityDpi;
        // scaledDensity equals density, so sp and dp scale alike and the user's font-size setting
        // is not applied.
        appMetrics.scaledDensity = appMetrics.density;
        // Both metrics objects are written so the application's and the activity's Resources
        // report the same values.
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.densityDpi = densityDpi;
        activityMetrics.scaledDensity = activityMetrics.density;
      }
    }
  }
}
