/*
 * Click listener that forwards any tap to dismiss on the MaskSpan it was given, ignoring the
 * clicked view.
 */
package app.bitmaps;

import android.view.View;

public final class CloseClickListener
  implements View.OnClickListener
{
  public final MaskSpan presenter;
  
  public CloseClickListener(MaskSpan presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.presenter.dismiss();
  }
}
