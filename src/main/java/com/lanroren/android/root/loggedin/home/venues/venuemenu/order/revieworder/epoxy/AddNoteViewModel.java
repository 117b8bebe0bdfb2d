package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.airbnb.epoxy.O_2;
import com.airbnb.epoxy.p_2;

import functions.Consumer;

/**
 * Model for AddNoteView.
 */
public class AddNoteViewModel extends com.airbnb.epoxy.u_2
    implements com.airbnb.epoxy.z_2, ExtraTextEpoxyModelBuilder {
  /**
   * Only its nullness takes part in equals and hashCode.
   */
  private com.airbnb.epoxy.M_2 boundListener;

  /**
   * The note is optional. It starts from a null default, and nothing requires a setter call before
   * binding.
   */
  private O_2 note = new O_2(null);
  private Consumer listener = null;

  @Override
  public void K1(Object view) {
    unbindView((AddNoteView) view);
  }

  /**
   * Clears the listener so that a recycled view keeps no callback from this model.
   */
  public void unbindView(AddNoteView view) {
    super.K1(view);
    view.setListener(null);
  }

  @Override
  public void l1(Object view) {
    bindView((AddNoteView) view);
  }

  /**
   * Pushes every attribute. It is used for a first bind and whenever the previous model is of
   * another type.
   */
  public void bindView(AddNoteView view) {
    super.l1(view);
    view.setNoteText(note.e(view.getContext()));
    view.setListener(listener);
  }

  @Override
  public void m1(Object view, com.airbnb.epoxy.u_2 previousModel) {
    rebindChanges((AddNoteView) view, previousModel);
  }

  /**
   * Only attributes that differ from the previous model are pushed again. Listeners are compared
   * by nullness alone, so swapping one non-null listener for another does not reach the view here.
   */
  public void rebindChanges(AddNoteView view, com.airbnb.epoxy.u_2 previousModel) {
    if (!(previousModel instanceof AddNoteViewModel)) {
      bindView(view);
      return;
    }
    AddNoteViewModel that = (AddNoteViewModel) previousModel;
    super.l1(view);
    if (note != null ? !note.equals(that.note) : that.note != null) {
      view.setNoteText(note.e(view.getContext()));
    }
    if ((listener == null) != (that.listener == null)) {
      view.setListener(listener);
    }
  }

  @Override
  public void S(Object view, int position) {
    bindWithPosition((AddNoteView) view, position);
  }

  public void bindWithPosition(final AddNoteView view, final int position) {
    if (boundListener != null) {
      boundListener.a(this, view, position);
    }
    L1("The model was changed during the bind call.", position);
  }

  @Override
  public void Z0(com.airbnb.epoxy.y_2 epoxyHolder, Object view, int position) {
    validateBoundAfterAdd(epoxyHolder, (AddNoteView) view, position);
  }

  public void validateBoundAfterAdd(com.airbnb.epoxy.y_2 epoxyHolder, final AddNoteView view, final int position) {
    L1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddNoteViewModel w1(long id) {
    super.w1(id);
    return this;
  }

  @Override
  public AddNoteViewModel setIdString(CharSequence idString) {
    super.x1(idString);
    return this;
  }

  /**
   * Writes into the existing holder. The field itself is never reassigned.
   */
  @Override
  public AddNoteViewModel setNote(CharSequence note) {
    D1();
    this.note.d(note);
    return this;
  }

  @Override
  public AddNoteViewModel setListener(Consumer listener) {
    D1();
    this.listener = listener;
    return this;
  }

  @Override
  public int s1(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int p1() {
    return 2131558761;
  }

  @Override
  public String toString() {
    return "AddNoteViewModel_{"
        + "note_StringAttributeData=" + note
        + "}"
        + super.toString();
  }

  @Override
  public void j1(p_2 holder) {
    super.j1(holder);
    k1(holder);
  }

  /**
   * Listeners count only by whether they are null. This matches hashCode, which adds 1 or 0 for
   * each.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddNoteViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddNoteViewModel that = (AddNoteViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (note != null ? !note.equals(that.note) : that.note != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals term for term, so equal models hash alike. Int overflow in the multiplications
   * only wraps and is harmless for hashing.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (note != null ? note.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
