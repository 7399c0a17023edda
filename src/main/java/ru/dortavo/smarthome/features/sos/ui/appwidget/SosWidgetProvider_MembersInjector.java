/*
 * Fills the dependency fields of an existing SosWidgetProvider rather than constructing it: the
 * widget update scheduler, the features preferences store, UpdateSosWidgetUseCase, the coroutine
 * scope and the widget mapper. The five providers are stored when the injector is built.
 * injectMembers reads each provider and routes its value through a matching static inject method
 * that assigns the field directly. Those static methods can also be called one at a time to set a
 * single field. Because each field is assigned directly, it must stay visible to this package.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.sos.domain.UpdateSosWidgetUseCase;
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper;

public final class SosWidgetProvider_MembersInjector implements MembersInjector<SosWidgetProvider> {
  private final Provider<SosWidgetUpdateScheduler> schedulerProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<UpdateSosWidgetUseCase> updateSosWidgetUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SosWidgetMapper> mapperProvider;

  public SosWidgetProvider_MembersInjector(
      Provider<SosWidgetUpdateScheduler> schedulerProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<UpdateSosWidgetUseCase> updateSosWidgetUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SosWidgetMapper> mapperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.updateSosWidgetUseCaseProvider = updateSosWidgetUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<SosWidgetProvider> rather than as the concrete
   * class, so callers rely only on injectMembers.
   */
  public static MembersInjector<SosWidgetProvider> create(
      Provider<SosWidgetUpdateScheduler> schedulerProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<UpdateSosWidgetUseCase> updateSosWidgetUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<SosWidgetMapper> mapperProvider) {
    return new SosWidgetProvider_MembersInjector(schedulerProvider, featuresPreferencesStoreProvider, updateSosWidgetUseCaseProvider, coroutineScopeProvider, mapperProvider);
  }

  @Override
  public void injectMembers(SosWidgetProvider instance) {
    injectScheduler(instance, schedulerProvider.get());
    injectFeaturesPreferencesStore(instance, featuresPreferencesStoreProvider.get());
    injectUpdateSosWidgetUseCase(instance, updateSosWidgetUseCaseProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  public static void injectScheduler(SosWidgetProvider instance, SosWidgetUpdateScheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectFeaturesPreferencesStore(SosWidgetProvider instance,
      FeaturesPreferencesStore featuresPreferencesStore) {
    instance.featuresPreferencesStore = featuresPreferencesStore;
  }

  public static void injectUpdateSosWidgetUseCase(SosWidgetProvider instance,
      UpdateSosWidgetUseCase updateSosWidgetUseCase) {
    instance.updateSosWidgetUseCase = updateSosWidgetUseCase;
  }

  public static void injectCoroutineScope(SosWidgetProvider instance,
      CoroutineScope coroutineScope) {
    // The coroutine scope is stored like any other field, and this injector neither starts nor
    // cancels it.
    instance.coroutineScope = coroutineScope;
  }

  public static void injectMapper(SosWidgetProvider instance, SosWidgetMapper mapper) {
    instance.mapper = mapper;
  }
}
