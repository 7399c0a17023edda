package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Provider;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeleteDsrHubUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeleteDsrHubUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackAvailableDeviceCategoriesUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackAvailableDeviceCategoriesUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceInfoHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceInfoHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorUiMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorUiMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoriesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoriesContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesViewModel_Factory;

/**
 * Holds the devices feature's component implementations. The screen-level component below draws
 * every shared dependency from its parent component's provider fields.
 */
public final class DaggerDevicesComponent {

  /*
   * Holds the view model and use case providers for the devices screens.
   */
  private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
    /**
     * Parent component that supplies the shared dependencies. initialize() reads its provider
     * fields when it runs, so the parent's providers must already be assigned by then. Otherwise
     * null is captured into every factory built here.
     */
    private final DevicesComponentImpl devicesComponentImpl;

    /**
     * The provider fields are not final because initialize() assigns them rather than a
     * constructor. Until it runs, every one of them is null.
     */
    private Provider<SmartPlugDeviceViewModel> smartPlugDeviceViewModelProvider;

    /**
     * Must be assigned before deviceCategoriesContentHolderProvider, whose factory takes this
     * provider as an argument.
     */
    private Provider<TrackAvailableDeviceCategoriesUseCase> trackAvailableDeviceCategoriesUseCaseProvider;

    /**
     * The same provider object is handed to both ChooseDeviceCategoryViewModel and
     * ChooseDevicesTypeViewModel.
     */
    private Provider<DeviceCategoriesContentHolder> deviceCategoriesContentHolderProvider;

    private Provider<ChooseDeviceCategoryViewModel> chooseDeviceCategoryViewModelProvider;

    private Provider<TemperatureHumidityPressureViewModel> temperatureHumidityPressureViewModelProvider;

    /**
     * Consumed only by deviceViewModelProvider, so it must be assigned first.
     */
    private Provider<DeviceInfoHolder> deviceInfoHolderProvider;

    private Provider<DeviceViewModel> deviceViewModelProvider;

    private Provider<CurrentLocationDevicesViewModel> currentLocationDevicesViewModelProvider;

    /**
     * Consumed only by deviceSensorViewModelProvider, so it must be assigned first.
     */
    private Provider<DeviceSensorUiMapper> deviceSensorUiMapperProvider;

    private Provider<DeviceSensorViewModel> deviceSensorViewModelProvider;

    private Provider<RouterViewModel> routerViewModelProvider;

    private Provider<LampControlViewModel> lampControlViewModelProvider;

    private Provider<ConditionerViewModel> conditionerViewModelProvider;

    /**
     * Consumed only by deviceOfflineViewModelProvider, so it must be assigned first.
     */
    private Provider<DeviceOfflineUiMapper> deviceOfflineUiMapperProvider;

    private Provider<DeviceOfflineViewModel> deviceOfflineViewModelProvider;

    /**
     * This and deleteDsrHubUseCaseProvider both feed deviceSettingsViewModelProvider and must be
     * set before it.
     */
    private Provider<DeviceSettingsHolder> deviceSettingsHolderProvider;

    private Provider<DeleteDsrHubUseCase> deleteDsrHubUseCaseProvider;

    private Provider<DeviceSettingsViewModel> deviceSettingsViewModelProvider;

    /**
     * Consumed only by deviceRoomsViewModelProvider, so it must be assigned first.
     */
    private Provider<DeviceRoomsContentHolder> deviceRoomsContentHolderProvider;

    private Provider<DeviceRoomsViewModel> deviceRoomsViewModelProvider;

    private Provider<ChooseDeviceCategoryWithPartnerViewModel> chooseDeviceCategoryWithPartnerViewModelProvider;

    private Provider<ChooseDevicesTypeViewModel> chooseDevicesTypeViewModelProvider;

    private Provider<ThermoheadControlViewModel> thermoheadControlViewModelProvider;

    private Provider<CalibrationViewModel> calibrationViewModelProvider;

    private Provider<RouterInstructionContentHolder> routerInstructionContentHolderProvider;

    // Wires up the screen providers from the parent component's providers.
    private void initialize() {
      this.smartPlugDeviceViewModelProvider = SmartPlugDeviceViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Keep this above the next line. The field's value is read at the moment the content holder
      // factory is created, so moving this assignment later would pass null.
      this.trackAvailableDeviceCategoriesUseCaseProvider = TrackAvailableDeviceCategoriesUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getFeatureToggleProvider);
      // DeviceAnalyticsEventMapper_Factory.create() is called inline here and in several view
      // model factories rather than kept in a field. Each create call takes its providers
      // positionally, in the order that factory declares.
      this.deviceCategoriesContentHolderProvider = DeviceCategoriesContentHolder_Factory.create(devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, trackAvailableDeviceCategoriesUseCaseProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getImageLoaderProvider, devicesComponentImpl.getAppConfigProvider, devicesComponentImpl.getConnectionInfoProvider, devicesComponentImpl.getLogsManagerProvider);
      // Relies on deviceCategoriesContentHolderProvider having been assigned on the line above.
      this.chooseDeviceCategoryViewModelProvider = ChooseDeviceCategoryViewModel_Factory.create(deviceCategoriesContentHolderProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.temperatureHumidityPressureViewModelProvider = TemperatureHumidityPressureViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Must come before deviceViewModelProvider, which receives this provider.
      this.deviceInfoHolderProvider = DeviceInfoHolder_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getLogsManagerProvider);
      // Reads deviceInfoHolderProvider, assigned just above. Swapping the two lines would pass
      // null into the factory.
      this.deviceViewModelProvider = DeviceViewModel_Factory.create(deviceInfoHolderProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The content holder used here comes from the parent, not from a field of this class.
      this.currentLocationDevicesViewModelProvider = CurrentLocationDevicesViewModel_Factory.create(devicesComponentImpl.currentLocationDevicesContentHolderProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Must come before deviceSensorViewModelProvider, which receives this mapper provider.
      this.deviceSensorUiMapperProvider = DeviceSensorUiMapper_Factory.create(devicesComponentImpl.getResourcesProvider);
      // Depends on deviceSensorUiMapperProvider from the previous line.
      this.deviceSensorViewModelProvider = DeviceSensorViewModel_Factory.create(deviceSensorUiMapperProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getDeviceNotificationsContentHolderProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.routerViewModelProvider = RouterViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.lampControlViewModelProvider = LampControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.gsonProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.conditionerViewModelProvider = ConditionerViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getFeaturesPreferencesStoreProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Must come before deviceOfflineViewModelProvider, which receives this mapper provider.
      this.deviceOfflineUiMapperProvider = DeviceOfflineUiMapper_Factory.create(devicesComponentImpl.getResourcesProvider);
      // Depends on deviceOfflineUiMapperProvider, assigned just above.
      this.deviceOfflineViewModelProvider = DeviceOfflineViewModel_Factory.create(devicesComponentImpl.getResourcesProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getDeviceNotificationsContentHolderProvider, deviceOfflineUiMapperProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.deviceSettingsHolderProvider = DeviceSettingsHolder_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getLogsManagerProvider);
      // Both this and deviceSettingsHolderProvider must be set before the settings view model
      // below, which takes both.
      this.deleteDsrHubUseCaseProvider = DeleteDsrHubUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider);
      // Reads deviceSettingsHolderProvider and deleteDsrHubUseCaseProvider from the two preceding
      // assignments.
      this.deviceSettingsViewModelProvider = DeviceSettingsViewModel_Factory.create(deviceSettingsHolderProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, deleteDsrHubUseCaseProvider, devicesComponentImpl.getSocketEventRepositoryProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Must come before deviceRoomsViewModelProvider, which receives this provider.
      this.deviceRoomsContentHolderProvider = DeviceRoomsContentHolder_Factory.create(devicesComponentImpl.getRoomsRepositoryProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getLogsManagerProvider);
      // Depends on deviceRoomsContentHolderProvider from the previous line.
      this.deviceRoomsViewModelProvider = DeviceRoomsViewModel_Factory.create(deviceRoomsContentHolderProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.chooseDeviceCategoryWithPartnerViewModelProvider = ChooseDeviceCategoryWithPartnerViewModel_Factory.create(devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Reuses the category content holder provider also given to ChooseDeviceCategoryViewModel,
      // together with the parent's partner list holder. It must stay below the line that assigns
      // deviceCategoriesContentHolderProvider.
      this.chooseDevicesTypeViewModelProvider = ChooseDevicesTypeViewModel_Factory.create(deviceCategoriesContentHolderProvider, devicesComponentImpl.partnerListContentHolderProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.thermoheadControlViewModelProvider = ThermoheadControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.calibrationViewModelProvider = CalibrationViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getSocketEventRepositoryProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // No other assignment here reads this provider, so its position in initialize() is free. The
      // same holds for the view model providers that depend only on the parent's fields.
      this.routerInstructionContentHolderProvider = RouterInstructionContentHolder_Factory.create(devicesComponentImpl.getRouterProvider, devicesComponentImpl.getConnectRepositoryProvider, devicesComponentImpl.imagePreloaderProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getLogsManagerProvider);
    }
  }
}
