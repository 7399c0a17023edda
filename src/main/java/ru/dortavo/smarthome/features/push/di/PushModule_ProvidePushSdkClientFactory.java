/*
 * Produces the PushSdkClient from seven dependencies: an Android Context, a coroutine scope, an
 * IdTokenValidator, a PushSdkLogger, the AuthenticationRepository, a FirebaseMessaging instance
 * and a ThemeHolder. Construction only stores the providers, and get resolves each one and
 * forwards them with the module to the module's providePushSdkClient. The result is null-checked
 * before it is returned. PushModule_ProvidePushSdkFactory in this package takes a Provider of this
 * same PushSdkClient type as its only input.
 */
package ru.dortavo.smarthome.features.push.di;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.telvolin.push.sdk.PushSdkClient;
import ru.telvolin.push.sdk.PushSdkLogger;
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;

public final class PushModule_ProvidePushSdkClientFactory implements Factory<PushSdkClient> {
  private final PushModule module;

  private final Provider<Context> contextProvider;

  /**
   * The coroutine scope is only passed through to the module; this class launches no work on it.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<IdTokenValidator> idTokenValidatorProvider;

  private final Provider<PushSdkLogger> pushSdkLoggerProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<ThemeHolder> themeHolderProvider;

  public PushModule_ProvidePushSdkClientFactory(PushModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<PushSdkLogger> pushSdkLoggerProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<ThemeHolder> themeHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.idTokenValidatorProvider = idTokenValidatorProvider;
    this.pushSdkLoggerProvider = pushSdkLoggerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.themeHolderProvider = themeHolderProvider;
  }

  @Override
  public PushSdkClient get() {
    // Providers are resolved left to right in parameter order, from context to theme holder. A new
    // client is built through the module on every call, because nothing is stored here between
    // calls.
    return providePushSdkClient(module, contextProvider.get(), appScopeProvider.get(), idTokenValidatorProvider.get(), pushSdkLoggerProvider.get(), authRepositoryProvider.get(), firebaseMessagingProvider.get(), themeHolderProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same arguments in the same order; like
   * the constructor, it resolves nothing.
   */
  public static PushModule_ProvidePushSdkClientFactory create(PushModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<PushSdkLogger> pushSdkLoggerProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<ThemeHolder> themeHolderProvider) {
    return new PushModule_ProvidePushSdkClientFactory(module, contextProvider, appScopeProvider, idTokenValidatorProvider, pushSdkLoggerProvider, authRepositoryProvider, firebaseMessagingProvider, themeHolderProvider);
  }

  public static PushSdkClient providePushSdkClient(PushModule instance, Context context,
      CoroutineScope appScope, IdTokenValidator idTokenValidator, PushSdkLogger pushSdkLogger,
      AuthenticationRepository authRepository, FirebaseMessaging firebaseMessaging,
      ThemeHolder themeHolder) {
    // A null from the module's providePushSdkClient ends in NullPointerException here, so a
    // PushSdkClient obtained through this class is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePushSdkClient(context, appScope, idTokenValidator, pushSdkLogger, authRepository, firebaseMessaging, themeHolder));
  }
}
