/*
 * Builds AnimatedHorizontalSeekbarViewModel instances for Dagger in two stages: the content holder
 * from contentHolderProvider is passed to the constructor, then the router and logs manager are
 * set on the new object through BaseViewModel_MembersInjector. Each get() call makes a new view
 * model and asks all three providers again; the factory keeps no built object.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content.AnimatedHorizontalSeekbarHolder;

public final class AnimatedHorizontalSeekbarViewModel_Factory implements Factory<AnimatedHorizontalSeekbarViewModel> {
  /**
   * Supplies the only constructor argument, so unlike the router and logs manager it is available
   * while the view model is being constructed.
   */
  private final Provider<AnimatedHorizontalSeekbarHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AnimatedHorizontalSeekbarViewModel_Factory(
      Provider<AnimatedHorizontalSeekbarHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AnimatedHorizontalSeekbarViewModel get() {
    AnimatedHorizontalSeekbarViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AnimatedHorizontalSeekbarViewModel_Factory create(
      Provider<AnimatedHorizontalSeekbarHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AnimatedHorizontalSeekbarViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model without a router or logs manager, so a caller using this directly must
   * set both, as get() does.
   */
  public static AnimatedHorizontalSeekbarViewModel newInstance(
      AnimatedHorizontalSeekbarHolder contentHolder) {
    return new AnimatedHorizontalSeekbarViewModel(contentHolder);
  }
}
