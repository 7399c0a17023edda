/*
 * Provides a LogsManagerInitializer by passing a LogsManagerImpl from its provider to
 * LoggerModule.logsManagerInitializer and null-checking the result. It mirrors the LogsManager
 * binding in this package. Both take a LogsManagerImpl, so whether they share one instance depends
 * on how that provider is scoped.
 */
package ru.dortavo.smarthome.core.infra.logger.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManagerImpl;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManagerInitializer;

public final class LoggerModule_LogsManagerInitializerFactory implements Factory<LogsManagerInitializer> {
  private final LoggerModule module;

  private final Provider<LogsManagerImpl> logsManagerImplProvider;

  public LoggerModule_LogsManagerInitializerFactory(LoggerModule module,
      Provider<LogsManagerImpl> logsManagerImplProvider) {
    this.module = module;
    this.logsManagerImplProvider = logsManagerImplProvider;
  }

  @Override
  public LogsManagerInitializer get() {
    // The implementation is fetched from the provider on each get() and then passed to the module
    // method.
    return logsManagerInitializer(module, logsManagerImplProvider.get());
  }

  public static LoggerModule_LogsManagerInitializerFactory create(LoggerModule module,
      Provider<LogsManagerImpl> logsManagerImplProvider) {
    return new LoggerModule_LogsManagerInitializerFactory(module, logsManagerImplProvider);
  }

  public static LogsManagerInitializer logsManagerInitializer(LoggerModule instance,
      LogsManagerImpl logsManagerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.logsManagerInitializer(logsManagerImpl));
  }
}
