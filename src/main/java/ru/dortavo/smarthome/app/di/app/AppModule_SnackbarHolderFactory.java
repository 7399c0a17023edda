/*
 * Lets a dependency graph obtain a SnackbarEventsHolder: get() and the static snackbarHolder both
 * call the module's snackbarHolder method on the module held since construction, and create just
 * wraps the constructor.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolder;

/**
 * Supplies SnackbarEventsHolder through AppModule.snackbarHolder; scoping is left to the component.
 */
public final class AppModule_SnackbarHolderFactory implements Factory<SnackbarEventsHolder> {
  private final AppModule module;

  public AppModule_SnackbarHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SnackbarEventsHolder get() {
    return snackbarHolder(module);
  }

  public static AppModule_SnackbarHolderFactory create(AppModule module) {
    return new AppModule_SnackbarHolderFactory(module);
  }

  /**
   * Throws a NullPointerException when the module method returns null, so callers never receive
   * null.
   */
  public static SnackbarEventsHolder snackbarHolder(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.snackbarHolder());
  }
}
