/*
 * Binds the referrals screen, rooted at the referrals view class, to a TabLayout, a toolbar and a
 * ViewPager. bind finds the tabs, the toolbar and the pager in that order, and throws naming the
 * first missing id. getReferralsRibViewPager returns the same pager held in the pager field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.referrals.ReferralsView;
import com.lanroren.android.util.views.BrivoBexToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ReferralsBinding implements ViewBinding {
    @NonNull
    private final ReferralsView rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final BrivoBexToolbar toolbar;

    /**
     * Found under R.id.referralsPager. The getter at the end of the class returns this same
     * instance.
     */
    @NonNull
    public final ViewPager pager;

    private ReferralsBinding(@NonNull ReferralsView rootView, @NonNull TabLayout tabs,
                             @NonNull BrivoBexToolbar toolbar, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ReferralsView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.referralsTabs;
            // A Material TabLayout is expected; a different widget under referralsTabs fails with
            // ClassCastException here.
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.referralsToolbar;
            BrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.referralsPager;
            // This is the androidx.viewpager ViewPager. A ViewPager2 under this id would fail the
            // cast, since it is not a subclass.
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root cast runs last, only after tabs, toolbar and pager have all been found.
            return new ReferralsBinding((ReferralsView) rootView, tabs, toolbar, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The pager that holds the friend and store referral pages. */
    @NonNull
    public ViewPager getReferralsRibViewPager() {
        return pager;
    }
}
