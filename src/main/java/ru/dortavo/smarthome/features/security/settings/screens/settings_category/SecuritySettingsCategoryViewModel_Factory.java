/*
 * Builds SecuritySettingsCategoryViewModel objects. get() constructs the view model from a
 * SecurityCategoryContentHolder and a resources provider, then sets the router and logs manager
 * declared on the base view model through BaseViewModel_MembersInjector. The resources provider is
 * a constructor argument here but the router is not, so the router becomes available only after
 * the constructor returns.
 */
package ru.dortavo.smarthome.features.security.settings.screens.settings_category;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class SecuritySettingsCategoryViewModel_Factory implements Factory<SecuritySettingsCategoryViewModel> {
  /**
   * Supplies the content holder passed as the first constructor argument; each get() asks it for
   * exactly one holder.
   */
  private final Provider<SecurityCategoryContentHolder> categoriesHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecuritySettingsCategoryViewModel_Factory(
      Provider<SecurityCategoryContentHolder> categoriesHolderProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.categoriesHolderProvider = categoriesHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SecuritySettingsCategoryViewModel get() {
    // The holder is resolved before the resources provider.
    SecuritySettingsCategoryViewModel instance = newInstance(categoriesHolderProvider.get(), resourcesProvider.get());
    // The router is injected before the logs manager, in the same order as
    // SecurityScriptSettingsViewModel_Factory. If the router provider throws, the view model is
    // discarded without being returned.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SecuritySettingsCategoryViewModel_Factory create(
      Provider<SecurityCategoryContentHolder> categoriesHolderProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SecuritySettingsCategoryViewModel_Factory(categoriesHolderProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Leaves the router and logs manager for the caller to inject, for example with
   * SecuritySettingsCategoryViewModel_MembersInjector.
   */
  public static SecuritySettingsCategoryViewModel newInstance(
      SecurityCategoryContentHolder categoriesHolder, ResourcesProvider resourcesProvider) {
    return new SecuritySettingsCategoryViewModel(categoriesHolder, resourcesProvider);
  }
}
