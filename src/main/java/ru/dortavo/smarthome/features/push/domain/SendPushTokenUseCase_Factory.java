/*
 * Supplies SendPushTokenUseCase to Dagger from three providers: an application Context, a
 * PushRepository and an AuthenticationRepository. get reads each provider once, in that order, and
 * passes the three values to newInstance, which calls the constructor with the same argument
 * order.
 */
package ru.dortavo.smarthome.features.push.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthenticationRepository;

public final class SendPushTokenUseCase_Factory implements Factory<SendPushTokenUseCase> {
  /**
   * The factory only forwards whatever Context this provider yields; nothing here checks which
   * kind of Context it is.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  public SendPushTokenUseCase_Factory(Provider<Context> applicationContextProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<AuthenticationRepository> authRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SendPushTokenUseCase get() {
    // The providers are read left to right, so any side effects of resolving them happen for the
    // context first, then the push repository, then the auth repository.
    return newInstance(applicationContextProvider.get(), pushRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static SendPushTokenUseCase_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<AuthenticationRepository> authRepositoryProvider) {
    return new SendPushTokenUseCase_Factory(
        applicationContextProvider, pushRepositoryProvider, authRepositoryProvider);
  }

  public static SendPushTokenUseCase newInstance(Context applicationContext,
      PushRepository pushRepository, AuthenticationRepository authRepository) {
    return new SendPushTokenUseCase(applicationContext, pushRepository, authRepository);
  }
}
