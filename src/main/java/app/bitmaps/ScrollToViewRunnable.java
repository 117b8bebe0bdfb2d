/*
 * Runnable that asks the target view's parents to bring the view's full bounds on screen, without
 * forcing an immediate jump.
 */
package app.bitmaps;

import android.graphics.Rect;
import android.view.View;

public final class ScrollToViewRunnable
  implements Runnable
{
  public final View targetView;
  
  public ScrollToViewRunnable(View targetView)
  {
    this.targetView = targetView;
  }
  
  @Override
  public final void run()
  {
    // getHitRect overwrites these values. A 100x50 view at left 10, top 20 gives (10,20,110,70),
    // which is then shifted to (0,0,100,50).
    Rect rect = new Rect(0, 0, this.targetView.getWidth(), this.targetView.getHeight());
    this.targetView.getHitRect(rect);
    // Shift the bounds from parent coordinates into the view's own coordinates.
    rect.offset(-this.targetView.getLeft(), -this.targetView.getTop());
    this.targetView.requestRectangleOnScreen(rect, false);
  }
}
