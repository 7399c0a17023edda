/*
 * Produces CarouselBannerDialogViewModel instances. The action handler, clipboard handler and
 * resources provider go into the constructor, and the router and logs manager are set afterwards
 * through the base view model's injector. get() performs both steps and returns a new view model
 * on each call. newInstance only constructs, which leaves the router and logs manager for the
 * caller to set, for example with CarouselBannerDialogViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannerActionHandler;

public final class CarouselBannerDialogViewModel_Factory implements Factory<CarouselBannerDialogViewModel> {
  private final Provider<BannerActionHandler> actionHandlerProvider;

  private final Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The router and logs manager providers feed only the step after construction, never the
   * constructor.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CarouselBannerDialogViewModel_Factory(
      Provider<BannerActionHandler> actionHandlerProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.actionHandlerProvider = actionHandlerProvider;
    this.copyToClipboardHandlerProvider = copyToClipboardHandlerProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CarouselBannerDialogViewModel get() {
    CarouselBannerDialogViewModel instance = newInstance(actionHandlerProvider.get(), copyToClipboardHandlerProvider.get(), resourcesProvider.get());
    // The router is set before the logs manager, which is the same order the member injector for
    // this view model uses. Both are set before the instance is returned, so callers of get()
    // receive a fully injected view model.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CarouselBannerDialogViewModel_Factory create(
      Provider<BannerActionHandler> actionHandlerProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CarouselBannerDialogViewModel_Factory(actionHandlerProvider, copyToClipboardHandlerProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Parameter order must match the view model constructor: action handler, clipboard handler, then
   * resources.
   */
  public static CarouselBannerDialogViewModel newInstance(BannerActionHandler actionHandler,
      CopyToClipboardHandler copyToClipboardHandler, ResourcesProvider resourcesProvider) {
    return new CarouselBannerDialogViewModel(actionHandler, copyToClipboardHandler, resourcesProvider);
  }
}
