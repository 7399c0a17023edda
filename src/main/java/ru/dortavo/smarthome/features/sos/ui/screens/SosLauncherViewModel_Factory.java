/*
 * Builds SosLauncherViewModel instances on demand. get first calls the constructor with the
 * external screens and the SOS service interactor, then sets the router and logs manager through
 * the base view model's field setters. Every get call produces a new view model and asks each
 * provider again.
 */
package ru.dortavo.smarthome.features.sos.ui.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.sos.SosDependencies;
import ru.dortavo.smarthome.features.sos.domain.SosServiceInteractor;

public final class SosLauncherViewModel_Factory implements Factory<SosLauncherViewModel> {
  private final Provider<SosDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<SosServiceInteractor> sosServiceUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SosLauncherViewModel_Factory(
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<SosServiceInteractor> sosServiceUseCaseProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.sosServiceUseCaseProvider = sosServiceUseCaseProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SosLauncherViewModel get() {
    // Only two dependencies go through the constructor. Router and logs manager are written after
    // it returns, so code running inside the constructor cannot rely on them having been set by
    // this path.
    SosLauncherViewModel instance = newInstance(externalScreensProvider.get(), sosServiceUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SosLauncherViewModel_Factory create(
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<SosServiceInteractor> sosServiceUseCaseProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SosLauncherViewModel_Factory(externalScreensProvider, sosServiceUseCaseProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without any field injection. A caller using this directly must set
   * router and logs manager itself, as get does.
   */
  public static SosLauncherViewModel newInstance(SosDependencies.ExternalScreens externalScreens,
      SosServiceInteractor sosServiceUseCase) {
    return new SosLauncherViewModel(externalScreens, sosServiceUseCase);
  }
}
