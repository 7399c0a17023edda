/*
 * Supplies ColorCircularSeekbarStateHolder objects, the same objects
 * ColorCircularSeekbarViewModel_Factory passes into the view model's constructor. get() constructs
 * the holder with no arguments, then injects just a logs manager through
 * BaseContentHolder_MembersInjector, not the view-model injector, because the holder needs no
 * router.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class ColorCircularSeekbarStateHolder_Factory implements Factory<ColorCircularSeekbarStateHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public ColorCircularSeekbarStateHolder_Factory(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ColorCircularSeekbarStateHolder get() {
    // The logs manager is set only after construction, so it is not set by this factory while the
    // holder's constructor runs.
    ColorCircularSeekbarStateHolder instance = newInstance();
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ColorCircularSeekbarStateHolder_Factory create(
      Provider<LogsManager> logsManagerProvider) {
    return new ColorCircularSeekbarStateHolder_Factory(logsManagerProvider);
  }

  public static ColorCircularSeekbarStateHolder newInstance() {
    return new ColorCircularSeekbarStateHolder();
  }
}
