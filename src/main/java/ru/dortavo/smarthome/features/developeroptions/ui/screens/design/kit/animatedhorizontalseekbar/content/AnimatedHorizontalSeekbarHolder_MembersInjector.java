/*
 * Sets the logs manager on an existing AnimatedHorizontalSeekbarHolder through
 * BaseContentHolder_MembersInjector, fetching a value from the provider on every injectMembers
 * call. This is the only field it sets, matching AnimatedHorizontalSeekbarHolder_Factory.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class AnimatedHorizontalSeekbarHolder_MembersInjector implements MembersInjector<AnimatedHorizontalSeekbarHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public AnimatedHorizontalSeekbarHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface for callers that need only that
   * contract.
   */
  public static MembersInjector<AnimatedHorizontalSeekbarHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new AnimatedHorizontalSeekbarHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(AnimatedHorizontalSeekbarHolder instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
