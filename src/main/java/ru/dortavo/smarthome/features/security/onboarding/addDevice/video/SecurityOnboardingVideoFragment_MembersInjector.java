/*
 * Supplies a SecurityOnboardingVideoFragment with its four injected members after the fragment
 * exists. The view-model factory and LogsManager go through the base fragment's injector. The
 * resources provider and router are written straight into the fragment's own fields by the two
 * static helpers. injectMembers does the base-class writes first and the fragment's own fields
 * last, each with a fresh value from its provider.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class SecurityOnboardingVideoFragment_MembersInjector implements MembersInjector<SecurityOnboardingVideoFragment> {
  /**
   * Yields a ProviderViewModelFactory typed to SecurityOnboardingViewModel, which is handed to the
   * base fragment's injector. No view model is created here.
   */
  private final Provider<ProviderViewModelFactory<SecurityOnboardingViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  public SecurityOnboardingVideoFragment_MembersInjector(
      Provider<ProviderViewModelFactory<SecurityOnboardingViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SecurityOnboardingVideoFragment> create(
      Provider<ProviderViewModelFactory<SecurityOnboardingViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Router> routerProvider) {
    return new SecurityOnboardingVideoFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, resourcesProvider, routerProvider);
  }

  @Override
  public void injectMembers(SecurityOnboardingVideoFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The fragment's own fields are set only after both base members, so the whole injection order
    // is view-model factory, LogsManager, resources, router.
    injectResourcesProvider(instance, resourcesProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Another class can assign this field directly only because the fragment's field is not private
   * and both classes share a package.
   */
  public static void injectResourcesProvider(SecurityOnboardingVideoFragment instance,
      ResourcesProvider resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }

  /**
   * Same direct write for the router field. The assignment stores whatever value it is given,
   * including null.
   */
  public static void injectRouter(SecurityOnboardingVideoFragment instance, Router router) {
    instance.router = router;
  }
}
