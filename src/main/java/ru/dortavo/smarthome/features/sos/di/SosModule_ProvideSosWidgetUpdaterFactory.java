/*
 * Supplies a SosWidgetUpdater that SosModule makes from a SosWidgetMapper, a
 * FeaturesPreferencesStore and a ResourcesProvider. Construction only stores the three providers.
 * get resolves them in that order and delegates to the static provideSosWidgetUpdater, which
 * enforces a non-null result. The mapper it needs is the type that
 * SosModule_SosWidgetMapperFactory produces.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdater;
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper;

public final class SosModule_ProvideSosWidgetUpdaterFactory implements Factory<SosWidgetUpdater> {
  private final SosModule module;

  private final Provider<SosWidgetMapper> mapperProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  /**
   * Holds a Provider despite its name, matching the constructor parameter of the same name.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public SosModule_ProvideSosWidgetUpdaterFactory(SosModule module,
      Provider<SosWidgetMapper> mapperProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SosWidgetUpdater get() {
    // Each call asks all three providers again, so whether the mapper and store are shared between
    // updaters depends on how those providers behave.
    return provideSosWidgetUpdater(module, mapperProvider.get(), featuresPreferencesStoreProvider.get(), resourcesProvider.get());
  }

  public static SosModule_ProvideSosWidgetUpdaterFactory create(SosModule module,
      Provider<SosWidgetMapper> mapperProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new SosModule_ProvideSosWidgetUpdaterFactory(module, mapperProvider, featuresPreferencesStoreProvider, resourcesProvider);
  }

  public static SosWidgetUpdater provideSosWidgetUpdater(SosModule module, SosWidgetMapper mapper,
      FeaturesPreferencesStore featuresPreferencesStore, ResourcesProvider resourcesProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideSosWidgetUpdater(mapper, featuresPreferencesStore, resourcesProvider));
  }
}
