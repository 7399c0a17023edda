/*
 * Dagger members injector for CameraGlideModule. It keeps a provider for each lateinit property,
 * and injectMembers resolves them one by one and assigns them through static setters. The static
 * inject methods write the Kotlin properties directly, so the component can also use them when it
 * already holds the values. Nothing here checks for null or repeated injection; a second
 * injectMembers call simply overwrites each property.
 */
package ru.dortavo.smarthome.features.camera.data.glide;

import dagger.MembersInjector;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Retrofit;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource;

/**
 * Fills the field-injected members of CameraGlideModule, which gets its dependencies by assignment after construction.
 */
public final class CameraGlideModule_MembersInjector implements MembersInjector<CameraGlideModule> {
  /**
   * The name doubles "Provider" because the injected property is itself called
   * networkStatusProvider.
   */
  private final Provider<NetworkStatusProvider> networkStatusProviderProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ZentarixDataSource> zentarixDataSourceProvider;

  private final Provider<CoroutineScope> dataScopeProvider;

  private final Provider<AppConfig> appConfigProvider;

  public CameraGlideModule_MembersInjector(Provider<NetworkStatusProvider> networkStatusProviderProvider, Provider<Retrofit> retrofitProvider, Provider<ZentarixDataSource> zentarixDataSourceProvider, Provider<CoroutineScope> dataScopeProvider, Provider<AppConfig> appConfigProvider) {
    this.networkStatusProviderProvider = networkStatusProviderProvider;
    this.retrofitProvider = retrofitProvider;
    this.zentarixDataSourceProvider = zentarixDataSourceProvider;
    this.dataScopeProvider = dataScopeProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<CameraGlideModule> create(Provider<NetworkStatusProvider> networkStatusProviderProvider, Provider<Retrofit> retrofitProvider, Provider<ZentarixDataSource> zentarixDataSourceProvider, Provider<CoroutineScope> dataScopeProvider, Provider<AppConfig> appConfigProvider) {
    return new CameraGlideModule_MembersInjector(networkStatusProviderProvider, retrofitProvider, zentarixDataSourceProvider, dataScopeProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(CameraGlideModule instance) {
    // The order follows the property declarations. Each provider is resolved only now, so if a
    // later one throws, the earlier properties stay set.
    injectNetworkStatusProvider(instance, networkStatusProviderProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectZentarixDataSource(instance, zentarixDataSourceProvider.get());
    injectDataScope(instance, dataScopeProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectNetworkStatusProvider(CameraGlideModule instance, NetworkStatusProvider networkStatusProvider) {
    // Direct assignment works because a Kotlin lateinit property exposes its backing field to
    // Java.
    instance.networkStatusProvider = networkStatusProvider;
  }

  public static void injectRetrofit(CameraGlideModule instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectZentarixDataSource(CameraGlideModule instance, ZentarixDataSource zentarixDataSource) {
    instance.zentarixDataSource = zentarixDataSource;
  }

  public static void injectDataScope(CameraGlideModule instance, CoroutineScope dataScope) {
    instance.dataScope = dataScope;
  }

  public static void injectAppConfig(CameraGlideModule instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
