/*
 * Supplies an UpdateSosWidgetUseCase that SosModule assembles from a GetSosWidgetDataUseCase and a
 * SosWidgetUpdater. The updater is the type that SosModule_ProvideSosWidgetUpdaterFactory yields,
 * so this factory consumes that one's output. get resolves both providers and routes them through
 * the static provideUpdateSosWidgetUseCase, which rejects a null result.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.sos.domain.GetSosWidgetDataUseCase;
import ru.dortavo.smarthome.features.sos.domain.UpdateSosWidgetUseCase;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdater;

public final class SosModule_ProvideUpdateSosWidgetUseCaseFactory implements Factory<UpdateSosWidgetUseCase> {
  private final SosModule module;

  private final Provider<GetSosWidgetDataUseCase> getSosWidgetDataUseCaseProvider;

  private final Provider<SosWidgetUpdater> sosWidgetUpdaterProvider;

  public SosModule_ProvideUpdateSosWidgetUseCaseFactory(SosModule module,
      Provider<GetSosWidgetDataUseCase> getSosWidgetDataUseCaseProvider,
      Provider<SosWidgetUpdater> sosWidgetUpdaterProvider) {
    this.module = module;
    this.getSosWidgetDataUseCaseProvider = getSosWidgetDataUseCaseProvider;
    this.sosWidgetUpdaterProvider = sosWidgetUpdaterProvider;
  }

  @Override
  public UpdateSosWidgetUseCase get() {
    // Resolution order matches the module method's parameters: the widget data use case first,
    // then the updater, both fetched again on each call.
    return provideUpdateSosWidgetUseCase(module, getSosWidgetDataUseCaseProvider.get(), sosWidgetUpdaterProvider.get());
  }

  public static SosModule_ProvideUpdateSosWidgetUseCaseFactory create(SosModule module,
      Provider<GetSosWidgetDataUseCase> getSosWidgetDataUseCaseProvider,
      Provider<SosWidgetUpdater> sosWidgetUpdaterProvider) {
    return new SosModule_ProvideUpdateSosWidgetUseCaseFactory(module, getSosWidgetDataUseCaseProvider, sosWidgetUpdaterProvider);
  }

  public static UpdateSosWidgetUseCase provideUpdateSosWidgetUseCase(SosModule module,
      GetSosWidgetDataUseCase getSosWidgetDataUseCase, SosWidgetUpdater sosWidgetUpdater) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateSosWidgetUseCase(getSosWidgetDataUseCase, sosWidgetUpdater));
  }
}
