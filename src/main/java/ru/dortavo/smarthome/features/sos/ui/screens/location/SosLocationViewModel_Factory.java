/*
 * Assembles SosLocationViewModel objects for Dagger. get() takes three values from their providers
 * and hands them to the constructor through newInstance: a content holder, the SOS external
 * screens and the change-current-location use case. Once the constructor returns, get() sets the
 * router and the logs manager through BaseViewModel_MembersInjector. All five providers are asked
 * again on every get() call, so sharing of instances follows their bindings.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.sos.SosDependencies;

/**
 * Фабрика для создания экземпляра {@link SosLocationViewModel}.
 * Dagger использует этот класс для создания зависимости, когда она запрашивается.
 */
public final class SosLocationViewModel_Factory implements Factory<SosLocationViewModel> {
  private final Provider<SosLocationContentHolder> contentHolderProvider;

  private final Provider<SosDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

  /**
   * The router and logs manager providers are not constructor inputs. They feed the base view
   * model's fields after construction.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SosLocationViewModel_Factory(Provider<SosLocationContentHolder> contentHolderProvider,
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.changeCurrentLocationUseCaseProvider = changeCurrentLocationUseCaseProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SosLocationViewModel get() {
    SosLocationViewModel instance = newInstance(contentHolderProvider.get(), externalScreensProvider.get(), changeCurrentLocationUseCaseProvider.get());
    // The router is set before the logs manager, and both calls need the constructed instance. A
    // view model used without these calls lacks both base fields.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SosLocationViewModel_Factory create(
      Provider<SosLocationContentHolder> contentHolderProvider,
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SosLocationViewModel_Factory(contentHolderProvider, externalScreensProvider, changeCurrentLocationUseCaseProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructor-only path: the returned view model has no router or logs manager until they are
   * injected as in get().
   */
  public static SosLocationViewModel newInstance(SosLocationContentHolder contentHolder,
      SosDependencies.ExternalScreens externalScreens,
      ChangeCurrentLocationUseCase changeCurrentLocationUseCase) {
    return new SosLocationViewModel(contentHolder, externalScreens, changeCurrentLocationUseCase);
  }
}
