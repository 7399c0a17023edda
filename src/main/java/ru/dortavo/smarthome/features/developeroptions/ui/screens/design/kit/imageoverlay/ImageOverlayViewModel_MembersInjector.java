/*
 * Sets the two base-class members, the router and the logs manager, on an ImageOverlayViewModel
 * that already exists, for Dagger's members-injection path. The state holder is not handled here
 * because it is a constructor argument that only the factory supplies. create() just wraps the
 * constructor.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ImageOverlayViewModel_MembersInjector implements MembersInjector<ImageOverlayViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ImageOverlayViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ImageOverlayViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ImageOverlayViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ImageOverlayViewModel instance) {
    // The router goes in before the logs manager, the same order
    // ImageOverlayViewModel_Factory.get() uses, and both providers are read anew on each call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
