/*
 * Builds ImageOverlayViewModel for Dagger in two steps. get() calls the constructor with an
 * OverlayImageStateHolder from its provider, then passes the new object to
 * BaseViewModel_MembersInjector to set the router and the logs manager. The three providers are
 * stored once, by the constructor or create(), and are asked again on every get().
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content.OverlayImageStateHolder;

public final class ImageOverlayViewModel_Factory implements Factory<ImageOverlayViewModel> {
  private final Provider<OverlayImageStateHolder> stateHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ImageOverlayViewModel_Factory(Provider<OverlayImageStateHolder> stateHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ImageOverlayViewModel get() {
    // Construction comes before member injection, so the router and logs manager are not yet set
    // while the view model constructor runs and cannot be used there.
    ImageOverlayViewModel instance = newInstance(stateHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ImageOverlayViewModel_Factory create(
      Provider<OverlayImageStateHolder> stateHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ImageOverlayViewModel_Factory(stateHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model with no router or logs manager injected; only get() adds them.
   */
  public static ImageOverlayViewModel newInstance(OverlayImageStateHolder stateHolder) {
    return new ImageOverlayViewModel(stateHolder);
  }
}
