/*
 * Builds IrSensorInfoViewModel objects: get calls the no-argument constructor through newInstance,
 * then sets the router and logs manager on the new object through the base view-model injector.
 * Each get call asks both providers again, router first, then logs manager, and always after
 * construction. create only wraps the two providers into a factory. newInstance runs the
 * constructor alone and assigns no fields, so a caller using it directly must set the router and
 * logs manager some other way.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class IrSensorInfoViewModel_Factory implements Factory<IrSensorInfoViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public IrSensorInfoViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public IrSensorInfoViewModel get() {
    IrSensorInfoViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static IrSensorInfoViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new IrSensorInfoViewModel_Factory(routerProvider, logsManagerProvider);
  }

  public static IrSensorInfoViewModel newInstance() {
    return new IrSensorInfoViewModel();
  }
}
