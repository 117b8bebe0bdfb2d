/*
 * Dagger members injector that fills five fields of an existing RoktImplementation. The
 * constructor stores one provider per dependency, and injectMembers fetches a value from each
 * provider and writes it through the matching static inject method. Those static methods can also
 * be called on their own to set a single field. Because they assign the fields directly from this
 * package, those RoktImplementation fields cannot be private.
 */
package com.raltetia.roktsdk.internal.widget;

import com.raltetia.roktsdk.internal.requestutils.CloseRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoktImplementation_MembersInjector implements MembersInjector<RoktImplementation> {
    private final Provider<ActivityObserver> activityObserverProvider;
    private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;
    private final Provider<CloseRequestHandler> closeRequestHandlerProvider;
    private final Provider<ExecuteRequestHandler> executeRequestHandlerProvider;
    private final Provider<InitRequestHandler> initRequestHandlerProvider;

    /**
     * Parameters arrive in a different order from the field declarations (observer, init, execute,
     * close, repository); create and any caller must keep this order, because every parameter has
     * a different generic type only at compile time.
     */
    public RoktImplementation_MembersInjector(Provider<ActivityObserver> activityObserverProvider, Provider<InitRequestHandler> initRequestHandlerProvider, Provider<ExecuteRequestHandler> executeRequestHandlerProvider, Provider<CloseRequestHandler> closeRequestHandlerProvider, Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        this.activityObserverProvider = activityObserverProvider;
        this.initRequestHandlerProvider = initRequestHandlerProvider;
        this.executeRequestHandlerProvider = executeRequestHandlerProvider;
        this.closeRequestHandlerProvider = closeRequestHandlerProvider;
        this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    }

    /**
     * Static entry point for the generated component; it only forwards to the constructor with the
     * same argument order.
     */
    public static MembersInjector<RoktImplementation> create(Provider<ActivityObserver> activityObserverProvider, Provider<InitRequestHandler> initRequestHandlerProvider, Provider<ExecuteRequestHandler> executeRequestHandlerProvider, Provider<CloseRequestHandler> closeRequestHandlerProvider, Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        return new RoktImplementation_MembersInjector(activityObserverProvider, initRequestHandlerProvider, executeRequestHandlerProvider, closeRequestHandlerProvider, applicationStateRepositoryProvider);
    }

    /**
     * Plain field assignment with no null check, so passing null clears the field.
     */
    public static void injectActivityObserver(RoktImplementation roktImplementation, ActivityObserver activityObserver) {
        roktImplementation.activityObserver = activityObserver;
    }

    public static void injectApplicationStateRepository(RoktImplementation roktImplementation, ApplicationStateRepository applicationStateRepository) {
        roktImplementation.applicationStateRepository = applicationStateRepository;
    }

    public static void injectCloseRequestHandler(RoktImplementation roktImplementation, CloseRequestHandler closeRequestHandler) {
        roktImplementation.closeRequestHandler = closeRequestHandler;
    }

    public static void injectExecuteRequestHandler(RoktImplementation roktImplementation, ExecuteRequestHandler executeRequestHandler) {
        roktImplementation.executeRequestHandler = executeRequestHandler;
    }

    public static void injectInitRequestHandler(RoktImplementation roktImplementation, InitRequestHandler initRequestHandler) {
        roktImplementation.initRequestHandler = initRequestHandler;
    }

    /**
     * Calls get on each provider once per call, so calling injectMembers again may replace the
     * fields with new instances unless the providers are scoped. A provider that throws leaves the
     * earlier fields already set and the later ones untouched.
     */
    @Override
    public void injectMembers(RoktImplementation roktImplementation) {
        injectActivityObserver(roktImplementation, this.activityObserverProvider.get());
        injectInitRequestHandler(roktImplementation, this.initRequestHandlerProvider.get());
        injectExecuteRequestHandler(roktImplementation, this.executeRequestHandlerProvider.get());
        injectCloseRequestHandler(roktImplementation, this.closeRequestHandlerProvider.get());
        injectApplicationStateRepository(roktImplementation, this.applicationStateRepositoryProvider.get());
    }
}
