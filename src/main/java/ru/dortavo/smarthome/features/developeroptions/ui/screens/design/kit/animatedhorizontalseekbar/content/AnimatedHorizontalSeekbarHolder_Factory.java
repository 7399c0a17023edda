/*
 * Builds AnimatedHorizontalSeekbarHolder instances: get() calls the no-argument constructor, then
 * sets the logs manager through BaseContentHolder_MembersInjector. Each get() call yields a new
 * holder, since the factory itself stores no instance.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class AnimatedHorizontalSeekbarHolder_Factory implements Factory<AnimatedHorizontalSeekbarHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public AnimatedHorizontalSeekbarHolder_Factory(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AnimatedHorizontalSeekbarHolder get() {
    AnimatedHorizontalSeekbarHolder instance = newInstance();
    // The holder goes through the content-holder base injector, not the view-model one, and
    // receives no router.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AnimatedHorizontalSeekbarHolder_Factory create(
      Provider<LogsManager> logsManagerProvider) {
    return new AnimatedHorizontalSeekbarHolder_Factory(logsManagerProvider);
  }

  public static AnimatedHorizontalSeekbarHolder newInstance() {
    return new AnimatedHorizontalSeekbarHolder();
  }
}
