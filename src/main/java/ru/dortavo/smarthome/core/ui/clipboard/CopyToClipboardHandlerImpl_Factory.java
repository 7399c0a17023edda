/*
 * Creates CopyToClipboardHandlerImpl objects for Dagger from a ToastEventsHolder and an
 * application Context. get resolves both providers and forwards to newInstance, which runs the
 * constructor. The static create and newInstance let callers build either the factory or the
 * handler without an existing instance.
 */
package ru.dortavo.smarthome.core.ui.clipboard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;

public final class CopyToClipboardHandlerImpl_Factory implements Factory<CopyToClipboardHandlerImpl> {
  private final Provider<ToastEventsHolder> toastEventsHolderProvider;

  private final Provider<Context> applicationContextProvider;

  public CopyToClipboardHandlerImpl_Factory(Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<Context> applicationContextProvider) {
    this.toastEventsHolderProvider = toastEventsHolderProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CopyToClipboardHandlerImpl get() {
    // The toast holder is resolved before the context, matching the constructor's parameter order.
    // Each get() call resolves both again and returns a new handler.
    return newInstance(toastEventsHolderProvider.get(), applicationContextProvider.get());
  }

  public static CopyToClipboardHandlerImpl_Factory create(
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<Context> applicationContextProvider) {
    return new CopyToClipboardHandlerImpl_Factory(toastEventsHolderProvider, applicationContextProvider);
  }

  public static CopyToClipboardHandlerImpl newInstance(ToastEventsHolder toastEventsHolder,
      Context applicationContext) {
    return new CopyToClipboardHandlerImpl(toastEventsHolder, applicationContext);
  }
}
