/*
 * Sets the router and logs manager on an existing CarouselBannerDialogViewModel through the base
 * view model's injector. This repeats the second step of the view model factory's get() for view
 * models built some other way.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CarouselBannerDialogViewModel_MembersInjector implements MembersInjector<CarouselBannerDialogViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CarouselBannerDialogViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CarouselBannerDialogViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CarouselBannerDialogViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CarouselBannerDialogViewModel instance) {
    // Each call asks both providers for fresh values, so injecting the same view model a second
    // time sets its members again from whatever the providers return then.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
