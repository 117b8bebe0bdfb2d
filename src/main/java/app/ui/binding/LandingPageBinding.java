/*
 * Binds the children of a LandingPageView root: an image, a title and caption, two
 * ConstraintLayout containers, a progress bar, a recycler view, a divider and an included section.
 * bind resolves these in field order. Unlike the plain views, the included section is wrapped in
 * its own binding by LandingSectionBinding.bind, which forms a nested binding in the middle of the
 * lookup chain. The first missing id ends the chain with a NullPointerException naming it;
 * otherwise a binding holding all nine references is returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.root.loggedin.home.landingpage.LandingPageView;

public final class LandingPageBinding implements ViewBinding {
    @NonNull
    private final LandingPageView rootView;

    @NonNull
    public final ImageView image;

    /**
     * Holds a nested binding object, not a view; its root is the view found under the
     * included-section id.
     */
    @NonNull
    public final LandingSectionBinding includedSection;

    @NonNull
    public final TextView title;

    /**
     * Both this field and headerContainer must be ConstraintLayout instances, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView caption;

    private LandingPageBinding(@NonNull LandingPageView rootView, @NonNull ImageView image,
            @NonNull LandingSectionBinding includedSection, @NonNull TextView title,
            @NonNull ConstraintLayout container, @NonNull ProgressBar progress,
            @NonNull EpoxyRecyclerView recyclerView, @NonNull ConstraintLayout headerContainer,
            @NonNull View divider, @NonNull TextView caption) {
        this.rootView = rootView;
        this.image = image;
        this.includedSection = includedSection;
        this.title = title;
        this.container = container;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.headerContainer = headerContainer;
        this.divider = divider;
        this.caption = caption;
    }

    @Override
    @NonNull
    public LandingPageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LandingPageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = 2131362509;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131362510;
            // Looked up as a plain View because it is only handed to the nested binding, which
            // does its own typing of the subtree.
            View includedSection = ViewBindings.findChildViewById(rootView, id);
            if (includedSection == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so whatever LandingSectionBinding.bind does with
            // the subtree happens even if a later id here turns out to be missing.
            LandingSectionBinding binding_includedSection = LandingSectionBinding.bind(includedSection);

            id = 2131362511;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362512;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362513;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362514;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362515;
            ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = 2131362516;
            // Accepted as any View class, the same way as the image and text children are checked
            // only for presence and type.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362517;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw included view; the root must be a
            // LandingPageView, or the cast throws ClassCastException.
            return new LandingPageBinding((LandingPageView) rootView, image, binding_includedSection,
                    title, container, progress, recyclerView, headerContainer, divider, caption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
