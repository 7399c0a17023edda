/*
 * Builds AddCameraInfoViewModel objects. get() passes the external screens from its provider to
 * the constructor through newInstance, then sets the router and logs manager through
 * BaseViewModel_MembersInjector. The three providers are held from construction and read on every
 * get(), so each call returns a new view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.CameraDependencies;

public final class AddCameraInfoViewModel_Factory implements Factory<AddCameraInfoViewModel> {
  /**
   * The only constructor dependency of AddCameraInfoViewModel.
   */
  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Feeds only the post-construction injection; the router is not a constructor argument.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddCameraInfoViewModel_Factory(Provider<CameraDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AddCameraInfoViewModel get() {
    // External screens are resolved here and go into the constructor; the router and logs manager
    // are still unset at this point.
    AddCameraInfoViewModel instance = newInstance(externalScreensProvider.get());
    // The router goes in before the logs manager, the same sequence as
    // AddCameraInfoViewModel_MembersInjector.injectMembers.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AddCameraInfoViewModel_Factory create(
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Only stores the three providers; nothing is resolved until get() runs.
    return new AddCameraInfoViewModel_Factory(externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model with no member injection, leaving the router and logs manager for
   * the caller to set.
   */
  public static AddCameraInfoViewModel newInstance(CameraDependencies.ExternalScreens externalScreens) {
    return new AddCameraInfoViewModel(externalScreens);
  }
}
