/*
 * Supplies the TnpsLogger from PollsModule.Companion.provideLogger through a factory that takes no
 * inputs and is shared as one instance.
 */
package ru.dortavo.smarthome.features.polls.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger;

public final class PollsModule_Companion_ProvideLoggerFactory implements Factory<TnpsLogger> {
  @Override
  public TnpsLogger get() {
    return provideLogger();
  }

  public static PollsModule_Companion_ProvideLoggerFactory create() {
    // Always returns the same factory, created when InstanceHolder is first loaded; get still
    // calls the module on each invocation.
    return InstanceHolder.INSTANCE;
  }

  public static TnpsLogger provideLogger() {
    return Preconditions.checkNotNullFromProvides(PollsModule.Companion.provideLogger());
  }

  private static final class InstanceHolder {
    private static final PollsModule_Companion_ProvideLoggerFactory INSTANCE = new PollsModule_Companion_ProvideLoggerFactory();
  }
}
