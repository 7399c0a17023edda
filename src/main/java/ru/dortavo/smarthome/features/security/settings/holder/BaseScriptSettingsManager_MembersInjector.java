/*
 * Sets the logs manager on a BaseScriptSettingsManager that already exists by delegating to the
 * content-holder injector. This is the same step that BaseScriptSettingsManager_Factory.get() runs
 * after construction.
 */
package ru.dortavo.smarthome.features.security.settings.holder;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class BaseScriptSettingsManager_MembersInjector implements MembersInjector<BaseScriptSettingsManager> {
  private final Provider<LogsManager> logsManagerProvider;

  public BaseScriptSettingsManager_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BaseScriptSettingsManager> create(
      Provider<LogsManager> logsManagerProvider) {
    return new BaseScriptSettingsManager_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(BaseScriptSettingsManager instance) {
    // The provider is asked again on every injectMembers call; this injector caches nothing.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
