/*
 * Builds ProfileRootViewModel instances. get() resolves a LocationsContentHolder, a
 * ProfileRootUiFactory, the snackbar holder, the analytics tracker and the network status
 * provider, then passes them to the constructor. It then sets the router and logs manager through
 * BaseViewModel_MembersInjector. The content holder and UI factory are themselves objects this
 * package builds, so resolving them here pulls in their own dependencies as well. create wraps
 * seven providers, and newInstance runs only the constructor.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolderImpl;

public final class ProfileRootViewModel_Factory implements Factory<ProfileRootViewModel> {
  /**
   * Each call to get() asks this provider for a content holder. Whether that is a new object or a
   * shared one depends on how the provider is scoped.
   */
  private final Provider<LocationsContentHolder> locationsHolderProvider;

  private final Provider<ProfileRootUiFactory> uiFactoryProvider;

  /**
   * LocationsContentHolder also receives a SnackbarEventsHolderImpl. Whether the view model and
   * its content holder share one instance depends on this provider's scope.
   */
  private final Provider<SnackbarEventsHolderImpl> snackbarHolderProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ProfileRootViewModel_Factory(Provider<LocationsContentHolder> locationsHolderProvider,
      Provider<ProfileRootUiFactory> uiFactoryProvider,
      Provider<SnackbarEventsHolderImpl> snackbarHolderProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.locationsHolderProvider = locationsHolderProvider;
    this.uiFactoryProvider = uiFactoryProvider;
    this.snackbarHolderProvider = snackbarHolderProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ProfileRootViewModel get() {
    // The five constructor dependencies are resolved in the constructor's parameter order.
    // Fetching the content holder and UI factory can trigger building their own dependency graphs.
    ProfileRootViewModel instance = newInstance(locationsHolderProvider.get(), uiFactoryProvider.get(), snackbarHolderProvider.get(), analyticsEventTrackerProvider.get(), networkStatusProvider.get());
    // The router and logs manager can only be set once the instance exists, so these injections
    // follow construction.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ProfileRootViewModel_Factory create(
      Provider<LocationsContentHolder> locationsHolderProvider,
      Provider<ProfileRootUiFactory> uiFactoryProvider,
      Provider<SnackbarEventsHolderImpl> snackbarHolderProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ProfileRootViewModel_Factory(locationsHolderProvider, uiFactoryProvider, snackbarHolderProvider, analyticsEventTrackerProvider, networkStatusProvider, routerProvider, logsManagerProvider);
  }

  /**
   * The returned view model still lacks its router and logs manager. Callers using this directly
   * must inject them, for example with ProfileRootViewModel_MembersInjector.
   */
  public static ProfileRootViewModel newInstance(LocationsContentHolder locationsHolder,
      ProfileRootUiFactory uiFactory, SnackbarEventsHolderImpl snackbarHolder,
      AnalyticsEventTracker analyticsEventTracker, NetworkStatusProvider networkStatusProvider) {
    return new ProfileRootViewModel(locationsHolder, uiFactory, snackbarHolder, analyticsEventTracker, networkStatusProvider);
  }
}
