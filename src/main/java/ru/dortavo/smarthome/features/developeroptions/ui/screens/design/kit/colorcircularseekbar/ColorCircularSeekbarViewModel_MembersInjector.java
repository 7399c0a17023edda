/*
 * Sets the router and logs manager on an existing ColorCircularSeekbarViewModel through
 * BaseViewModel_MembersInjector. It holds no state-holder provider, because that dependency
 * reaches the view model only through its constructor.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ColorCircularSeekbarViewModel_MembersInjector implements MembersInjector<ColorCircularSeekbarViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ColorCircularSeekbarViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ColorCircularSeekbarViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ColorCircularSeekbarViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ColorCircularSeekbarViewModel instance) {
    // Only the two base-class fields are filled here. An instance built without a state holder
    // gets none from this method.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
