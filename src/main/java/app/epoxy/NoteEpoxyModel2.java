/*
 * Epoxy model over NoteEpoxyModel: a note setter, id overrides that return this type for chaining,
 * and Epoxy's debug checks that the model stays unchanged once added. It uses the app's
 * EpoxyViewHolder and the card_text layout, and equals and hashCode cover only the note besides
 * the base fields, so a changed note makes Epoxy rebind the card.
 */
package app.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.lanroren.android.R;


/**
 * The model class of {@link NoteEpoxyModel}, in the form Epoxy's processor writes: a setter for each
 * attribute.
 */
public class NoteEpoxyModel2 extends NoteEpoxyModel implements GeneratedModel<EpoxyViewHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash at add time, which both bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final EpoxyViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public NoteEpoxyModel2 note(String note) {
    onMutation();
    // onMutation runs before the base setter, so a change to an already added model is caught
    // before it takes effect.
    super.setNote(note);
    return this;
  }

  @Override
  public NoteEpoxyModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoteEpoxyModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoteEpoxyModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.card_text;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoteEpoxyModel2) || !super.equals(o)) {
      return false;
    }
    NoteEpoxyModel2 that = (NoteEpoxyModel2) o;
    // Objects.equals makes two null notes equal and a null note unequal to any text.
    return true && java.util.Objects.equals(getNote(), that.getNote());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + java.util.Objects.hashCode(getNote());
    return result;
  }

  @Override
  public String toString() {
    return "NoteEpoxyModel2{" + ", note=" + getNote() + "}" + super.toString();
  }
}
