/*
 * Supplies a SosWidgetUpdateScheduler that SosModule builds from a WorkManager and a
 * ResourcesProvider. get resolves both providers at call time and hands them to the static
 * provideSosWidgetUpdateScheduler, which can also be called directly with ready instances.
 */
package ru.dortavo.smarthome.features.sos.di;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdateScheduler;

public final class SosModule_ProvideSosWidgetUpdateSchedulerFactory implements Factory<SosWidgetUpdateScheduler> {
  private final SosModule module;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Despite lacking the Provider suffix the other fields use, this holds a
   * Provider<ResourcesProvider> and is unwrapped with get like the rest.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public SosModule_ProvideSosWidgetUpdateSchedulerFactory(SosModule module,
      Provider<WorkManager> workManagerProvider, Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.workManagerProvider = workManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SosWidgetUpdateScheduler get() {
    return provideSosWidgetUpdateScheduler(module, workManagerProvider.get(), resourcesProvider.get());
  }

  public static SosModule_ProvideSosWidgetUpdateSchedulerFactory create(SosModule module,
      Provider<WorkManager> workManagerProvider, Provider<ResourcesProvider> resourcesProvider) {
    return new SosModule_ProvideSosWidgetUpdateSchedulerFactory(module, workManagerProvider, resourcesProvider);
  }

  public static SosWidgetUpdateScheduler provideSosWidgetUpdateScheduler(SosModule module,
      WorkManager workManager, ResourcesProvider resourcesProvider) {
    // Rejects a null scheduler from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSosWidgetUpdateScheduler(workManager, resourcesProvider));
  }
}
