/*
 * Sets the single UpdateSosWidgetUseCase field on an existing SosWidgetUpdateWorker. injectMembers
 * asks the stored provider for a use case on each call and passes it to the static
 * injectUpdateSosWidgetUseCase, which assigns the field directly. For that reason the field must
 * remain visible within this package.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.sos.domain.UpdateSosWidgetUseCase;

public final class SosWidgetUpdateWorker_MembersInjector implements MembersInjector<SosWidgetUpdateWorker> {
  private final Provider<UpdateSosWidgetUseCase> updateSosWidgetUseCaseProvider;

  public SosWidgetUpdateWorker_MembersInjector(
      Provider<UpdateSosWidgetUseCase> updateSosWidgetUseCaseProvider) {
    this.updateSosWidgetUseCaseProvider = updateSosWidgetUseCaseProvider;
  }

  public static MembersInjector<SosWidgetUpdateWorker> create(
      Provider<UpdateSosWidgetUseCase> updateSosWidgetUseCaseProvider) {
    return new SosWidgetUpdateWorker_MembersInjector(updateSosWidgetUseCaseProvider);
  }

  @Override
  public void injectMembers(SosWidgetUpdateWorker instance) {
    // Injecting the same worker twice replaces the field with whatever the provider returns the
    // second time.
    injectUpdateSosWidgetUseCase(instance, updateSosWidgetUseCaseProvider.get());
  }

  public static void injectUpdateSosWidgetUseCase(SosWidgetUpdateWorker instance,
      UpdateSosWidgetUseCase updateSosWidgetUseCase) {
    instance.updateSosWidgetUseCase = updateSosWidgetUseCase;
  }
}
