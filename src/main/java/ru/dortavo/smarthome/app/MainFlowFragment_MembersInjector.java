/*
 * Fills the injectable fields of a MainFlowFragment that was created elsewhere. injectMembers
 * first sets the two base-fragment members, the view-model factory and the logs manager, through
 * BaseFragment_MembersInjector. It then assigns five fragment fields directly through this class's
 * static inject methods. Those methods write straight into the fields without checks, so the
 * fields must be visible from this package. Each method can also be called on its own to set a
 * single field.
 */
package ru.dortavo.smarthome.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.app.mainflow.tab.MainFlowTabsConfigFactory;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesApi;

public final class MainFlowFragment_MembersInjector implements MembersInjector<MainFlowFragment> {
  private final Provider<ProviderViewModelFactory<MainFlowViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<BottomNavigationManager> bottomNavigationManagerProvider;

  private final Provider<MainFlowTabsConfigFactory> mainTabConfigFactoryProvider;

  /**
   * This provider is not resolved. The fragment receives the Provider itself, so a DevicesApi is
   * obtained only when fragment code calls get() on it.
   */
  private final Provider<DevicesApi> devicesApiProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public MainFlowFragment_MembersInjector(
      Provider<ProviderViewModelFactory<MainFlowViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<MainFlowTabsConfigFactory> mainTabConfigFactoryProvider,
      Provider<DevicesApi> devicesApiProvider, Provider<Router> routerProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.bottomNavigationManagerProvider = bottomNavigationManagerProvider;
    this.mainTabConfigFactoryProvider = mainTabConfigFactoryProvider;
    this.devicesApiProvider = devicesApiProvider;
    this.routerProvider = routerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<MainFlowFragment> create(
      Provider<ProviderViewModelFactory<MainFlowViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<BottomNavigationManager> bottomNavigationManagerProvider,
      Provider<MainFlowTabsConfigFactory> mainTabConfigFactoryProvider,
      Provider<DevicesApi> devicesApiProvider, Provider<Router> routerProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new MainFlowFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, bottomNavigationManagerProvider, mainTabConfigFactoryProvider, devicesApiProvider, routerProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(MainFlowFragment instance) {
    // Base-class members are set before the fragment's own fields. Each injectMembers call asks
    // six of the seven providers for a value again, so calling it twice replaces every field.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectBottomNavigationManager(instance, bottomNavigationManagerProvider.get());
    injectMainTabConfigFactory(instance, mainTabConfigFactoryProvider.get());
    injectDevicesApi(instance, devicesApiProvider);
    injectRouter(instance, routerProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  public static void injectBottomNavigationManager(MainFlowFragment instance,
      BottomNavigationManager bottomNavigationManager) {
    instance.bottomNavigationManager = bottomNavigationManager;
  }

  public static void injectMainTabConfigFactory(MainFlowFragment instance,
      MainFlowTabsConfigFactory mainTabConfigFactory) {
    instance.mainTabConfigFactory = mainTabConfigFactory;
  }

  /**
   * The field receives the Provider object itself, not a DevicesApi, which defers the lookup to
   * the fragment.
   */
  public static void injectDevicesApi(MainFlowFragment instance,
      Provider<DevicesApi> devicesApi) {
    instance.devicesApi = devicesApi;
  }

  public static void injectRouter(MainFlowFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectFeatureToggle(MainFlowFragment instance, FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
