/*
 * Injects the logs manager into an existing ColorCircularSeekbarStateHolder, which is the single
 * field that the matching factory sets after construction.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class ColorCircularSeekbarStateHolder_MembersInjector implements MembersInjector<ColorCircularSeekbarStateHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public ColorCircularSeekbarStateHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ColorCircularSeekbarStateHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new ColorCircularSeekbarStateHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(ColorCircularSeekbarStateHolder instance) {
    // The provider is queried on each call, and the value goes through
    // BaseContentHolder_MembersInjector, the same path the factory uses.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
