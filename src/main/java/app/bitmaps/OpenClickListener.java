/*
 * Click listener that sends the shared Open action instance to the MaskSpan's handle method on
 * every tap, ignoring which view was clicked.
 */
package app.bitmaps;

import android.view.View;

import app.actions.UiAction;

public final class OpenClickListener
  implements View.OnClickListener
{
  public final MaskSpan presenter;
  
  public OpenClickListener(MaskSpan presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.presenter.handle(UiAction.Open.INSTANCE);
  }
}
