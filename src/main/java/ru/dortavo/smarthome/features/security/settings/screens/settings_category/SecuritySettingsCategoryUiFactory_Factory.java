/*
 * Creates SecuritySettingsCategoryUiFactory objects from a router, a resources provider and a
 * feature toggle. get() resolves all three and passes them straight to the constructor through
 * newInstance, with nothing injected afterwards. Among the factories in this package group, this
 * is the only one that takes a FeatureToggle.
 */
package ru.dortavo.smarthome.features.security.settings.screens.settings_category;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class SecuritySettingsCategoryUiFactory_Factory implements Factory<SecuritySettingsCategoryUiFactory> {
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Resolved last in get(), after the router and the resources.
   */
  private final Provider<FeatureToggle> featureToggleProvider;

  public SecuritySettingsCategoryUiFactory_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public SecuritySettingsCategoryUiFactory get() {
    // Each call yields a new UI factory. SecurityCategoryContentHolder_Factory requests one for
    // every holder it builds.
    return newInstance(routerProvider.get(), resourcesProvider.get(), featureToggleProvider.get());
  }

  public static SecuritySettingsCategoryUiFactory_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new SecuritySettingsCategoryUiFactory_Factory(routerProvider, resourcesProvider, featureToggleProvider);
  }

  /**
   * The result is fully set up, since this type has no members to inject.
   */
  public static SecuritySettingsCategoryUiFactory newInstance(Router router,
      ResourcesProvider resourcesProvider, FeatureToggle featureToggle) {
    return new SecuritySettingsCategoryUiFactory(router, resourcesProvider, featureToggle);
  }
}
