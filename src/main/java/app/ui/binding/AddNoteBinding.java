/*
 * Binds the title TextView and note EditText inside an AddNoteView to final fields. bind looks
 * each id up under the root in order and builds the binding only when both are found; otherwise it
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.AddNoteView;

public final class AddNoteBinding implements ViewBinding {
  @NonNull
  private final AddNoteView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText noteInput;

  private AddNoteBinding(@NonNull AddNoteView root, @NonNull TextView titleText,
      @NonNull EditText noteInput) {
    this.root = root;
    this.titleText = titleText;
    this.noteInput = noteInput;
  }

  @Override
  @NonNull
  public AddNoteView getRoot() {
    return root;
  }

  @NonNull
  public static AddNoteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found; a missing note_input leaves id at R.id.note_input.
    int id;
    missingId: {
      id = R.id.add_note_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.note_input;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of another class throws
      // ClassCastException rather than the missing-view message.
      return new AddNoteBinding((AddNoteView) rootView, titleText, noteInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
