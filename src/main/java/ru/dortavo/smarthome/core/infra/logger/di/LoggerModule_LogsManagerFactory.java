/*
 * Exposes the LogsManager binding by delegating to LoggerModule.logsManager, which receives a
 * LogsManagerImpl taken from its provider. The module's result goes through Dagger's null check,
 * so a null return fails when the binding is provided instead of reaching callers.
 */
package ru.dortavo.smarthome.core.infra.logger.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManagerImpl;

public final class LoggerModule_LogsManagerFactory implements Factory<LogsManager> {
  private final LoggerModule module;

  private final Provider<LogsManagerImpl> logsManagerImplProvider;

  public LoggerModule_LogsManagerFactory(LoggerModule module,
      Provider<LogsManagerImpl> logsManagerImplProvider) {
    this.module = module;
    this.logsManagerImplProvider = logsManagerImplProvider;
  }

  @Override
  public LogsManager get() {
    return logsManager(module, logsManagerImplProvider.get());
  }

  public static LoggerModule_LogsManagerFactory create(LoggerModule module,
      Provider<LogsManagerImpl> logsManagerImplProvider) {
    return new LoggerModule_LogsManagerFactory(module, logsManagerImplProvider);
  }

  public static LogsManager logsManager(LoggerModule instance, LogsManagerImpl logsManagerImpl) {
    // checkNotNullFromProvides returns the module's value when it is non-null and throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.logsManager(logsManagerImpl));
  }
}
