/*
 * Sets the two injected fields of a CameraTogglesPopupHandler, the toggles holder and the snackbar
 * events emitter, on an instance created elsewhere. injectMembers pulls one value from each
 * provider and passes it to the static setters, which callers can also use on their own.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;

public final class CameraTogglesPopupHandler_MembersInjector implements MembersInjector<CameraTogglesPopupHandler> {
  private final Provider<CamerasTogglesHolder> holderProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider;

  public CameraTogglesPopupHandler_MembersInjector(Provider<CamerasTogglesHolder> holderProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider) {
    this.holderProvider = holderProvider;
    this.snackbarEventsEmitterProvider = snackbarEventsEmitterProvider;
  }

  public static MembersInjector<CameraTogglesPopupHandler> create(
      Provider<CamerasTogglesHolder> holderProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider) {
    return new CameraTogglesPopupHandler_MembersInjector(holderProvider, snackbarEventsEmitterProvider);
  }

  @Override
  public void injectMembers(CameraTogglesPopupHandler instance) {
    injectHolder(instance, holderProvider.get());
    injectSnackbarEventsEmitter(instance, snackbarEventsEmitterProvider.get());
  }

  /**
   * Writes the field directly, so holder must stay accessible from this package and must not be
   * private; a repeated call replaces the earlier value.
   */
  public static void injectHolder(CameraTogglesPopupHandler instance,
      CamerasTogglesHolder holder) {
    instance.holder = holder;
  }

  /**
   * Same direct field write as injectHolder, applied to the emitter.
   */
  public static void injectSnackbarEventsEmitter(CameraTogglesPopupHandler instance,
      SnackbarEventsEmitter snackbarEventsEmitter) {
    instance.snackbarEventsEmitter = snackbarEventsEmitter;
  }
}
