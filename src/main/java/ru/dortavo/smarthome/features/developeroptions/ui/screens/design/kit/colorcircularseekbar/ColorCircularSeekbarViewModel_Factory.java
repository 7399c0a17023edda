/*
 * Supplies ColorCircularSeekbarViewModel objects to Dagger, which needs three dependencies, one of
 * which is routed differently. The state holder goes into the constructor through newInstance(),
 * while the router and logs manager are set afterwards on the base-class fields through
 * BaseViewModel_MembersInjector. get() reads all three providers on every call.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content.ColorCircularSeekbarStateHolder;

public final class ColorCircularSeekbarViewModel_Factory implements Factory<ColorCircularSeekbarViewModel> {
  /**
   * This is the only provider that feeds the constructor. The other two providers are used only
   * for field injection once the object exists.
   */
  private final Provider<ColorCircularSeekbarStateHolder> stateHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ColorCircularSeekbarViewModel_Factory(
      Provider<ColorCircularSeekbarStateHolder> stateHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ColorCircularSeekbarViewModel get() {
    // The state holder is obtained and passed in first, so the constructor can use it. The router
    // and logs manager come afterwards and are not set by this factory while the constructor runs.
    ColorCircularSeekbarViewModel instance = newInstance(stateHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ColorCircularSeekbarViewModel_Factory create(
      Provider<ColorCircularSeekbarStateHolder> stateHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ColorCircularSeekbarViewModel_Factory(stateHolderProvider, routerProvider, logsManagerProvider);
  }

  public static ColorCircularSeekbarViewModel newInstance(
      ColorCircularSeekbarStateHolder stateHolder) {
    return new ColorCircularSeekbarViewModel(stateHolder);
  }
}
