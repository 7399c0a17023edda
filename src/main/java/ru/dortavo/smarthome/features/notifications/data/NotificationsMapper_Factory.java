/*
 * Supplies NotificationsMapper instances built from the application's AppConfig through Dagger's
 * Factory interface.
 */
package ru.dortavo.smarthome.features.notifications.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class NotificationsMapper_Factory implements Factory<NotificationsMapper> {
  private final Provider<AppConfig> appConfigProvider;

  public NotificationsMapper_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NotificationsMapper get() {
    // AppConfig is fetched from its provider on every call, so each get() builds a new mapper
    // around whatever configuration the provider returns at that moment.
    return newInstance(appConfigProvider.get());
  }

  public static NotificationsMapper_Factory create(Provider<AppConfig> appConfigProvider) {
    return new NotificationsMapper_Factory(appConfigProvider);
  }

  public static NotificationsMapper newInstance(AppConfig appConfig) {
    return new NotificationsMapper(appConfig);
  }
}
