/*
 * Sets the router field of a SecurityOnboardingSheetFragment, reading the router from its provider
 * once per injectMembers call.
 */
package ru.dortavo.smarthome.features.security.onboarding.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SecurityOnboardingSheetFragment_MembersInjector implements MembersInjector<SecurityOnboardingSheetFragment> {
  private final Provider<Router> routerProvider;

  public SecurityOnboardingSheetFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SecurityOnboardingSheetFragment> create(
      Provider<Router> routerProvider) {
    return new SecurityOnboardingSheetFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SecurityOnboardingSheetFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes straight to the fragment's router field, so that field must be visible from this
   * package; there is no null check, so a null router is stored as is.
   */
  public static void injectRouter(SecurityOnboardingSheetFragment instance, Router router) {
    instance.router = router;
  }
}
