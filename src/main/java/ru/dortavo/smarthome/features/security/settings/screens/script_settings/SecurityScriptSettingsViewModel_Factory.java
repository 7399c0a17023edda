/*
 * Creates SecurityScriptSettingsViewModel objects. get() builds the view model from a UI factory
 * and a BaseScriptSettingsManager, then fills the router and logs manager declared on the base
 * view model through BaseViewModel_MembersInjector. The router and logs manager are therefore not
 * constructor arguments: they are set only after construction, router first.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.security.settings.holder.BaseScriptSettingsManager;

public final class SecurityScriptSettingsViewModel_Factory implements Factory<SecurityScriptSettingsViewModel> {
  private final Provider<SecurityScriptSettingsUiFactory> uiFactoryProvider;

  /**
   * Supplies the manager that newInstance passes as the constructor's second argument.
   */
  private final Provider<BaseScriptSettingsManager> scriptsHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityScriptSettingsViewModel_Factory(
      Provider<SecurityScriptSettingsUiFactory> uiFactoryProvider,
      Provider<BaseScriptSettingsManager> scriptsHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.uiFactoryProvider = uiFactoryProvider;
    this.scriptsHolderProvider = scriptsHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SecurityScriptSettingsViewModel get() {
    // When this provider is backed by BaseScriptSettingsManager_Factory, each view model built
    // here receives its own newly constructed manager.
    SecurityScriptSettingsViewModel instance = newInstance(uiFactoryProvider.get(), scriptsHolderProvider.get());
    // The router is injected before the logs manager. If the router provider throws, the view
    // model is dropped without being returned.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SecurityScriptSettingsViewModel_Factory create(
      Provider<SecurityScriptSettingsUiFactory> uiFactoryProvider,
      Provider<BaseScriptSettingsManager> scriptsHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SecurityScriptSettingsViewModel_Factory(uiFactoryProvider, scriptsHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Skips the router and logs manager injection and leaves it to the caller, for example through
   * SecurityScriptSettingsViewModel_MembersInjector.
   */
  public static SecurityScriptSettingsViewModel newInstance(
      SecurityScriptSettingsUiFactory uiFactory,
      BaseScriptSettingsManager scriptsHolderManager) {
    return new SecurityScriptSettingsViewModel(uiFactory, scriptsHolderManager);
  }
}
