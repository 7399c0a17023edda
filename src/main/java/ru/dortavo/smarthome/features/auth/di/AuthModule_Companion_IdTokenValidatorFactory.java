/*
 * Builds an IdTokenValidator from an Android Context and an IdTokenProviderExtended through
 * AuthModule.Companion.idTokenValidator. get() asks both providers for a value, context first, and
 * passes them in that order to the static idTokenValidator method, which other code can also call
 * directly with objects it already has.
 */
package ru.dortavo.smarthome.features.auth.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.telvolin.idtokensdk.domain.IdTokenProviderExtended;
import ru.telvolin.idtokensdk.domain.IdTokenValidator;

/**
 * Provides IdTokenValidator through AuthModule.Companion.idTokenValidator; a fresh call on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class AuthModule_Companion_IdTokenValidatorFactory implements Factory<IdTokenValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<IdTokenProviderExtended> idTokenProviderProvider;

  public AuthModule_Companion_IdTokenValidatorFactory(Provider<Context> contextProvider, Provider<IdTokenProviderExtended> idTokenProviderProvider) {
    this.contextProvider = contextProvider;
    this.idTokenProviderProvider = idTokenProviderProvider;
  }

  // Neither value is kept between calls, so whether the same Context or token provider comes back
  // each time depends only on how the graph scopes those bindings.
  @Override
  public IdTokenValidator get() {
    return idTokenValidator(contextProvider.get(), idTokenProviderProvider.get());
  }

  public static AuthModule_Companion_IdTokenValidatorFactory create(Provider<Context> contextProvider, Provider<IdTokenProviderExtended> idTokenProviderProvider) {
    return new AuthModule_Companion_IdTokenValidatorFactory(contextProvider, idTokenProviderProvider);
  }

  public static IdTokenValidator idTokenValidator(Context context, IdTokenProviderExtended idTokenProvider) {
    // A null from the module method ends here in a NullPointerException rather than being passed
    // on.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.idTokenValidator(context, idTokenProvider));
  }
}
