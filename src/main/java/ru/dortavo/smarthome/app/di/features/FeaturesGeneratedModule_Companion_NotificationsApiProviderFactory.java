/*
 * Wraps FeaturesGeneratedModule.Companion.notificationsApiProvider() as a Factory of ApiProvider
 * of NotificationsApi. get() and the static method take the same path, so both fail with
 * NullPointerException when the module returns null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.notifications.NotificationsApi;

public final class FeaturesGeneratedModule_Companion_NotificationsApiProviderFactory implements Factory<ApiProvider<NotificationsApi>> {
  @Override
  public ApiProvider<NotificationsApi> get() {
    return notificationsApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_NotificationsApiProviderFactory create() {
    // The factory has no fields, so one instance is reused by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<NotificationsApi> notificationsApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.notificationsApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * Created on the first load of InstanceHolder, once per class loader.
     */
    private static final FeaturesGeneratedModule_Companion_NotificationsApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_NotificationsApiProviderFactory();
  }
}
