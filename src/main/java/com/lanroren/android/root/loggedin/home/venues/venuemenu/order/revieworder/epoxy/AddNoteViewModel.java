/*
 * Epoxy model that shows a note text and a Consumer listener in an AddNoteView. Setters call
 * onMutation and then store the value. bindView pushes both values into the view, rebindChanges
 * pushes only what differs from the previously bound model, and unbindView clears the listener.
 * equals and hashCode cover the note content but only whether each listener is set, and the pre-
 * and post-bind hooks check that hash to catch changes made after the model was added.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;

import callbacks.Consumer;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Model for AddNoteView.
 */
public class AddNoteViewModel extends EpoxyModel
    implements GeneratedModel, ExtraTextEpoxyModelBuilder {
  private OnModelBoundListener boundListener;

  /**
   * Starts with a null value and is turned into text with toString(view.getContext()) at bind
   * time, so the Context always comes from the bound view.
   */
  private StringAttributeData note = new StringAttributeData(null);
  private Consumer listener = null;

  @Override
  public void unbind(Object view) {
    unbindView((AddNoteView) view);
  }

  public void unbindView(AddNoteView view) {
    super.unbind(view);
    view.setListener(null);
  }

  @Override
  public void bind(Object view) {
    bindView((AddNoteView) view);
  }

  public void bindView(AddNoteView view) {
    super.bind(view);
    view.setNoteText(note.toString(view.getContext()));
    view.setListener(listener);
  }

  @Override
  public void bind(Object view, EpoxyModel previousModel) {
    rebindChanges((AddNoteView) view, previousModel);
  }

  /**
   * A previous model of another type gives nothing to diff against, so this falls back to a full
   * bindView; otherwise only the fields that differ from the earlier model are written to the
   * view.
   */
  public void rebindChanges(AddNoteView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof AddNoteViewModel)) {
      bindView(view);
      return;
    }
    AddNoteViewModel that = (AddNoteViewModel) previousModel;
    super.bind(view);
    if (note != null ? !note.equals(that.note) : that.note != null) {
      view.setNoteText(note.toString(view.getContext()));
    }
    // Listeners are compared by presence only, matching equals and hashCode.
    if ((listener == null) != (that.listener == null)) {
      view.setListener(listener);
    }
  }

  @Override
  public void handlePostBind(Object view, int position) {
    bindWithPosition((AddNoteView) view, position);
  }

  /**
   * After bind, the optional bound listener runs first, then the hash is checked again, so a
   * change made inside that listener fails.
   */
  public void bindWithPosition(final AddNoteView view, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object view, int position) {
    validateBoundAfterAdd(epoxyHolder, (AddNoteView) view, position);
  }

  public void validateBoundAfterAdd(EpoxyViewHolder epoxyHolder, final AddNoteView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddNoteViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddNoteViewModel setKey(CharSequence idString) {
    super.id(idString);
    return this;
  }

  @Override
  public AddNoteViewModel setText(CharSequence note) {
    // onMutation comes before the write so Epoxy can reject changes to a model already added to a
    // controller.
    onMutation();
    this.note.setValue(note);
    return this;
  }

  @Override
  public AddNoteViewModel setListener(Consumer listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Fills every span, so in a grid with totalSpanCount 3 the note takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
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
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // addWithDebugValidation records the hash that the later validate calls compare against.
    addWithDebugValidation(holder);
  }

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

  @Override
  public int hashCode() {
    // Example: super hash 1, no boundListener, a note hashing to 0 and a listener set gives 31,
    // then 923521 * 31 = 28629151, then 31 * 28629151 + 1 = 887503682.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (note != null ? note.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
