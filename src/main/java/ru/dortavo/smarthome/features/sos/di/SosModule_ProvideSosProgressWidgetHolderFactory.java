/*
 * Binds SosProgressWidgetHolder to SosModule's provider method. The factory holds the module and
 * six providers: locations repository, SOS status use case, SOS service interactor, router,
 * analytics tracker and resources provider. Each get() resolves all six in that order, hands them
 * to module.provideSosProgressWidgetHolder, and rejects a null result. Whether repeated calls
 * return distinct holders depends on the module method and on how the graph scopes this binding,
 * not on this class.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.sos.domain.SosServiceInteractor;
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase;
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolder;

public final class SosModule_ProvideSosProgressWidgetHolderFactory implements Factory<SosProgressWidgetHolder> {
    /**
     * One module instance serves every holder this factory produces.
     */
    private final SosModule module;

    private final Provider<LocationsRepository> locationsRepositoryProvider;

    private final Provider<SosStatusUseCase> sosStatusUseCaseProvider;

    /**
     * Named interactorProvider rather than after its type, and passed to the module in third
     * position as interactor.
     */
    private final Provider<SosServiceInteractor> interactorProvider;

    private final Provider<Router> routerProvider;

    private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

    private final Provider<ResourcesProvider> resourcesProvider;

    public SosModule_ProvideSosProgressWidgetHolderFactory(SosModule module,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<SosStatusUseCase> sosStatusUseCaseProvider,
            Provider<SosServiceInteractor> interactorProvider, Provider<Router> routerProvider,
            Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
            Provider<ResourcesProvider> resourcesProvider) {
        this.module = module;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.sosStatusUseCaseProvider = sosStatusUseCaseProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public SosProgressWidgetHolder get() {
        // All six dependencies are resolved, left to right, before the module method runs. A
        // failure in, say, the router provider means the analytics and resources providers are
        // never asked.
        return provideSosProgressWidgetHolder(module, locationsRepositoryProvider.get(), sosStatusUseCaseProvider.get(), interactorProvider.get(), routerProvider.get(), analyticsEventTrackerProvider.get(), resourcesProvider.get());
    }

    /**
     * Construction does no work beyond storing references. Dependency cycles or missing bindings
     * surface only when get() is called.
     */
    public static SosModule_ProvideSosProgressWidgetHolderFactory create(SosModule module,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<SosStatusUseCase> sosStatusUseCaseProvider,
            Provider<SosServiceInteractor> interactorProvider, Provider<Router> routerProvider,
            Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
            Provider<ResourcesProvider> resourcesProvider) {
        return new SosModule_ProvideSosProgressWidgetHolderFactory(module, locationsRepositoryProvider, sosStatusUseCaseProvider, interactorProvider, routerProvider, analyticsEventTrackerProvider, resourcesProvider);
    }

    /**
     * Arguments go to the module in the order written, from locations repository through resources
     * provider. This static entry point lets callers with resolved dependencies skip the provider
     * layer but keep the null check.
     */
    public static SosProgressWidgetHolder provideSosProgressWidgetHolder(SosModule module,
            LocationsRepository locationsRepository, SosStatusUseCase sosStatusUseCase,
            SosServiceInteractor interactor, Router router,
            AnalyticsEventTracker analyticsEventTracker, ResourcesProvider resourcesProvider) {
        // checkNotNullFromProvides turns a null returned by the module into an immediate
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSosProgressWidgetHolder(locationsRepository, sosStatusUseCase, interactor, router, analyticsEventTracker, resourcesProvider));
    }
}
