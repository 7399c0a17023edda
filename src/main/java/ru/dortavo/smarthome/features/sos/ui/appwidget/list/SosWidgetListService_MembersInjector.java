/*
 * Fills the dependency fields of a SosWidgetListService that already exists. It keeps one
 * javax.inject Provider per dependency, and injectMembers pulls a value from each one and passes
 * it to a static setter that writes the matching field. The static setters can also be called one
 * at a time with values obtained elsewhere. The fields are written directly, so they must be
 * visible from this package.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget.list;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.sos.domain.GetSosWidgetDataUseCase;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdater;
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper;

/**
 * The six providers are kept rather than their values, so each injectMembers call asks every
 * provider again. Whether that yields a shared object or a new one depends on how the provider was
 * bound.
 */
public final class SosWidgetListService_MembersInjector implements MembersInjector<SosWidgetListService> {
  private final Provider<GetSosWidgetDataUseCase> getSosWidgetDataUseCaseProvider;

  private final Provider<CoroutineScope> dataScopeProvider;

  private final Provider<SosWidgetMapper> mapperProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<SosWidgetUpdater> sosWidgetUpdaterProvider;

  private final Provider<Context> appContextProvider;

  public SosWidgetListService_MembersInjector(
      Provider<GetSosWidgetDataUseCase> getSosWidgetDataUseCaseProvider,
      Provider<CoroutineScope> dataScopeProvider, Provider<SosWidgetMapper> mapperProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<SosWidgetUpdater> sosWidgetUpdaterProvider, Provider<Context> appContextProvider) {
    // Providers are stored without null checks. A null provider only fails, with a
    // NullPointerException, when injectMembers calls get on it.
    this.getSosWidgetDataUseCaseProvider = getSosWidgetDataUseCaseProvider;
    this.dataScopeProvider = dataScopeProvider;
    this.mapperProvider = mapperProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.sosWidgetUpdaterProvider = sosWidgetUpdaterProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<SosWidgetListService> create(
      Provider<GetSosWidgetDataUseCase> getSosWidgetDataUseCaseProvider,
      Provider<CoroutineScope> dataScopeProvider, Provider<SosWidgetMapper> mapperProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<SosWidgetUpdater> sosWidgetUpdaterProvider, Provider<Context> appContextProvider) {
    return new SosWidgetListService_MembersInjector(getSosWidgetDataUseCaseProvider, dataScopeProvider, mapperProvider, featuresPreferencesStoreProvider, sosWidgetUpdaterProvider, appContextProvider);
  }

  @Override
  public void injectMembers(SosWidgetListService instance) {
    // Fields are filled in the order these setters are called. If a provider's get throws, the
    // fields already set keep their new values and the rest stay as they were.
    injectGetSosWidgetDataUseCase(instance, getSosWidgetDataUseCaseProvider.get());
    injectDataScope(instance, dataScopeProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectFeaturesPreferencesStore(instance, featuresPreferencesStoreProvider.get());
    injectSosWidgetUpdater(instance, sosWidgetUpdaterProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectGetSosWidgetDataUseCase(SosWidgetListService instance,
      GetSosWidgetDataUseCase getSosWidgetDataUseCase) {
    instance.getSosWidgetDataUseCase = getSosWidgetDataUseCase;
  }

  public static void injectDataScope(SosWidgetListService instance, CoroutineScope dataScope) {
    // The scope is stored as given; this injector never starts or cancels work in it.
    instance.dataScope = dataScope;
  }

  public static void injectMapper(SosWidgetListService instance, SosWidgetMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectFeaturesPreferencesStore(SosWidgetListService instance,
      FeaturesPreferencesStore featuresPreferencesStore) {
    instance.featuresPreferencesStore = featuresPreferencesStore;
  }

  public static void injectSosWidgetUpdater(SosWidgetListService instance,
      SosWidgetUpdater sosWidgetUpdater) {
    instance.sosWidgetUpdater = sosWidgetUpdater;
  }

  public static void injectAppContext(SosWidgetListService instance, Context appContext) {
    // Whatever Context the provider returns is stored as is; nothing here converts it to another
    // context.
    instance.appContext = appContext;
  }
}
