/*
 * Creates SwitchSetupViewModel objects. get() reads the switch use case and resources providers,
 * constructs the view model through newInstance, then sets the router and logs manager via
 * BaseViewModel_MembersInjector. Each call resolves all four providers and returns a new object.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptActionSwitches;

public final class SwitchSetupViewModel_Factory implements Factory<SwitchSetupViewModel> {
  /**
   * Supplies the GetScriptActionSwitches use case; unlike in ScriptSetupViewModel_Factory, this
   * view model receives no SetScriptActionSwitches.
   */
  private final Provider<GetScriptActionSwitches> getScriptActionSwitchesProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the four providers without resolving them.
   */
  public SwitchSetupViewModel_Factory(
      Provider<GetScriptActionSwitches> getScriptActionSwitchesProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.getScriptActionSwitchesProvider = getScriptActionSwitchesProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SwitchSetupViewModel get() {
    // The use case comes first and resources second, matching the constructor's parameter order;
    // the router and logs manager are applied only after the constructor returns.
    SwitchSetupViewModel instance = newInstance(getScriptActionSwitchesProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static SwitchSetupViewModel_Factory create(
      Provider<GetScriptActionSwitches> getScriptActionSwitchesProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SwitchSetupViewModel_Factory(getScriptActionSwitchesProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs from ready values and sets no router or logs manager;
   * SwitchSetupViewModel_MembersInjector can add them.
   */
  public static SwitchSetupViewModel newInstance(
      GetScriptActionSwitches getScriptActionSwitches, ResourcesProvider resourcesProvider) {
    return new SwitchSetupViewModel(getScriptActionSwitches, resourcesProvider);
  }
}
