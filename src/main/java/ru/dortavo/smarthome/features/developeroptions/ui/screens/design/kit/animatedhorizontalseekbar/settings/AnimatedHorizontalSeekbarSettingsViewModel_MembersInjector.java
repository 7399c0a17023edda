/*
 * Sets the router and logs manager on an existing AnimatedHorizontalSeekbarSettingsViewModel
 * through BaseViewModel_MembersInjector, querying both providers on each injectMembers call. The
 * content holder and resources provider are left out because they are constructor arguments, which
 * only AnimatedHorizontalSeekbarSettingsViewModel_Factory passes.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AnimatedHorizontalSeekbarSettingsViewModel_MembersInjector implements MembersInjector<AnimatedHorizontalSeekbarSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AnimatedHorizontalSeekbarSettingsViewModel_MembersInjector(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AnimatedHorizontalSeekbarSettingsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AnimatedHorizontalSeekbarSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AnimatedHorizontalSeekbarSettingsViewModel instance) {
    // Same calls in the same order as the factory's get(), so injecting an existing object leaves
    // its base fields as a factory-built one would have them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
