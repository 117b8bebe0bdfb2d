/*
 * Binds a root that must be an OnboardingView and needs just one child, the onboarding_back image.
 * OnboardingBinding looks up that same id first and then needs seven more views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedout.onboarding.OnboardingView;

/**
 * Binding of onboarding_splash.xml: the sign-up choices, of which only the back button is in the layout.
 */
public final class FallbackOnboardingBinding implements ViewBinding {
  @NonNull
  private final OnboardingView rootView;

  @NonNull
  public final ImageView onboardingRibBack;

  private FallbackOnboardingBinding(@NonNull OnboardingView rootView, @NonNull ImageView onboardingRibBack) {
    this.rootView = rootView;
    this.onboardingRibBack = onboardingRibBack;
  }

  @NonNull
  public static FallbackOnboardingBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.onboarding_back;
      ImageView onboardingRibBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingRibBack == null) {
        break missingId;
      }
      // The cast to OnboardingView runs only after the lookup succeeded, so a missing back button
      // is reported before a wrong root type.
      return new FallbackOnboardingBinding((OnboardingView) rootView, onboardingRibBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public OnboardingView getRoot() {
    return rootView;
  }
}
