/*
 * Turns a Retrofit binding into an AuthRest through AuthModule.Companion.authRest. get() pulls a
 * Retrofit from its provider and delegates to the static authRest method, which callers holding a
 * ready Retrofit can also call directly.
 */
package ru.dortavo.smarthome.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.dortavo.smarthome.features.auth.data.remote.AuthRest;

/**
 * Provides AuthRest through AuthModule.Companion.authRest; a fresh call on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class AuthModule_Companion_AuthRestFactory implements Factory<AuthRest> {
  // Read only inside get(), so the Retrofit is looked up when a value is requested, not when the
  // factory is built.
  private final Provider<Retrofit> retrofitProvider;

  public AuthModule_Companion_AuthRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthRest get() {
    return authRest(retrofitProvider.get());
  }

  public static AuthModule_Companion_AuthRestFactory create(Provider<Retrofit> retrofitProvider) {
    return new AuthModule_Companion_AuthRestFactory(retrofitProvider);
  }

  public static AuthRest authRest(Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so no null AuthRest reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.authRest(retrofit));
  }
}
