/*
 * Click listener that calls dismiss on the MaskSpan for any tap; the clicked view is not used.
 */
package app.bitmaps;

import android.view.View;

public final class DismissClickListener
  implements View.OnClickListener
{
  public final MaskSpan presenter;
  
  public DismissClickListener(MaskSpan presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.presenter.dismiss();
  }
}
