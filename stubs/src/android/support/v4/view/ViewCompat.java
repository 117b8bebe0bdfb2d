package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the old support library's ViewCompat (not on the build: it clashes with AndroidX),
 * with the members that the served material loading progress bar calls; AndroidX's ViewCompat
 * does the work.
 */
public final class ViewCompat {
  private ViewCompat() {
  }

  public static void setElevation(View view, float elevation) {
    androidx.core.view.ViewCompat.setElevation(view, elevation);
  }

  public static void setLayerType(View view, int layerType, Paint paint) {
    view.setLayerType(layerType, paint);
  }
}
