/*
 * Builds CameraSettingsTimezoneContentHolder instances. get() passes a timezone update use case, a
 * timezone list use case, a resources provider and a router straight into the constructor. It then
 * sets only the logs manager afterwards through BaseContentHolder_MembersInjector. Unlike the view
 * model factories, the router here is a constructor argument, so it is available while the holder
 * is being built and the logs manager is not. The timezone view model factory receives this type
 * through a provider.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraUpdateTimeZoneUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.TimezoneListUseCase;

public final class CameraSettingsTimezoneContentHolder_Factory implements Factory<CameraSettingsTimezoneContentHolder> {
  private final Provider<CameraUpdateTimeZoneUseCase> updateTimeZoneUseCaseProvider;

  private final Provider<TimezoneListUseCase> timezoneListUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsTimezoneContentHolder_Factory(
      Provider<CameraUpdateTimeZoneUseCase> updateTimeZoneUseCaseProvider,
      Provider<TimezoneListUseCase> timezoneListUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.updateTimeZoneUseCaseProvider = updateTimeZoneUseCaseProvider;
    this.timezoneListUseCaseProvider = timezoneListUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsTimezoneContentHolder get() {
    // The four providers are read in argument order, and only when get() runs. The router enters
    // as the fourth constructor argument rather than through a member injector.
    CameraSettingsTimezoneContentHolder instance = newInstance(updateTimeZoneUseCaseProvider.get(), timezoneListUseCaseProvider.get(), resourcesProvider.get(), routerProvider.get());
    // The logs manager is the only value set after construction, so code in the holder's
    // constructor cannot rely on it being present.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsTimezoneContentHolder_Factory create(
      Provider<CameraUpdateTimeZoneUseCase> updateTimeZoneUseCaseProvider,
      Provider<TimezoneListUseCase> timezoneListUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsTimezoneContentHolder_Factory(updateTimeZoneUseCaseProvider, timezoneListUseCaseProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Skips member injection, so the returned holder has a router but no logs manager until
   * BaseContentHolder_MembersInjector sets one.
   */
  public static CameraSettingsTimezoneContentHolder newInstance(
      CameraUpdateTimeZoneUseCase updateTimeZoneUseCase,
      TimezoneListUseCase timezoneListUseCase, ResourcesProvider resourcesProvider,
      Router router) {
    return new CameraSettingsTimezoneContentHolder(updateTimeZoneUseCase, timezoneListUseCase, resourcesProvider, router);
  }
}
