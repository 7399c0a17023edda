/*
 * Completes an ArchiveFragment after creation with six values. The first two are the base
 * fragment's view model factory for ArchiveViewModel and its logs manager. The other four are the
 * fragment's own fields: an ExoPlayer data source factory, the feature preferences store, a
 * feature toggle and a coroutine scope. injectMembers reads each provider once per call and passes
 * the value to a setter. The four field setters are public static, so other code can set a single
 * field without building the injector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class ArchiveFragment_MembersInjector implements MembersInjector<ArchiveFragment> {
  /**
   * The type parameter ties the base fragment's view model factory to ArchiveViewModel.
   */
  private final Provider<ProviderViewModelFactory<ArchiveViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<CoroutineScope> dataScopeProvider;

  public ArchiveFragment_MembersInjector(
      Provider<ProviderViewModelFactory<ArchiveViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineScope> dataScopeProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.dataScopeProvider = dataScopeProvider;
  }

  public static MembersInjector<ArchiveFragment> create(
      Provider<ProviderViewModelFactory<ArchiveViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineScope> dataScopeProvider) {
    return new ArchiveFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, dataSourceFactoryProvider, featuresPreferencesStoreProvider, featureToggleProvider, dataScopeProvider);
  }

  @Override
  public void injectMembers(ArchiveFragment instance) {
    // Base members go first, then the fragment's own fields in a fixed order: data source factory,
    // preferences store, feature toggle, scope. Each provider's get runs in this same order.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    injectFeaturesPreferencesStore(instance, featuresPreferencesStoreProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
    injectDataScope(instance, dataScopeProvider.get());
  }

  /**
   * Plain field assignments like this one need the fragment's fields to be reachable from this
   * package. No null check is made, so whatever the provider returns is stored as is.
   */
  public static void injectDataSourceFactory(ArchiveFragment instance,
      DataSource.Factory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectFeaturesPreferencesStore(ArchiveFragment instance,
      FeaturesPreferencesStore featuresPreferencesStore) {
    instance.featuresPreferencesStore = featuresPreferencesStore;
  }

  public static void injectFeatureToggle(ArchiveFragment instance, FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }

  /**
   * The scope is supplied from outside rather than created by the fragment, so its lifetime is set
   * by whatever binds the provider, not by this code.
   */
  public static void injectDataScope(ArchiveFragment instance, CoroutineScope dataScope) {
    instance.dataScope = dataScope;
  }
}
