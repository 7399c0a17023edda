/*
 * Creates a PrimarySyncViewModel from five constructor dependencies: an auth repository, a primary
 * data syncer, a start-screen use case, the external-screens set and a resources provider. It then
 * gives the instance a router and logs manager through the base-view-model injector. create only
 * stores the seven providers, and each get call reads all of them again.
 */
package ru.dortavo.smarthome.features.auth.screens.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthDependencies;
import ru.dortavo.smarthome.features.auth.domain.AuthRepository;
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase;
import ru.dortavo.smarthome.features.auth.domain.PrimaryDataSyncer;

public final class PrimarySyncViewModel_Factory implements Factory<PrimarySyncViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PrimaryDataSyncer> dataSyncerProvider;

  private final Provider<GetStartScreenUseCase> getStartScreenProvider;

  /**
   * ExternalScreens is nested in AuthDependencies and has its own provider, so it is passed to the
   * constructor like the other dependencies rather than looked up by the view model.
   */
  private final Provider<AuthDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public PrimarySyncViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PrimaryDataSyncer> dataSyncerProvider,
      Provider<GetStartScreenUseCase> getStartScreenProvider,
      Provider<AuthDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dataSyncerProvider = dataSyncerProvider;
    this.getStartScreenProvider = getStartScreenProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public PrimarySyncViewModel get() {
    // Arguments follow the constructor's parameter order, which newInstance repeats. Adding a
    // dependency means updating this call, newInstance, the fields and both the constructor and
    // create.
    PrimarySyncViewModel instance = newInstance(authRepositoryProvider.get(), dataSyncerProvider.get(), getStartScreenProvider.get(), externalScreensProvider.get(), resourcesProvider.get());
    // The router and logs manager arrive only after the constructor returns, so code run during
    // construction gets neither from this factory.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static PrimarySyncViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PrimaryDataSyncer> dataSyncerProvider,
      Provider<GetStartScreenUseCase> getStartScreenProvider,
      Provider<AuthDependencies.ExternalScreens> externalScreensProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PrimarySyncViewModel_Factory(authRepositoryProvider, dataSyncerProvider, getStartScreenProvider, externalScreensProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs the constructor alone, so no router or logs manager is set on the result.
   * PrimarySyncViewModel_MembersInjector applies those two afterwards.
   */
  public static PrimarySyncViewModel newInstance(AuthRepository authRepository,
      PrimaryDataSyncer dataSyncer, GetStartScreenUseCase getStartScreen,
      AuthDependencies.ExternalScreens externalScreens, ResourcesProvider resourcesProvider) {
    return new PrimarySyncViewModel(authRepository, dataSyncer, getStartScreen, externalScreens, resourcesProvider);
  }
}
