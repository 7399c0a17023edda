/*
 * Sets the router and logs manager on a SolutionsViewModel that already exists. It does this by
 * delegating both writes to the base view model's member injector, which is the same pair of steps
 * the factory runs after construction.
 */
package ru.dortavo.smarthome.features.solutions.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SolutionsViewModel_MembersInjector implements MembersInjector<SolutionsViewModel> {
    private final Provider<Router> routerProvider;

    private final Provider<LogsManager> logsManagerProvider;

    public SolutionsViewModel_MembersInjector(Provider<Router> routerProvider,
            Provider<LogsManager> logsManagerProvider) {
        this.routerProvider = routerProvider;
        this.logsManagerProvider = logsManagerProvider;
    }

    public static MembersInjector<SolutionsViewModel> create(Provider<Router> routerProvider,
            Provider<LogsManager> logsManagerProvider) {
        return new SolutionsViewModel_MembersInjector(routerProvider, logsManagerProvider);
    }

    /**
     * Each call pulls fresh values from both providers. Injecting the same instance twice can
     * therefore replace its router and logs manager with different objects, depending on provider
     * scope.
     */
    @Override
    public void injectMembers(SolutionsViewModel instance) {
        BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    }
}
