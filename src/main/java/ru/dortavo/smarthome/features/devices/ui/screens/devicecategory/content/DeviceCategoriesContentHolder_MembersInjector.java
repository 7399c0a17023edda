/*
 * Supplies the LogsManager to a DeviceCategoriesContentHolder built outside its factory's get().
 * It uses the same BaseContentHolder_MembersInjector call that
 * DeviceCategoriesContentHolder_Factory.get() makes after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class DeviceCategoriesContentHolder_MembersInjector implements MembersInjector<DeviceCategoriesContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public DeviceCategoriesContentHolder_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceCategoriesContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceCategoriesContentHolder_MembersInjector(logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceCategoriesContentHolder instance) {
    // The provider is asked again on each call, so injecting the same holder twice may hand it a
    // different LogsManager, depending on how the provider is bound.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
