/*
 * Produces SecurityScriptSettingsUiFactory objects from a router provider and a resources
 * provider. get() resolves both and hands them to the constructor through newInstance, with no
 * member injection afterwards.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class SecurityScriptSettingsUiFactory_Factory implements Factory<SecurityScriptSettingsUiFactory> {
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public SecurityScriptSettingsUiFactory_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SecurityScriptSettingsUiFactory get() {
    // The router is resolved before the resources, and each call constructs a new UI factory.
    return newInstance(routerProvider.get(), resourcesProvider.get());
  }

  public static SecurityScriptSettingsUiFactory_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new SecurityScriptSettingsUiFactory_Factory(routerProvider, resourcesProvider);
  }

  /**
   * This type has no injected members, so an instance from newInstance is set up the same way as
   * one from get().
   */
  public static SecurityScriptSettingsUiFactory newInstance(Router router,
      ResourcesProvider resourcesProvider) {
    return new SecurityScriptSettingsUiFactory(router, resourcesProvider);
  }
}
