/*
 * Builds FileLogger instances for Dagger. On every get() it resolves an AppConfig and an Android
 * Context from their providers and hands them to the constructor in that order.
 */
package ru.dortavo.smarthome.core.infra.logger.data.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class FileLogger_Factory implements Factory<FileLogger> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Context> contextProvider;

  public FileLogger_Factory(Provider<AppConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    this.appConfigProvider = appConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileLogger get() {
    // Both providers are queried at call time, not when the factory is built, so each FileLogger
    // gets whatever the providers return at that moment.
    return newInstance(appConfigProvider.get(), contextProvider.get());
  }

  public static FileLogger_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<Context> contextProvider) {
    return new FileLogger_Factory(appConfigProvider, contextProvider);
  }

  public static FileLogger newInstance(AppConfig appConfig, Context context) {
    return new FileLogger(appConfig, context);
  }
}
