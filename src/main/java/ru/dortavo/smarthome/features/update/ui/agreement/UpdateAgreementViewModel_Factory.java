/*
 * Supplies UpdateAgreementViewModel to Dagger in two steps. First it constructs the view model
 * with ExternalScreens, UserAgreementUseCase and ResourcesProvider, then it injects a Router and a
 * LogsManager through BaseViewModel_MembersInjector. All five providers are stored on creation and
 * read only in get(), so every call builds a new view model. newInstance does only the first step
 * and leaves the router and logs manager unset until something injects them.
 */
package ru.dortavo.smarthome.features.update.ui.agreement;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.domain.UserAgreementUseCase;
import ru.dortavo.smarthome.features.update.UpdateAppDependencies;

public final class UpdateAgreementViewModel_Factory implements Factory<UpdateAgreementViewModel> {
  private final Provider<UpdateAppDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<UserAgreementUseCase> userAgreementUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public UpdateAgreementViewModel_Factory(Provider<UpdateAppDependencies.ExternalScreens> externalScreensProvider,
      Provider<UserAgreementUseCase> userAgreementUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.userAgreementUseCaseProvider = userAgreementUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public UpdateAgreementViewModel get() {
    // Only the three constructor dependencies go in here; the two base-class members are set right
    // after.
    UpdateAgreementViewModel instance = newInstance(externalScreensProvider.get(), userAgreementUseCaseProvider.get(), resourcesProvider.get());
    // The router is injected first and the logs manager second, both after the constructor has
    // run, so the constructor itself cannot use either of them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static UpdateAgreementViewModel_Factory create(
      Provider<UpdateAppDependencies.ExternalScreens> externalScreensProvider,
      Provider<UserAgreementUseCase> userAgreementUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new UpdateAgreementViewModel_Factory(externalScreensProvider, userAgreementUseCaseProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Plain construction with no member injection; a caller that uses only this gets a view model
   * whose router and logs manager are still unset.
   */
  public static UpdateAgreementViewModel newInstance(UpdateAppDependencies.ExternalScreens externalScreens,
      UserAgreementUseCase userAgreementUseCase, ResourcesProvider resourcesProvider) {
    return new UpdateAgreementViewModel(externalScreens, userAgreementUseCase, resourcesProvider);
  }
}
