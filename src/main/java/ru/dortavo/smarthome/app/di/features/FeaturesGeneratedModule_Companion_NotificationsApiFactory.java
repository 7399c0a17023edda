/*
 * Provides the NotificationsApi returned by FeaturesGeneratedModule.Companion.notificationsApi(),
 * turning a null result into a NullPointerException at the point of injection.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.notifications.NotificationsApi;

public final class FeaturesGeneratedModule_Companion_NotificationsApiFactory implements Factory<NotificationsApi> {
  @Override
  public NotificationsApi get() {
    // There is no caching, so repeated get() calls repeat the module call.
    return notificationsApi();
  }

  public static FeaturesGeneratedModule_Companion_NotificationsApiFactory create() {
    // Returns a shared instance whose construction the holder class defers until create() is first
    // called.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsApi notificationsApi() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.notificationsApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_NotificationsApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_NotificationsApiFactory();
  }
}
