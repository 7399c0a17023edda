/*
 * Supplies NotificationsRest by passing a Retrofit from the given provider to
 * NotificationsModule.Companion.notificationsRest. It does no caching, so a caller that needs a
 * single instance wraps it, as the component does with DoubleCheck.
 */
package ru.dortavo.smarthome.features.notifications.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsRest;

public final class NotificationsModule_Companion_NotificationsRestFactory implements Factory<NotificationsRest> {
  private final Provider<Retrofit> retrofitProvider;

  public NotificationsModule_Companion_NotificationsRestFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsRest get() {
    return notificationsRest(retrofitProvider.get());
  }

  public static NotificationsModule_Companion_NotificationsRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NotificationsModule_Companion_NotificationsRestFactory(retrofitProvider);
  }

  public static NotificationsRest notificationsRest(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.Companion.notificationsRest(retrofit));
  }
}
