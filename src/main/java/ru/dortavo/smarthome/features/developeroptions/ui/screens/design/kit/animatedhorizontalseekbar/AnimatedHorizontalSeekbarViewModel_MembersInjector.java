/*
 * Sets the router and logs manager on an existing AnimatedHorizontalSeekbarViewModel through
 * BaseViewModel_MembersInjector, asking both providers on each injectMembers call. The content
 * holder is not handled here, since it is a constructor argument that only
 * AnimatedHorizontalSeekbarViewModel_Factory passes.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AnimatedHorizontalSeekbarViewModel_MembersInjector implements MembersInjector<AnimatedHorizontalSeekbarViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AnimatedHorizontalSeekbarViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AnimatedHorizontalSeekbarViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AnimatedHorizontalSeekbarViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AnimatedHorizontalSeekbarViewModel instance) {
    // Uses the same setters in the same order as the factory's get(), so objects prepared either
    // way end up with the same base fields.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
