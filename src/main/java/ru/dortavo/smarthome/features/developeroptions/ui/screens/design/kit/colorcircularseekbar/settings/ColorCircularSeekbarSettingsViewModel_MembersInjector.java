/*
 * Sets the Router and the LogsManager on a ColorCircularSeekbarSettingsViewModel that already
 * exists, by delegating both to BaseViewModel_MembersInjector. injectMembers repeats, in the same
 * order, the two steps the factory's get() runs after construction, so the two classes must stay
 * in step if a member is added.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ColorCircularSeekbarSettingsViewModel_MembersInjector implements MembersInjector<ColorCircularSeekbarSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ColorCircularSeekbarSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ColorCircularSeekbarSettingsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ColorCircularSeekbarSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ColorCircularSeekbarSettingsViewModel instance) {
    // The providers are read at injection time, not when the injector is created. Each call runs
    // both lookups again.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
