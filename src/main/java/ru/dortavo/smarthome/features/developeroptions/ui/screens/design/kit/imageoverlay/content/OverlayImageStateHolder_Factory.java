/*
 * Creates OverlayImageStateHolder for Dagger. The no-argument constructor runs first, then
 * BaseContentHolder_MembersInjector sets the logs manager on the new object.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class OverlayImageStateHolder_Factory implements Factory<OverlayImageStateHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public OverlayImageStateHolder_Factory(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public OverlayImageStateHolder get() {
    OverlayImageStateHolder instance = newInstance();
    // The logs manager arrives only after the constructor has returned, so code run from the
    // holder's constructor cannot use it.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static OverlayImageStateHolder_Factory create(Provider<LogsManager> logsManagerProvider) {
    return new OverlayImageStateHolder_Factory(logsManagerProvider);
  }

  public static OverlayImageStateHolder newInstance() {
    return new OverlayImageStateHolder();
  }
}
