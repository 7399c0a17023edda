/*
 * Sets the logs manager on an OverlayImageStateHolder that was constructed elsewhere; it is the
 * only member injected here. create() simply wraps the constructor.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class OverlayImageStateHolder_MembersInjector implements MembersInjector<OverlayImageStateHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public OverlayImageStateHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<OverlayImageStateHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new OverlayImageStateHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(OverlayImageStateHolder instance) {
    // The provider is read on every call. The holder takes no constructor arguments, so this
    // single call is all the injection it gets.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
