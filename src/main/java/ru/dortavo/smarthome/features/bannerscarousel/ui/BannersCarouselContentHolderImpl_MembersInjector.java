/*
 * Sets the logs manager on a BannersCarouselContentHolderImpl that has already been constructed,
 * reusing the base content holder's injector. This is the same step the factory's get() performs,
 * applied to objects built some other way.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

public final class BannersCarouselContentHolderImpl_MembersInjector implements MembersInjector<BannersCarouselContentHolderImpl> {
  private final Provider<LogsManager> logsManagerProvider;

  public BannersCarouselContentHolderImpl_MembersInjector(
      Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<BannersCarouselContentHolderImpl> create(
      Provider<LogsManager> logsManagerProvider) {
    return new BannersCarouselContentHolderImpl_MembersInjector(logsManagerProvider);
  }

  /**
   * Asks the provider on every call, so each instance receives whatever value the provider returns
   * at that moment.
   */
  @Override
  public void injectMembers(BannersCarouselContentHolderImpl instance) {
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
