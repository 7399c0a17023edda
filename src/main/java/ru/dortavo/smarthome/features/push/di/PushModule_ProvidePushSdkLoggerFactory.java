/*
 * Supplies a PushSdkLogger by calling the module's providePushSdkLogger with no other inputs, so
 * it needs only the PushModule. Each get asks the module again.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.push.sdk.PushSdkLogger;

public final class PushModule_ProvidePushSdkLoggerFactory implements Factory<PushSdkLogger> {
  private final PushModule module;

  public PushModule_ProvidePushSdkLoggerFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public PushSdkLogger get() {
    return providePushSdkLogger(module);
  }

  public static PushModule_ProvidePushSdkLoggerFactory create(PushModule module) {
    return new PushModule_ProvidePushSdkLoggerFactory(module);
  }

  public static PushSdkLogger providePushSdkLogger(PushModule instance) {
    // Throws NullPointerException if the module returns null, so the logger given to its callers
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePushSdkLogger());
  }
}
