/*
 * Builds ColorCircularSeekbarSettingsViewModel objects for Dagger from four providers. get() first
 * takes a ResourcesProvider and a ColorCircularSeekbarStateHolder and passes them to the
 * constructor through newInstance. It then hands the finished object to
 * BaseViewModel_MembersInjector to set the Router and the LogsManager. Because those two are set
 * only after construction, the view model's constructor runs before its router and logs manager
 * are in place. create wraps the providers, and newInstance does construction alone, leaving
 * member injection to the caller.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content.ColorCircularSeekbarStateHolder;

public final class ColorCircularSeekbarSettingsViewModel_Factory implements Factory<ColorCircularSeekbarSettingsViewModel> {
  /**
   * The factory keeps providers, not their values. Each get() call asks every provider once, so
   * whether objects are shared across view models depends on how each provider is scoped.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ColorCircularSeekbarStateHolder> stateHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ColorCircularSeekbarSettingsViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ColorCircularSeekbarStateHolder> stateHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ColorCircularSeekbarSettingsViewModel get() {
    // Constructor arguments are resolved before the injected members. The resources provider goes
    // before the state holder, matching the constructor's parameter order.
    ColorCircularSeekbarSettingsViewModel instance = newInstance(resourcesProvider.get(), stateHolderProvider.get());
    // The router is injected before the logs manager, and both go through the base view model's
    // injector rather than this class's own.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ColorCircularSeekbarSettingsViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ColorCircularSeekbarStateHolder> stateHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ColorCircularSeekbarSettingsViewModel_Factory(resourcesProvider, stateHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * This runs only the constructor. An object made here has no router or logs manager until
   * injectMembers, or the two inject calls, run on it.
   */
  public static ColorCircularSeekbarSettingsViewModel newInstance(ResourcesProvider resourcesProvider,
      ColorCircularSeekbarStateHolder stateHolder) {
    return new ColorCircularSeekbarSettingsViewModel(resourcesProvider, stateHolder);
  }
}
