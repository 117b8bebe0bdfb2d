/*
 * Click listener that makes the given button unclickable, when there is one, and then sends a
 * Submit action to the MaskSpan.
 */
package app.bitmaps;

import android.view.View;

import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

import app.actions.UiAction;

public final class DisableClickListener
  implements View.OnClickListener
{
  public final MaskSpan presenter;
  public final ThreeDS2Button button;
  
  public DisableClickListener(MaskSpan presenter, ThreeDS2Button button)
  {
    this.presenter = presenter;
    this.button = button;
  }
  
  @Override
  public final void onClick(View view)
  {
    MaskSpan presenter = this.presenter;
    View button = this.button;
    // prevent repeated taps while the action is handled
    if (button != null)
    {
      button.setClickable(false);
    }
    // Nothing in this listener re-enables the button.
    presenter.handle(UiAction.Submit.INSTANCE);
  }
}
