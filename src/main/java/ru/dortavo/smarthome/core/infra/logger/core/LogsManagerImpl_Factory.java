/*
 * Supplies LogsManagerImpl instances to Dagger by combining console, remote and file loggers with
 * a LogsManagerConfig, each obtained from its own stored provider. create() wraps the four
 * providers. Each get() resolves them in parameter order, and newInstance() builds a new manager
 * from the results, so a provider that throws stops construction before the manager exists.
 */
package ru.dortavo.smarthome.core.infra.logger.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.config.LogsManagerConfig;
import ru.dortavo.smarthome.core.infra.logger.data.console.ConsoleLogger;
import ru.dortavo.smarthome.core.infra.logger.data.file.FileLogger;
import ru.dortavo.smarthome.core.infra.logger.data.remote.RemoteLogger;

public final class LogsManagerImpl_Factory implements Factory<LogsManagerImpl> {
  private final Provider<ConsoleLogger> consoleLoggerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<FileLogger> fileLoggerProvider;

  private final Provider<LogsManagerConfig> logsManagerConfigProvider;

  public LogsManagerImpl_Factory(Provider<ConsoleLogger> consoleLoggerProvider,
      Provider<RemoteLogger> remoteLoggerProvider, Provider<FileLogger> fileLoggerProvider,
      Provider<LogsManagerConfig> logsManagerConfigProvider) {
    this.consoleLoggerProvider = consoleLoggerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.fileLoggerProvider = fileLoggerProvider;
    this.logsManagerConfigProvider = logsManagerConfigProvider;
  }

  @Override
  public LogsManagerImpl get() {
    // All three loggers are fetched before the configuration is read, so every logger provider is
    // resolved on each call whatever the configuration holds.
    return newInstance(consoleLoggerProvider.get(), remoteLoggerProvider.get(), fileLoggerProvider.get(), logsManagerConfigProvider.get());
  }

  public static LogsManagerImpl_Factory create(Provider<ConsoleLogger> consoleLoggerProvider,
      Provider<RemoteLogger> remoteLoggerProvider, Provider<FileLogger> fileLoggerProvider,
      Provider<LogsManagerConfig> logsManagerConfigProvider) {
    return new LogsManagerImpl_Factory(consoleLoggerProvider, remoteLoggerProvider, fileLoggerProvider, logsManagerConfigProvider);
  }

  public static LogsManagerImpl newInstance(ConsoleLogger consoleLogger, RemoteLogger remoteLogger,
      FileLogger fileLogger, LogsManagerConfig logsManagerConfig) {
    // newInstance() does no checks of its own, so null arguments go straight to the
    // LogsManagerImpl constructor.
    return new LogsManagerImpl(consoleLogger, remoteLogger, fileLogger, logsManagerConfig);
  }
}
