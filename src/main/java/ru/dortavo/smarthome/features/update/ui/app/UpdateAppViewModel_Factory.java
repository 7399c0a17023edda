/*
 * Supplies UpdateAppViewModel to Dagger. get() constructs it with a Context and then sets the
 * Router and LogsManager through BaseViewModel_MembersInjector, reading all three providers on
 * each call. newInstance does only the construction, so the two injected members stay unset unless
 * a MembersInjector such as UpdateAppViewModel_MembersInjector is applied.
 */
package ru.dortavo.smarthome.features.update.ui.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class UpdateAppViewModel_Factory implements Factory<UpdateAppViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public UpdateAppViewModel_Factory(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public UpdateAppViewModel get() {
    // The Context is the only constructor argument; the router and logs manager arrive after
    // construction and are not yet set while the constructor runs.
    UpdateAppViewModel instance = newInstance(contextProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static UpdateAppViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new UpdateAppViewModel_Factory(contextProvider, routerProvider, logsManagerProvider);
  }

  public static UpdateAppViewModel newInstance(Context context) {
    return new UpdateAppViewModel(context);
  }
}
