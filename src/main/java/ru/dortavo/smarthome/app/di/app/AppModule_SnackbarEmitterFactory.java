/*
 * On each get, a SnackbarEventsHolder is taken from its provider and passed to
 * AppModule.snackbarEmitter, which returns the SnackbarEventsEmitter. The emitter is obtained from
 * a holder, so the holder provider must be bound for this factory to work.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolder;

/**
 * Supplies SnackbarEventsEmitter through AppModule.snackbarEmitter; scoping is left to the component.
 */
public final class AppModule_SnackbarEmitterFactory implements Factory<SnackbarEventsEmitter> {
  private final AppModule module;

  private final Provider<SnackbarEventsHolder> holderProvider;

  public AppModule_SnackbarEmitterFactory(AppModule module, Provider<SnackbarEventsHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public SnackbarEventsEmitter get() {
    // The holder is requested on every get; whether emitters share one holder depends on how that
    // provider is scoped.
    return snackbarEmitter(module, holderProvider.get());
  }

  public static AppModule_SnackbarEmitterFactory create(AppModule module, Provider<SnackbarEventsHolder> holderProvider) {
    return new AppModule_SnackbarEmitterFactory(module, holderProvider);
  }

  public static SnackbarEventsEmitter snackbarEmitter(AppModule instance, SnackbarEventsHolder holder) {
    // Callable directly with an existing holder; throws NullPointerException when the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.snackbarEmitter(holder));
  }
}
