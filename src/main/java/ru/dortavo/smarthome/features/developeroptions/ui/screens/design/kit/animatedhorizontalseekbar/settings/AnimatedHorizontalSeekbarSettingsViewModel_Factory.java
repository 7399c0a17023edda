/*
 * Builds AnimatedHorizontalSeekbarSettingsViewModel instances for Dagger. get() obtains the
 * content holder and the resources provider, passes them to the constructor through newInstance(),
 * then sets the router and logs manager on the result with BaseViewModel_MembersInjector. Each
 * get() call constructs a new view model and queries all four providers again; the factory keeps
 * no built object.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarHolder;

public final class AnimatedHorizontalSeekbarSettingsViewModel_Factory implements Factory<AnimatedHorizontalSeekbarSettingsViewModel> {
  /**
   * Same holder type that AnimatedHorizontalSeekbarViewModel_Factory takes; whether the two view
   * models receive one shared holder is decided by this provider, not by the factory.
   */
  private final Provider<AnimatedHorizontalSeekbarHolder> contentHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AnimatedHorizontalSeekbarSettingsViewModel_Factory(
      Provider<AnimatedHorizontalSeekbarHolder> contentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AnimatedHorizontalSeekbarSettingsViewModel get() {
    // Holder and resources are fetched in argument order before the constructor runs, so both are
    // usable inside it, while the router and logs manager are set only after it returns.
    AnimatedHorizontalSeekbarSettingsViewModel instance = newInstance(contentHolderProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AnimatedHorizontalSeekbarSettingsViewModel_Factory create(
      Provider<AnimatedHorizontalSeekbarHolder> contentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AnimatedHorizontalSeekbarSettingsViewModel_Factory(contentHolderProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  public static AnimatedHorizontalSeekbarSettingsViewModel newInstance(
      AnimatedHorizontalSeekbarHolder contentHolder, ResourcesProvider resourcesProvider) {
    return new AnimatedHorizontalSeekbarSettingsViewModel(contentHolder, resourcesProvider);
  }
}
