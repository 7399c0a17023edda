/*
 * Returns the Context from AppModule.provideContext on every get, with no other inputs.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context through AppModule.provideContext; scoping is left to the component.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    // Throws NullPointerException if the module returns null, so dependents never receive a null
    // Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
