/*
 * Supplies an ExoPlayer DataSource.Factory built by CameraModule.Companion.dataSourceFactory from
 * an OkHttpClient. The OkHttpClient is resolved from its provider on each get().
 */
package ru.dortavo.smarthome.features.camera.di;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_DataSourceFactoryFactory implements Factory<DataSource.Factory> {
  /**
   * Resolved lazily, so building this factory does not by itself construct an OkHttpClient.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CameraModule_Companion_DataSourceFactoryFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DataSource.Factory get() {
    return dataSourceFactory(okHttpClientProvider.get());
  }

  public static CameraModule_Companion_DataSourceFactoryFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CameraModule_Companion_DataSourceFactoryFactory(okHttpClientProvider);
  }

  public static DataSource.Factory dataSourceFactory(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null, so a missing media source factory
    // fails at injection time rather than where it is used.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.dataSourceFactory(okHttpClient));
  }
}
