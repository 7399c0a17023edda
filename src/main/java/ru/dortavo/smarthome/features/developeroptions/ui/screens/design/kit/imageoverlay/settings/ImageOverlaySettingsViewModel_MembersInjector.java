/*
 * Sets the router and logs manager on an ImageOverlaySettingsViewModel built elsewhere. It leaves
 * the resources and the state holder alone because those are constructor arguments handled by the
 * factory. create() wraps the constructor and returns the instance typed as MembersInjector.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ImageOverlaySettingsViewModel_MembersInjector implements MembersInjector<ImageOverlaySettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ImageOverlaySettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ImageOverlaySettingsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ImageOverlaySettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ImageOverlaySettingsViewModel instance) {
    // These are the same two calls, in the same order, as in the factory's get(). Objects built by
    // either path therefore end up with the same base-class members set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
