/*
 * Returns the BottomNavigationManager from AppModule.provideBottomNavigationManager on every get;
 * the module is the only input.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager;

/**
 * Supplies BottomNavigationManager through AppModule.provideBottomNavigationManager; scoping is left to the component.
 */
public final class AppModule_ProvideBottomNavigationManagerFactory implements Factory<BottomNavigationManager> {
  private final AppModule module;

  public AppModule_ProvideBottomNavigationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BottomNavigationManager get() {
    // Delegates to the static method so callers holding a module can get the same result without a
    // factory instance.
    return provideBottomNavigationManager(module);
  }

  public static AppModule_ProvideBottomNavigationManagerFactory create(AppModule module) {
    return new AppModule_ProvideBottomNavigationManagerFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static BottomNavigationManager provideBottomNavigationManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomNavigationManager());
  }
}
