/*
 * Builds EditEntityNameViewModel for Dagger in two stages. First, eight dependencies go to the
 * constructor through newInstance(). Then the router and logs manager are set on the finished
 * object through BaseViewModel_MembersInjector. get() runs both stages, so only a view model
 * obtained through get() has all ten dependencies in place from this class. The ten providers are
 * final fields and are consulted anew on every get() call.
 */
package ru.dortavo.smarthome.features.entityname.ui.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.entityname.EntityNameDependencies;
import ru.dortavo.smarthome.features.entityname.domain.ApplyNameUseCase;

public final class EditEntityNameViewModel_Factory implements Factory<EditEntityNameViewModel> {
  private final Provider<SuggestionsHolder> suggestionsHolderProvider;

  /**
   * Holds an EntityNameUiFactory provider despite the field name; its value becomes the view
   * model's getInitialState constructor argument.
   */
  private final Provider<EntityNameUiFactory> getInitialStateProvider;

  private final Provider<ApplyNameUseCase> applyNameProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<EntityNameDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * The router and logs manager providers are not constructor arguments; they feed member
   * injection after the object exists.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public EditEntityNameViewModel_Factory(
      Provider<SuggestionsHolder> suggestionsHolderProvider,
      Provider<EntityNameUiFactory> getInitialStateProvider,
      Provider<ApplyNameUseCase> applyNameProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EntityNameDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.suggestionsHolderProvider = suggestionsHolderProvider;
    this.getInitialStateProvider = getInitialStateProvider;
    this.applyNameProvider = applyNameProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public EditEntityNameViewModel get() {
    // Constructor arguments are fetched left to right, and all of them before either
    // member-injected value is requested. A provider that throws here stops the build before the
    // router or logs manager are ever asked for.
    EditEntityNameViewModel instance = newInstance(suggestionsHolderProvider.get(), getInitialStateProvider.get(), applyNameProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get(), devicesRepositoryProvider.get());
    // Member injection has to follow construction because it needs the instance. Code run by the
    // constructor therefore cannot see a router or logs manager set by this factory.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // Returned only after both injections, so a caller of get() never receives the view model
    // without its router and logs manager.
    return instance;
  }

  public static EditEntityNameViewModel_Factory create(
      Provider<SuggestionsHolder> suggestionsHolderProvider,
      Provider<EntityNameUiFactory> getInitialStateProvider,
      Provider<ApplyNameUseCase> applyNameProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EntityNameDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Wraps providers without resolving any of them; nothing is built until get() is called.
    return new EditEntityNameViewModel_Factory(suggestionsHolderProvider, getInitialStateProvider, applyNameProvider, resourcesProvider, externalScreensProvider, deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, devicesRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Sets neither the router nor the logs manager. A caller using this directly has to inject them
   * separately, for example with EditEntityNameViewModel_MembersInjector.
   */
  public static EditEntityNameViewModel newInstance(SuggestionsHolder suggestionsHolder,
      EntityNameUiFactory getInitialState, ApplyNameUseCase applyName,
      ResourcesProvider resourcesProvider, EntityNameDependencies.ExternalScreens externalScreens,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker, DevicesRepository devicesRepository) {
    return new EditEntityNameViewModel(suggestionsHolder, getInitialState, applyName, resourcesProvider, externalScreens, deviceAnalyticsEventMapper, analyticsEventTracker, devicesRepository);
  }
}
