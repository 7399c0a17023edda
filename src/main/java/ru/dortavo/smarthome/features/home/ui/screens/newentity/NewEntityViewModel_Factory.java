/*
 * Builds NewEntityViewModel objects in two stages. Four dependencies go to the constructor through
 * newInstance, and two more, the router and the logs manager, are set afterwards through
 * BaseViewModel_MembersInjector. All six arrive as Provider fields, set by the constructor or by
 * the static create method, and every get() call reads each provider once. The two steps after
 * construction match what NewEntityViewModel_MembersInjector.injectMembers does.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class NewEntityViewModel_Factory implements Factory<NewEntityViewModel> {
    private final Provider<FeatureToggle> featureToggleProvider;

    private final Provider<LocationsRepository> locationsRepositoryProvider;

    private final Provider<ResourcesProvider> resourcesProvider;

    private final Provider<NewEntityItemsBuilder> newEntityItemsBuilderProvider;

    private final Provider<Router> routerProvider;

    private final Provider<LogsManager> logsManagerProvider;

    public NewEntityViewModel_Factory(Provider<FeatureToggle> featureToggleProvider,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<ResourcesProvider> resourcesProvider,
            Provider<NewEntityItemsBuilder> newEntityItemsBuilderProvider,
            Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
        this.featureToggleProvider = featureToggleProvider;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.newEntityItemsBuilderProvider = newEntityItemsBuilderProvider;
        this.routerProvider = routerProvider;
        this.logsManagerProvider = logsManagerProvider;
    }

    @Override
    public NewEntityViewModel get() {
        // Only the first four providers feed the constructor; routerProvider and
        // logsManagerProvider are read after the object exists.
        NewEntityViewModel instance = newInstance(featureToggleProvider.get(), locationsRepositoryProvider.get(), resourcesProvider.get(), newEntityItemsBuilderProvider.get());
        // The router is injected before the logs manager, and the instance is returned only after
        // both are set, so code that receives it from get() sees both members filled.
        BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
        return instance;
    }

    public static NewEntityViewModel_Factory create(
            Provider<FeatureToggle> featureToggleProvider,
            Provider<LocationsRepository> locationsRepositoryProvider,
            Provider<ResourcesProvider> resourcesProvider,
            Provider<NewEntityItemsBuilder> newEntityItemsBuilderProvider,
            Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
        return new NewEntityViewModel_Factory(featureToggleProvider, locationsRepositoryProvider, resourcesProvider, newEntityItemsBuilderProvider, routerProvider, logsManagerProvider);
    }

    /**
     * Calling this directly gives a view model without the router and logs manager injection that
     * get() adds after construction.
     */
    public static NewEntityViewModel newInstance(FeatureToggle featureToggle,
            LocationsRepository locationsRepository, ResourcesProvider resourcesProvider,
            NewEntityItemsBuilder newEntityItemsBuilder) {
        return new NewEntityViewModel(featureToggle, locationsRepository, resourcesProvider, newEntityItemsBuilder);
    }
}
