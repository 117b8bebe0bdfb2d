/*
 * Binds an already inflated splash root, typed as SplashView, to its Lottie animation, its logo
 * view and its message text. bind looks up the three ids in order. It returns the binding when all
 * exist and otherwise throws with the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanroren.android.R;
import com.lanroren.android.root.splash.SplashView;

/**
 * Binding of rib_splash.xml: the animation, the logo and the name message.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final SplashView rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final View logo;

  @NonNull
  public final TextView message;

  private SplashBinding(@NonNull SplashView rootView, @NonNull LottieAnimationView animation,
      @NonNull View logo, @NonNull TextView message) {
    this.rootView = rootView;
    this.animation = animation;
    this.logo = logo;
    this.message = message;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }
      id = R.id.logo;
      // logo is kept as a plain View, so any view type with this id is accepted.
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // The SplashView cast is applied only after the children are found, so getRoot returns the
      // concrete type without callers casting.
      return new SplashBinding((SplashView) rootView, animation, logo, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public SplashView getRoot() {
    return rootView;
  }
}
