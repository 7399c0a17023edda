/*
 * Builds ZentarixDataSource objects from three injected providers: an application Context, a
 * ZentarixTimberLogger and a ZentarixInitializationHolder. get() resolves each provider and passes
 * the results to newInstance, the single place that calls the constructor. create() only stores
 * the providers, so nothing is resolved until get() runs.
 */
package ru.dortavo.smarthome.features.camera.data.remote.zentarix;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out a new ZentarixDataSource on every get(); nothing here caches it, so any sharing comes
 * from whoever wraps this factory.
 */
public final class ZentarixDataSource_Factory implements Factory<ZentarixDataSource> {
  /**
   * This provider is queried again on every get(). Whether the same Context, logger or holder is
   * reused therefore depends on how that provider is scoped, not on this class.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ZentarixTimberLogger> loggerProvider;

  private final Provider<ZentarixInitializationHolder> initializationHolderProvider;

  public ZentarixDataSource_Factory(Provider<Context> applicationContextProvider,
      Provider<ZentarixTimberLogger> loggerProvider,
      Provider<ZentarixInitializationHolder> initializationHolderProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.loggerProvider = loggerProvider;
    this.initializationHolderProvider = initializationHolderProvider;
  }

  @Override
  public ZentarixDataSource get() {
    // Java evaluates the arguments left to right, so the context is obtained before the logger and
    // the holder. An exception from any provider aborts construction before newInstance runs.
    return newInstance(applicationContextProvider.get(), loggerProvider.get(), initializationHolderProvider.get());
  }

  public static ZentarixDataSource_Factory create(
      Provider<Context> applicationContextProvider, Provider<ZentarixTimberLogger> loggerProvider,
      Provider<ZentarixInitializationHolder> initializationHolderProvider) {
    return new ZentarixDataSource_Factory(applicationContextProvider, loggerProvider, initializationHolderProvider);
  }

  public static ZentarixDataSource newInstance(Context applicationContext,
      ZentarixTimberLogger logger, ZentarixInitializationHolder initializationHolder) {
    // Takes ready values instead of providers, so it can build a data source without a component
    // graph.
    return new ZentarixDataSource(applicationContext, logger, initializationHolder);
  }
}
