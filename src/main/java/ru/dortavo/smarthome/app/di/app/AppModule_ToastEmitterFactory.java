/*
 * Builds a ToastEventsEmitter from the module's toastEmitter method, passing it the
 * ToastEventsHolder that the holder provider supplies at that moment. create and the constructor
 * only store the module and provider; nothing is built until get() is called.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;

/**
 * Supplies ToastEventsEmitter through AppModule.toastEmitter; scoping is left to the component.
 */
public final class AppModule_ToastEmitterFactory implements Factory<ToastEventsEmitter> {
  private final AppModule module;

  private final Provider<ToastEventsHolder> holderProvider;

  public AppModule_ToastEmitterFactory(AppModule module, Provider<ToastEventsHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public ToastEventsEmitter get() {
    return toastEmitter(module, holderProvider.get());
  }

  public static AppModule_ToastEmitterFactory create(AppModule module, Provider<ToastEventsHolder> holderProvider) {
    return new AppModule_ToastEmitterFactory(module, holderProvider);
  }

  public static ToastEventsEmitter toastEmitter(AppModule instance, ToastEventsHolder holder) {
    // A null return from the module method becomes a NullPointerException here rather than
    // reaching the emitter's users.
    return Preconditions.checkNotNullFromProvides(instance.toastEmitter(holder));
  }
}
