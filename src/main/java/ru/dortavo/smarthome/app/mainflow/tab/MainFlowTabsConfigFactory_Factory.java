/*
 * Builds a MainFlowTabsConfigFactory from a single ExternalScreens value obtained from its
 * provider.
 */
package ru.dortavo.smarthome.app.mainflow.tab;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.app.mainflow.MainFlowDependencies;

public final class MainFlowTabsConfigFactory_Factory implements Factory<MainFlowTabsConfigFactory> {
  private final Provider<MainFlowDependencies.ExternalScreens> externalScreensProvider;

  public MainFlowTabsConfigFactory_Factory(
      Provider<MainFlowDependencies.ExternalScreens> externalScreensProvider) {
    this.externalScreensProvider = externalScreensProvider;
  }

  @Override
  public MainFlowTabsConfigFactory get() {
    // Asks the provider for ExternalScreens on every call, so how long that value lives is set by
    // the provider's binding, not by this factory.
    return newInstance(externalScreensProvider.get());
  }

  public static MainFlowTabsConfigFactory_Factory create(
      Provider<MainFlowDependencies.ExternalScreens> externalScreensProvider) {
    return new MainFlowTabsConfigFactory_Factory(externalScreensProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers that already hold an
   * ExternalScreens.
   */
  public static MainFlowTabsConfigFactory newInstance(
      MainFlowDependencies.ExternalScreens externalScreens) {
    return new MainFlowTabsConfigFactory(externalScreens);
  }
}
