/*
 * Builds SolutionsViewModel instances for Dagger. It keeps four providers. The analytics tracker
 * and external screens go to the constructor. The router and logs manager are set afterwards
 * through the base view model's member injector. Every get() call yields a new view model and
 * calls each provider once.
 */
package ru.dortavo.smarthome.features.solutions.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.solutions.SolutionsDependencies;

public final class SolutionsViewModel_Factory implements Factory<SolutionsViewModel> {
    private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

    private final Provider<SolutionsDependencies.ExternalScreens> externalScreensProvider;

    private final Provider<Router> routerProvider;

    private final Provider<LogsManager> logsManagerProvider;

    public SolutionsViewModel_Factory(
            Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
            Provider<SolutionsDependencies.ExternalScreens> externalScreensProvider,
            Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
        this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
        this.externalScreensProvider = externalScreensProvider;
        this.routerProvider = routerProvider;
        this.logsManagerProvider = logsManagerProvider;
    }

    @Override
    public SolutionsViewModel get() {
        // Construction must come first. The two injectRouter and injectLogsManager calls then fill
        // fields declared on the base class, so the instance is complete only after both lines
        // run.
        SolutionsViewModel instance = newInstance(analyticsEventTrackerProvider.get(), externalScreensProvider.get());
        BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
        BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that only stores the providers. No provider is called until get() runs.
     */
    public static SolutionsViewModel_Factory create(
            Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
            Provider<SolutionsDependencies.ExternalScreens> externalScreensProvider,
            Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
        return new SolutionsViewModel_Factory(analyticsEventTrackerProvider, externalScreensProvider, routerProvider, logsManagerProvider);
    }

    /**
     * Runs only the constructor and does no member injection. A caller using it directly must
     * still supply the router and logs manager, for example through
     * SolutionsViewModel_MembersInjector, or those base fields stay unset.
     */
    public static SolutionsViewModel newInstance(AnalyticsEventTracker analyticsEventTracker,
            SolutionsDependencies.ExternalScreens externalScreens) {
        return new SolutionsViewModel(analyticsEventTracker, externalScreens);
    }
}
