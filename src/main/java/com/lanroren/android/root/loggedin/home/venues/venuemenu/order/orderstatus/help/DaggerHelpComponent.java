/*
 * Builds the object graph for the help screen under an order's status. A builder collects the
 * fragment, view, venue and parent dependencies, and refuses to build until all four are set. It
 * then hands them to a component that injects the fragment and serves a presenter. The view is
 * wrapped so every lookup returns one instance. The presenter is created on first request and
 * reused after, with the component itself passed in as its dependencies.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.brivobex.data.venue.entity.VenueEntity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerHelpComponent {
    private DaggerHelpComponent() {
    }

    /**
     * Returns a fresh builder on each call, so every built component has its own cached view and
     * presenter.
     */
    public static HelpComponentImpl.OnboardingComponent.Builder builder() {
        return new HelpComponentBuilder();
    }

    /**
     * Collects the four required inputs. Each setter rejects null at once and returns the same
     * builder for chaining, so setters can run in any order and a later call overwrites an earlier
     * value.
     */
    private static final class HelpComponentBuilder implements HelpComponentImpl.OnboardingComponent.Builder {
        private HelpFragment fragment;

        private HelpComponentImpl.HelpDependencies dependencies;

        private VenueEntity venue;

        private HelpView view;

        @Override
        public HelpComponentImpl.OnboardingComponent build() {
            // Fails with IllegalStateException naming the first missing input, checked in the
            // order fragment, view, venue, dependencies; a builder given only a fragment reports
            // the view.
            Preconditions.checkBuilderRequirement(fragment, HelpFragment.class);
            Preconditions.checkBuilderRequirement(view, HelpView.class);
            Preconditions.checkBuilderRequirement(venue, VenueEntity.class);
            Preconditions.checkBuilderRequirement(dependencies, HelpComponentImpl.HelpDependencies.class);
            return new OnboardingComponentImpl(dependencies, fragment, view, venue);
        }

        @Override
        public HelpComponentBuilder setFragment(HelpFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public HelpComponentBuilder setDependencies(HelpComponentImpl.HelpDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public HelpComponentBuilder setVenue(VenueEntity venue) {
            this.venue = Preconditions.checkNotNull(venue);
            return this;
        }

        @Override
        public HelpComponentBuilder setView(HelpView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Holds providers created once in the constructor. Dependencies is kept for fragment
     * injection, which reads the parent's context, navigator and streams afresh on every inject
     * call.
     */
    private static final class OnboardingComponentImpl implements HelpComponentImpl.OnboardingComponent {
        private final HelpComponentImpl.HelpDependencies dependencies;

        /**
         * Alias for this used in initialize, so the component can be handed to the presenter
         * factory as its own dependencies object.
         */
        private final OnboardingComponentImpl self = this;

        private Provider viewProvider;

        private Provider viewSingleton;

        private Provider dependenciesProvider;

        private Provider presenterProvider;

        private Provider fragmentProvider;

        private final VenueEntity venue;

        private void initialize(final HelpComponentImpl.HelpDependencies dependencies, final HelpFragment fragment,
                final HelpView view,
                final VenueEntity venue) {
            this.viewProvider = InstanceFactory.create(view);
            // DoubleCheck caches the first value, so both presenter slots in the fragment receive
            // the same view object.
            this.viewSingleton = DoubleCheck.provider(viewProvider);
            // Supplies this component as the presenter's dependencies, letting the presenter reach
            // what the component exposes.
            this.dependenciesProvider = InstanceFactory.create(self);
            this.fragmentProvider = InstanceFactory.create(fragment);
            // Built last because it reads dependenciesProvider, viewProvider and fragmentProvider.
            // DoubleCheck makes the first presenter() call create the presenter and every later
            // call return it.
            this.presenterProvider = DoubleCheck.provider(HelpPresenter_Factory.create(dependenciesProvider,
                    viewProvider,
                    fragmentProvider));
        }

        /**
         * Injects the same view into both the presenter slot and through Interactor_MembersInjector, so the fragment and
         * that call see one object. Values taken from dependencies are checked for null as they
         * are injected.
         */
        private HelpFragment injectFragment(HelpFragment instance) {
            Interactor_MembersInjector.injectPresenter(instance, (HelpFragment.Presenter) viewSingleton.get());
            HelpFragment_MembersInjector.injectPresenter(instance, (HelpFragment.Presenter) viewSingleton.get());
            HelpFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
            HelpFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.getNavigator()));
            HelpFragment_MembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(dependencies.getConfigStream()));
            HelpFragment_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.getAndroidEvents()));
            HelpFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream()));
            // Comes straight from the builder without a further check; setVenue already rejected
            // null.
            HelpFragment_MembersInjector.injectVenue(instance, venue);
            return instance;
        }

        @Override
        public HelpPresenter presenter() {
            // The cast is needed because the providers are raw types; the factory's get() returns
            // a HelpPresenter.
            return (HelpPresenter) presenterProvider.get();
        }

        public void inject(HelpFragment fragment) {
            injectFragment(fragment);
        }

        @Override
        public void inject(Interactor interactor) {
            // Casts to HelpFragment, so passing any other Interactor throws ClassCastException.
            inject((HelpFragment) interactor);
        }

        private OnboardingComponentImpl(final HelpComponentImpl.HelpDependencies dependencies,
                final HelpFragment fragment,
                final HelpView view,
                final VenueEntity venue) {
            this.dependencies = dependencies;
            this.venue = venue;
            // Fields are assigned before initialize runs, though initialize itself uses only its
            // parameters and self.
            initialize(dependencies, fragment, view, venue);
        }
    }
}
