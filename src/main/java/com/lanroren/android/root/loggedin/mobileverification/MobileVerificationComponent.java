/*
 * Builds the dependency graph for the mobile verification screen with Dagger's runtime helpers. A
 * caller takes a builder, supplies the fragment, view, two flags and the parent component, then
 * calls build, which checks every input and creates a ComponentImpl. The component uses the view
 * as the presenter and holds a lazily built router that points back at the component. It fills the
 * fragment's fields through the static setters of MobileVerificationFragment_MembersInjector.
 * Services such as the user repository and analytics are read from the parent component on each
 * injection, while the two flags are copied from the builder.
 */
package com.lanroren.android.root.loggedin.mobileverification;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MobileVerificationComponent {

  /**
   * Private, so builder() is the only way in.
   */
  private MobileVerificationComponent() {
  }

  /**
   * Returns a fresh builder on every call, so separate screens never share builder state.
   */
  public static MobileVerificationBuilder.Component.Builder builder() {
    return new BuilderImpl();
  }

  /**
   * Each built component gets its own graph; the parent, flags and providers set in the
   * constructor stay fixed for its lifetime.
   */
  private static final class ComponentImpl implements MobileVerificationBuilder.Component {

    private final MobileVerificationBuilder.ParentComponent parentComponent;

    private final Boolean overlayMode;

    private final Boolean fromOnboarding;

    /**
     * Field initialisers run before the constructor body, so self is already set when initialize
     * wraps it in componentProvider.
     */
    private final ComponentImpl self = this;

    private Provider presenterProvider;

    private Provider fragmentProvider;

    private Provider viewInstanceProvider;

    private Provider componentProvider;

    private Provider routerProvider;

    /**
     * Order matters: each create call stores the provider reference it is given.
     * viewInstanceProvider, componentProvider and fragmentProvider must therefore be assigned
     * before they are passed on, or null would be stored in their place.
     */
    private void initialize(MobileVerificationBuilder.ParentComponent parentComponent,
        MobileVerificationFragment fragmentInstance, MobileVerificationView viewInstance,
        Boolean overlayMode, Boolean fromOnboarding) {
      viewInstanceProvider = InstanceFactory.create(viewInstance);
      // The presenter is the view object itself, and DoubleCheck caches the first get so every
      // presenter lookup returns that same instance.
      presenterProvider = DoubleCheck.provider(viewInstanceProvider);
      componentProvider = InstanceFactory.create(self);
      fragmentProvider = InstanceFactory.create(fragmentInstance);
      // The router is built on the first router() call and then cached; it receives this
      // component, the view and the fragment.
      routerProvider = DoubleCheck.provider(
          MobileVerificationRouter_Factory.create(componentProvider, viewInstanceProvider,
              fragmentProvider));
    }

    /**
     * Each parent accessor result goes through checkNotNullFromComponent, which throws
     * NullPointerException when the parent returns null, so injection stops at the first missing
     * service.
     */
    private MobileVerificationFragment injectFragment(
        MobileVerificationFragment fragmentInstance) {
      // The base Interactor presenter and the fragment's own presenter field both get the same
      // cached view instance.
      Interactor_MembersInjector.injectPresenter(fragmentInstance,
          (MobileVerificationFragment.MobileVerificationPresenter) presenterProvider.get());
      MobileVerificationFragment_MembersInjector
          .setPresenter(fragmentInstance,
              (MobileVerificationFragment.MobileVerificationPresenter) presenterProvider.get());
      MobileVerificationFragment_MembersInjector.setUserStatusStream(fragmentInstance,
          checkNotNullFromComponent(parentComponent.userStatusStream()));
      MobileVerificationFragment_MembersInjector.setUserRepository(fragmentInstance,
          checkNotNullFromComponent(parentComponent.userRepository()));
      MobileVerificationFragment_MembersInjector.setSchedulerProvider(fragmentInstance,
          checkNotNullFromComponent(parentComponent.schedulerProvider()));
      MobileVerificationFragment_MembersInjector.setRefreshUserStream(fragmentInstance,
          checkNotNullFromComponent(parentComponent.refreshUserStream()));
      MobileVerificationFragment_MembersInjector.setAndroidEventsService(fragmentInstance,
          checkNotNullFromComponent(parentComponent.androidEventsService()));
      // The stored Boolean is unboxed here; build already rejected null, so the unboxing cannot
      // throw.
      MobileVerificationFragment_MembersInjector.setOverlayMode(fragmentInstance, overlayMode);
      MobileVerificationFragment_MembersInjector.setFromOnboarding(fragmentInstance, fromOnboarding);
      MobileVerificationFragment_MembersInjector.setFirebaseAnalytics(fragmentInstance,
          checkNotNullFromComponent(parentComponent.firebaseAnalytics()));
      MobileVerificationFragment_MembersInjector.setConfigStream(fragmentInstance,
          checkNotNullFromComponent(parentComponent.configStream()));
      MobileVerificationFragment_MembersInjector
          .setContext(fragmentInstance, checkNotNullFromComponent(parentComponent.context()));
      MobileVerificationFragment_MembersInjector.setListener(fragmentInstance,
          checkNotNullFromComponent(parentComponent.verificationListener()));
      return fragmentInstance;
    }

    @Override
    public MobileVerificationRouter router() {
      return (MobileVerificationRouter) routerProvider.get();
    }

    public void inject(MobileVerificationFragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public void inject(Interactor interactor) {
      // Throws ClassCastException for any interactor that is not a MobileVerificationFragment.
      inject((MobileVerificationFragment) interactor);
    }

    /**
     * Fields are stored first and initialize runs after, so the providers can be used only once
     * the constructor returns.
     */
    private ComponentImpl(MobileVerificationBuilder.ParentComponent parentComponent,
        MobileVerificationFragment fragmentInstance, MobileVerificationView viewInstance,
        Boolean overlayMode, Boolean fromOnboarding) {
      this.parentComponent = parentComponent;
      this.overlayMode = overlayMode;
      this.fromOnboarding = fromOnboarding;

      initialize(parentComponent, fragmentInstance, viewInstance, overlayMode, fromOnboarding);
    }
  }

  /**
   * A mutable builder meant for one use; each setter overwrites the previous value and returns
   * this for chaining.
   */
  private static final class BuilderImpl implements MobileVerificationBuilder.Component.Builder {

    private MobileVerificationFragment fragment;

    private MobileVerificationView view;

    private Boolean overlayMode;

    private Boolean fromOnboarding;

    private MobileVerificationBuilder.ParentComponent parentComponent;

    /**
     * Throws IllegalStateException for the first missing input, checked in the order fragment,
     * view, overlayMode, fromOnboarding, parentComponent. For example, a builder given everything
     * except view fails at the view check.
     */
    @Override
    public MobileVerificationBuilder.Component build() {
      checkBuilderRequirement(fragment, MobileVerificationFragment.class);
      checkBuilderRequirement(view, MobileVerificationView.class);
      checkBuilderRequirement(overlayMode, Boolean.class);
      checkBuilderRequirement(fromOnboarding, Boolean.class);
      checkBuilderRequirement(parentComponent, MobileVerificationBuilder.ParentComponent.class);

      return new ComponentImpl(parentComponent, fragment, view, overlayMode, fromOnboarding);
    }

    @Override
    public BuilderImpl interactor(MobileVerificationFragment fragment) {
      this.fragment = checkNotNull(fragment);
      return this;
    }

    @Override
    public BuilderImpl isOverlay(boolean overlayMode) {
      // The boolean is autoboxed into a Boolean, so the field stays null only until this setter is
      // called, which is how build tells an unset flag from false.
      this.overlayMode = checkNotNull(overlayMode);
      return this;
    }

    @Override
    public BuilderImpl isFromOnboarding(boolean fromOnboarding) {
      this.fromOnboarding = checkNotNull(fromOnboarding);
      return this;
    }

    @Override
    public BuilderImpl dependencies(MobileVerificationBuilder.ParentComponent component) {
      this.parentComponent = checkNotNull(component);
      return this;
    }

    @Override
    public BuilderImpl view(MobileVerificationView view) {
      this.view = checkNotNull(view);
      return this;
    }
  }
}
