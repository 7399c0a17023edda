/*
 * Provides CallManager by passing the injected Android Context to callManager on the DevicesModule
 * companion object. get() resolves the context provider on each call and delegates to the static
 * callManager method.
 */
package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.CallManager;

public final class DevicesModule_Companion_CallManagerFactory implements Factory<CallManager> {
  private final Provider<Context> contextProvider;

  public DevicesModule_Companion_CallManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CallManager get() {
    return callManager(contextProvider.get());
  }

  public static DevicesModule_Companion_CallManagerFactory create(
      Provider<Context> contextProvider) {
    return new DevicesModule_Companion_CallManagerFactory(contextProvider);
  }

  public static CallManager callManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null CallManager never reaches the graph.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.callManager(context));
  }
}
