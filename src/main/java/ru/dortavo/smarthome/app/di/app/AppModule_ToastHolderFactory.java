/*
 * Hands out the ToastEventsHolder made by the module's toastHolder method; it takes no other
 * dependencies, so get() only forwards to the static toastHolder with the stored module.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;

/**
 * Supplies ToastEventsHolder through AppModule.toastHolder; scoping is left to the component.
 */
public final class AppModule_ToastHolderFactory implements Factory<ToastEventsHolder> {
  private final AppModule module;

  public AppModule_ToastHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ToastEventsHolder get() {
    return toastHolder(module);
  }

  public static AppModule_ToastHolderFactory create(AppModule module) {
    return new AppModule_ToastHolderFactory(module);
  }

  public static ToastEventsHolder toastHolder(AppModule instance) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.toastHolder());
  }
}
