/*
 * On each get, a Context is taken from its provider and passed to AppModule.restartAppUseCase. The
 * module returns the use case built from that Context.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.ui.util.RestartAppUseCase;

/**
 * Supplies RestartAppUseCase through AppModule.restartAppUseCase; scoping is left to the component.
 */
public final class AppModule_RestartAppUseCaseFactory implements Factory<RestartAppUseCase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_RestartAppUseCaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestartAppUseCase get() {
    // The Context is fetched per call, so no Context reference is stored in this factory.
    return restartAppUseCase(module, contextProvider.get());
  }

  public static AppModule_RestartAppUseCaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_RestartAppUseCaseFactory(module, contextProvider);
  }

  public static RestartAppUseCase restartAppUseCase(AppModule instance, Context context) {
    // Usable directly with a Context already in hand; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.restartAppUseCase(context));
  }
}
