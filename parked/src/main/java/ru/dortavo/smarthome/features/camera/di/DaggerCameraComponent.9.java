package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Provider;
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.AddCameraUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.AddCameraUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CreateCameraMtsBeUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CreateCameraMtsBeUseCase_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.CameraConnectionHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.CameraConnectionHelpViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.CameraWifiConnectorViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.CameraWifiConnectorViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishUiFactory_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.PrepareSettingsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.PrepareSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler.AddCameraWifiEnablerViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler.AddCameraWifiEnablerViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr.ReconnectCameraShowQrViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr.ReconnectCameraShowQrViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon.ReconnectCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon.ReconnectCameraTurnOnViewModel_Factory;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase_Factory;

public final class DaggerCameraComponent {
  /**
   * Screen-level component for the camera connect and reconnect flows, holding one provider per
   * view model and per flow use case. Shared dependencies such as repositories, router, resources
   * and logging come from the parent through cameraComponentImpl. The use-case providers live
   * here, not in the parent, so each instance of this component wires its own.
   */
  private static final class CameraConnectFlowScreenComponentImpl implements CameraConnectFlowScreenComponent {
    /**
     * Every shared provider is read from this parent during initialize. The parent's provider
     * fields must already be assigned by then, or their null values are captured the same way.
     */
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * Provider fields are not final because initialize assigns them after construction. Each one
     * is null until initialize has run.
     */
    private Provider<PrepareSettingsViewModel> prepareSettingsViewModelProvider;

    private Provider<ReconnectCheckViewModel> reconnectCheckViewModelProvider;

    private Provider<AddCameraFirmwareViewModel> addCameraFirmwareViewModelProvider;

    private Provider<ReconnectCameraInfoViewModel> reconnectCameraInfoViewModelProvider;

    private Provider<AddCameraPresentViewModel> addCameraPresentViewModelProvider;

    private Provider<AddCameraInfoViewModel> addCameraInfoViewModelProvider;

    private Provider<CameraIndicatorTurnOnHelpViewModel> cameraIndicatorTurnOnHelpViewModelProvider;

    private Provider<AddCameraGeoLocationDeclinedViewModel> addCameraGeoLocationDeclinedViewModelProvider;

    private Provider<ReconnectCameraGeoLocationDeclinedViewModel> reconnectCameraGeoLocationDeclinedViewModelProvider;

    private Provider<CameraConnectionHelpViewModel> cameraConnectionHelpViewModelProvider;

    private Provider<CameraQrInfoViewModel> cameraQrInfoViewModelProvider;

    private Provider<AddCameraTurnOnViewModel> addCameraTurnOnViewModelProvider;

    private Provider<ReconnectCameraTurnOnViewModel> reconnectCameraTurnOnViewModelProvider;

    private Provider<AddCameraWifiEnablerViewModel> addCameraWifiEnablerViewModelProvider;

    private Provider<CameraWifiConnectorViewModel> cameraWifiConnectorViewModelProvider;

    private Provider<BaseCameraConnectionViewModel> baseCameraConnectionViewModelProvider;

    private Provider<ReconnectCameraShowQrViewModel> reconnectCameraShowQrViewModelProvider;

    private Provider<AddCameraGeoViewModel> addCameraGeoViewModelProvider;

    /**
     * Assigned in initialize ahead of the show-QR view model factory that consumes it.
     */
    private Provider<CreateCameraMtsBeUseCase> createCameraMtsBeUseCaseProvider;

    /**
     * Assigned in initialize ahead of the show-QR, prepare-settings and firmware view model
     * factories that consume it.
     */
    private Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider;

    /**
     * Assigned in initialize ahead of the three view model factories that take it.
     */
    private Provider<AddCameraUseCase> addCameraUseCaseProvider;

    private Provider<AddCameraShowQrViewModel> addCameraShowQrViewModelProvider;

    /**
     * Assigned in initialize ahead of the two finish view model factories that take it.
     */
    private Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider;

    private Provider<AddCameraLandedexFinishViewModel> addCameraLandedexFinishViewModelProvider;

    private Provider<AddCameraMtsBeFinishViewModel> addCameraMtsBeFinishViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The turn-on, indicator-help and QR-info view models take the same five parent providers in
      // the same order. A change to one signature does not carry over to the others.
      this.addCameraTurnOnViewModelProvider = AddCameraTurnOnViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The reconnect variants read getFeaturesPreferencesStoreProvider and do not take
      // getConnectionInfoProvider, unlike their add-camera counterparts.
      this.reconnectCameraTurnOnViewModelProvider = ReconnectCameraTurnOnViewModel_Factory.create(cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraIndicatorTurnOnHelpViewModelProvider = CameraIndicatorTurnOnHelpViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The geo, Wi-Fi enabler and both geo-declined view models share this six-provider argument
      // list. The Wi-Fi connector adds getContextProvider in front of it.
      this.addCameraGeoViewModelProvider = AddCameraGeoViewModel_Factory.create(cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.baseCameraConnectionViewModelProvider = BaseCameraConnectionViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addCameraWifiEnablerViewModelProvider = AddCameraWifiEnablerViewModel_Factory.create(cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraWifiConnectorViewModelProvider = CameraWifiConnectorViewModel_Factory.create(cameraComponentImpl.getContextProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraQrInfoViewModelProvider = CameraQrInfoViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Must stay ahead of the show-QR, prepare-settings and firmware factories, which all take
      // addCameraUseCaseProvider. The identity-token repository factory takes no arguments, so it
      // draws nothing from the parent component.
      this.addCameraUseCaseProvider = AddCameraUseCase_Factory.create(cameraComponentImpl.agreementRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, CameraModule_Companion_IdentityTokenRepositoryFactory.create(), cameraComponentImpl.getAppConfigProvider);
      // Must be assigned before the show-QR factory, which takes it. It reads the same
      // createdCameraHolderProvider field of the parent as the status check below and the MTS BE
      // finish view model.
      this.createCameraMtsBeUseCaseProvider = CreateCameraMtsBeUseCase_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.createdCameraHolderProvider, cameraComponentImpl.getSocketEventRepositoryProvider);
      // Must be assigned before the show-QR, prepare-settings and firmware factories, which all
      // take checkCameraStatusUseCaseProvider.
      this.checkCameraStatusUseCaseProvider = CheckCameraStatusUseCase_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getSocketEventRepositoryProvider, cameraComponentImpl.createdCameraHolderProvider);
      // Depends on the three use-case providers assigned just above. getResourcesProvider fills
      // two of its parameter slots, so both receive whatever that one provider yields.
      this.addCameraShowQrViewModelProvider = AddCameraShowQrViewModel_Factory.create(cameraComponentImpl.getResourcesProvider, cameraComponentImpl.camerasRepositoryProvider, addCameraUseCaseProvider, cameraComponentImpl.getConnectionInfoProvider, createCameraMtsBeUseCaseProvider, checkCameraStatusUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getIdDispatcherProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.reconnectCameraShowQrViewModelProvider = ReconnectCameraShowQrViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.prepareSettingsViewModelProvider = PrepareSettingsViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, addCameraUseCaseProvider, cameraComponentImpl.getConnectionInfoProvider, checkCameraStatusUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getIdDispatcherProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.reconnectCheckViewModelProvider = ReconnectCheckViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addCameraFirmwareViewModelProvider = AddCameraFirmwareViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, addCameraUseCaseProvider, cameraComponentImpl.getConnectionInfoProvider, checkCameraStatusUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getIdDispatcherProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraConnectionHelpViewModelProvider = CameraConnectionHelpViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addCameraInfoViewModelProvider = AddCameraInfoViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.reconnectCameraInfoViewModelProvider = ReconnectCameraInfoViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Must come before both finish view model factories, which take
      // checkCameraSubscriptionUseCaseProvider. Its only input is the parent's enablement-platform
      // repository provider.
      this.checkCameraSubscriptionUseCaseProvider = CheckCameraSubscriptionUseCase_Factory.create(cameraComponentImpl.getEnablementPlatformRepositoryProvider);
      // Same inputs as the MTS BE finish below, except that it takes no
      // createdCameraHolderProvider. The finish-UI and tariff-screen factories are created inline
      // with no arguments, so each line holds its own instance of them.
      this.addCameraLandedexFinishViewModelProvider = AddCameraLandedexFinishViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.agreementRepositoryProvider, cameraComponentImpl.getResourcesProvider, AddCameraFinishUiFactory_Factory.create(), cameraComponentImpl.getRoomsRepositoryProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getExternalScreensProvider, CameraTariffScreenProvider_Factory.create(), cameraComponentImpl.getConnectionInfoProvider, checkCameraSubscriptionUseCaseProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.zentarixInitializationHolderProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The one finish view model that also takes createdCameraHolderProvider, the same parent
      // field the create and status-check use cases read.
      this.addCameraMtsBeFinishViewModelProvider = AddCameraMtsBeFinishViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.agreementRepositoryProvider, cameraComponentImpl.getResourcesProvider, AddCameraFinishUiFactory_Factory.create(), cameraComponentImpl.getRoomsRepositoryProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getExternalScreensProvider, CameraTariffScreenProvider_Factory.create(), cameraComponentImpl.getConnectionInfoProvider, checkCameraSubscriptionUseCaseProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.createdCameraHolderProvider, cameraComponentImpl.zentarixInitializationHolderProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addCameraGeoLocationDeclinedViewModelProvider = AddCameraGeoLocationDeclinedViewModel_Factory.create(cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.reconnectCameraGeoLocationDeclinedViewModelProvider = ReconnectCameraGeoLocationDeclinedViewModel_Factory.create(cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Its face-recognition and onboarding inputs are not used by any other view model in this
      // component.
      this.addCameraPresentViewModelProvider = AddCameraPresentViewModel_Factory.create(cameraComponentImpl.bindIsFaceRecognitionAvailableUseCaseProvider, cameraComponentImpl.getOnboardingRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
    }

  }
}
