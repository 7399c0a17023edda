/*
 * Builds WifiListViewModel objects for Dagger in two stages. First the constructor receives the
 * context, the scan cache and the resources provider, and then the router and logs manager are set
 * on the finished object through BaseViewModel_MembersInjector. All five providers are read on
 * every get(), so each call yields a separate, fully injected view model. newInstance() covers
 * only the constructor stage, so an object it returns still lacks its router and logs manager.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class WifiListViewModel_Factory implements Factory<WifiListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<WifiScanCache> cacheProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public WifiListViewModel_Factory(Provider<Context> contextProvider,
      Provider<WifiScanCache> cacheProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public WifiListViewModel get() {
    WifiListViewModel instance = newInstance(contextProvider.get(), cacheProvider.get(), resourcesProvider.get());
    // Member injection runs only after the constructor has returned, so code inside the
    // WifiListViewModel constructor cannot rely on the router or logs manager being set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static WifiListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WifiScanCache> cacheProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new WifiListViewModel_Factory(contextProvider, cacheProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  public static WifiListViewModel newInstance(Context context, WifiScanCache cache,
      ResourcesProvider resourcesProvider) {
    return new WifiListViewModel(context, cache, resourcesProvider);
  }
}
