/*
 * Keeps the font scale tied to screen width after configuration changes: each
 * onConfigurationChanged call sets the application's scaledDensity to the current width in pixels
 * divided by the design width.
 */
package app.rx;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registered by ScreenAdapter.init and holds the same design width.
 */
public final class DensityCallbacks implements ComponentCallbacks {

  final Application application;
  final float designWidth;

  DensityCallbacks(Application application, float designWidth) {
    this.application = application;
    this.designWidth = designWidth;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    DisplayMetrics metrics = application.getResources().getDisplayMetrics();
    // Only scaledDensity is recomputed here. For example, 1080 pixels with a design width of 360
    // gives 3.0.
    metrics.scaledDensity = (float)metrics.widthPixels / designWidth;
  }

  @Override
  public void onLowMemory() {}
}
