/*
 * Hand-assembles the profile screen's dependency graph in Dagger's generated style. The builder
 * collects a ProfileInteractor, a ProfileView and a ProfileDependencies parent, and build() makes
 * a ProfileComponentImpl only once all three are set. That component lazily creates one
 * ProfileController through ProfilePresenterFactory. It builds it from itself, the view, the
 * parent's full-screen view and the interactor. Separately, inject() writes the view and objects
 * read from the parent onto a ProfileInteractor via ProfileMembersInjector.
 */
package com.lanroren.android.root.loggedin.profile;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.loggedin.profile.ProfileBuilder.ProfileComponent;
import com.lanroren.android.root.loggedin.profile.ProfileBuilder.ProfileComponent.Builder;
import com.lanroren.android.root.loggedin.profile.ProfileBuilder.ProfileDependencies;
import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileComponentFactory {
  private ProfileComponentFactory() {
  }

  /**
   * Returns a new, empty builder on each call.
   */
  public static Builder builder() {
    return new ProfileComponentBuilder();
  }

  /**
   * Setters work in any order, and a repeated call replaces the earlier value. A null argument
   * throws NullPointerException immediately rather than at build time.
   */
  private static final class ProfileComponentBuilder implements Builder {
    private ProfileInteractor target;

    private ProfileView profileView;

    private ProfileDependencies parentComponent;

    @Override
    public ProfileComponent build() {
      // Checked in the order interactor, view, dependencies, and the first missing one raises
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(target, ProfileInteractor.class);
      Preconditions.checkBuilderRequirement(profileView, ProfileView.class);
      Preconditions.checkBuilderRequirement(parentComponent, ProfileDependencies.class);
      return new ProfileComponentImpl(parentComponent, target, profileView);
    }

    @Override
    public ProfileComponentBuilder interactor(ProfileInteractor target) {
      this.target = Preconditions.checkNotNull(target);
      return this;
    }

    @Override
    public ProfileComponentBuilder dependencies(ProfileDependencies parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public ProfileComponentBuilder view(ProfileView profileView) {
      this.profileView = Preconditions.checkNotNull(profileView);
      return this;
    }
  }

  private static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileDependencies parentComponent;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize wraps it as the component provider.
     */
    private final ProfileComponentImpl profileComponentImpl = this;

    private Provider<ProfileView> profileViewInstanceProvider;

    private Provider<ProfileView> profileViewProvider;

    private Provider<ProfileComponent> profileComponentProvider;

    private Provider<FullScreenView> fullScreenViewProvider;

    private Provider<ProfileInteractor> profileInteractorProvider;

    private Provider<ProfileController> profileControllerProvider;

    private ProfileComponentImpl(ProfileDependencies parentComponent, ProfileInteractor target,
        ProfileView profileView) {

      this.parentComponent = parentComponent;
      initialize(parentComponent, target, profileView);
    }

    private void initialize(final ProfileDependencies parentComponent,
        final ProfileInteractor target, final ProfileView profileView) {
      this.profileViewInstanceProvider = InstanceFactory.create(profileView);
      // The view also serves as the interactor's presenter.
      this.profileViewProvider = DoubleCheck.provider(profileViewInstanceProvider);
      this.profileComponentProvider = InstanceFactory.create(profileComponentImpl);
      // Not memoized, so each get asks the parent again. Only the controller factory below uses
      // it, and that factory runs once per component.
      this.fullScreenViewProvider = new ProfileViewUtilProvider(parentComponent);
      this.profileInteractorProvider = InstanceFactory.create(target);
      // DoubleCheck caches the first result, so the first controller() call builds the
      // ProfileController and later calls return that same instance.
      this.profileControllerProvider = DoubleCheck.provider(ProfilePresenterFactory.create(profileComponentProvider, profileViewInstanceProvider, fullScreenViewProvider, profileInteractorProvider));
    }

    @Override
    public ProfileController controller() {
      return profileControllerProvider.get();
    }

    public void injectProfile(ProfileInteractor profileInteractor) {
      injectProfileInteractor(profileInteractor);
    }

    @Override
    public void inject(Interactor profileInteractor) {
      // Throws ClassCastException if handed any Interactor that is not a ProfileInteractor.
      injectProfile((ProfileInteractor) profileInteractor);
    }

    /**
     * Sets fields in this order and re-reads the parent on every call. A null from a parent method
     * throws NullPointerException after the earlier fields were already written. Injecting the
     * same interactor again overwrites every field.
     */
    private ProfileInteractor injectProfileInteractor(ProfileInteractor instance) {
      // The same view fills both the RIBs Interactor base presenter and the profile interactor's
      // own presenter field.
      Interactor_MembersInjector.injectPresenter(instance, profileViewProvider.get());
      ProfileMembersInjector.injectPresenter(instance, profileViewProvider.get());
      // The parent methods pair with the setters as follows: androidEventsService() via
      // injectNavigator, backListener() via injectViewModel, schedulerProvider() via
      // injectAnalytics, userStatusStream() via injectSettings and stateRelay() via
      // injectLoginHelper.
      ProfileMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(parentComponent.androidEventsService()));
      ProfileMembersInjector.injectViewModel(instance, Preconditions.checkNotNullFromComponent(parentComponent.backListener()));
      ProfileMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider()));
      ProfileMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(parentComponent.userRepository()));
      ProfileMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(parentComponent.userStatusStream()));
      ProfileMembersInjector.injectLoginHelper(instance, Preconditions.checkNotNullFromComponent(parentComponent.stateRelay()));
      ProfileMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(parentComponent.context()));
      return instance;
    }

    /**
     * Turns a null from the parent's fullScreenView() into NullPointerException on each get.
     */
    private static final class ProfileViewUtilProvider implements Provider<FullScreenView> {
      private final ProfileDependencies parentComponent;

      ProfileViewUtilProvider(ProfileDependencies parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.fullScreenView());
      }
    }
  }
}
