/*
 * Obtains a WorkManager from a Context through AuthModule.Companion.workManager; get() fetches the
 * Context from its provider and delegates to the static workManager method.
 */
package ru.dortavo.smarthome.features.auth.di;

import android.content.Context;
import androidx.work.WorkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides WorkManager through AuthModule.Companion.workManager; a fresh call on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class AuthModule_Companion_WorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public AuthModule_Companion_WorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is fetched on every call and never stored, so the factory holds no reference to
    // one.
    return workManager(contextProvider.get());
  }

  public static AuthModule_Companion_WorkManagerFactory create(Provider<Context> contextProvider) {
    return new AuthModule_Companion_WorkManagerFactory(contextProvider);
  }

  public static WorkManager workManager(Context context) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.workManager(context));
  }
}
