package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.dortavo.smarthome.features.camera.domain.live.GetCameraRoomNameUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraNotificationOnEventsUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraNotificationOnEventsUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraPowerModeUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraPowerModeUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraUpdateTimeZoneUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraUpdateTimeZoneUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.SaveAreaDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.SaveAreaDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.TimezoneListUseCase_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsNotificationsContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsNotificationsContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsPowerModeContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsPowerModeContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraIsOnline;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraIsOnline_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraWifiChanged;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraWifiChanged_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionViewModel_Factory;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase_Factory;

/**
 * Dagger component for the camera feature. Screen-level bindings live in the nested
 * CameraScreenComponentImpl, which reads its shared providers from the enclosing
 * CameraComponentImpl.
 */
public final class DaggerCameraComponent {

	/**
	 * Screen-scoped child of CameraComponentImpl. Each instance owns its own providers, so a
	 * scoped binding here yields one object per CameraScreenComponentImpl, not one per
	 * application.
	 */
	private static final class CameraScreenComponentImpl implements CameraScreenComponent {
		/**
		 * Not final, because the provider fields are filled in by the initializeN methods rather
		 * than in the constructor. A field read before its initializer runs is still null.
		 */
		private Provider<VerifyCameraWifiChanged> verifyCameraWifiChangedProvider;
		private Provider<VerifyCameraIsOnline> verifyCameraIsOnlineProvider;
		private Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider;
		/**
		 * Parent component whose repository, router, resources and logging providers are passed
		 * into every factory below. Each screen object therefore shares those upstream bindings.
		 */
		private final CameraComponentImpl cameraComponentImpl;

		private Provider<GetCameraRoomNameUseCase> getCameraRoomNameUseCaseProvider;
		private Provider<NotificationOnCameraOfflineUseCase> notificationOnCameraOfflineUseCaseProvider;
		private Provider<CameraNotificationOnEventsUseCase> cameraNotificationOnEventsUseCaseProvider;
		private Provider<CameraSettingsNotificationsContentHolder> cameraSettingsNotificationsContentHolderProvider;
		private Provider<CameraSettingsNotificationsViewModel> cameraSettingsNotificationsViewModelProvider;
		private Provider<SaveAreaDetectionUseCase> saveAreaDetectionUseCaseProvider;
		private Provider<CameraSettingsAreaDetectionViewModel> cameraSettingsAreaDetectionViewModelProvider;
		private Provider<CameraUpdateTimeZoneUseCase> cameraUpdateTimeZoneUseCaseProvider;
		private Provider<CameraSettingsTimezoneContentHolder> cameraSettingsTimezoneContentHolderProvider;
		private Provider<CameraSettingsTimezoneViewModel> cameraSettingsTimezoneViewModelProvider;
		private Provider<CameraSettingsWiFiListContentHolder> cameraSettingsWiFiListContentHolderProvider;
		private Provider<CameraSettingsWiFiListViewModel> cameraSettingsWiFiListViewModelProvider;
		private Provider<CameraChooseWifiViewModel> cameraChooseWifiViewModelProvider;
		private Provider<WifiListDialogViewModel> wifiListDialogViewModelProvider;
		private Provider<BaseCameraConnectionViewModel> baseCameraConnectionViewModelProvider;
		private Provider<CameraSwitchWifiProgressViewModel> cameraSwitchWifiProgressViewModelProvider;
		private Provider<CameraSwitchWifiErrorViewModel> cameraSwitchWifiErrorViewModelProvider;
		private Provider<CameraSubscriptionViewModel> cameraSubscriptionViewModelProvider;
		private Provider<CheckCameraSubscriptionViewModel> checkCameraSubscriptionViewModelProvider;
		private Provider<CameraCombinedTariffViewModel> cameraCombinedTariffViewModelProvider;
		private Provider<IrSensorInfoViewModel> irSensorInfoViewModelProvider;

		private Provider<CameraPowerModeUseCase> cameraPowerModeUseCaseProvider;
		private Provider<CameraSettingsPowerModeContentHolder> cameraSettingsPowerModeContentHolderProvider;
		private Provider<CameraSettingsPowerModeViewModel> cameraSettingsPowerModeViewModelProvider;

		/**
		 * Assignment order matters. Factory.create stores the Provider reference it is given, so a
		 * field passed as an argument must already be assigned. A field that is still null is
		 * captured as null and fails only when get() is first called, not here.
		 */
		private void initialize3() {
			this.cameraNotificationOnEventsUseCaseProvider = CameraNotificationOnEventsUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
			// notificationOnCameraOfflineUseCaseProvider is read here but never assigned in this
			// method. It must already be set before initialize3 runs.
			this.cameraSettingsNotificationsContentHolderProvider = CameraSettingsNotificationsContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraNotificationOnEventsUseCaseProvider, notificationOnCameraOfflineUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSettingsNotificationsViewModelProvider = CameraSettingsNotificationsViewModel_Factory.create(cameraSettingsNotificationsContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.saveAreaDetectionUseCaseProvider = SaveAreaDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
			this.cameraSettingsAreaDetectionViewModelProvider = CameraSettingsAreaDetectionViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, saveAreaDetectionUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraUpdateTimeZoneUseCaseProvider = CameraUpdateTimeZoneUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
			// TimezoneListUseCase takes no dependencies, so its factory is built inline and not
			// kept in a field. Every content holder created through this provider asks that
			// factory for its own instance.
			this.cameraSettingsTimezoneContentHolderProvider = CameraSettingsTimezoneContentHolder_Factory.create(cameraUpdateTimeZoneUseCaseProvider, TimezoneListUseCase_Factory.create(), cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSettingsTimezoneViewModelProvider = CameraSettingsTimezoneViewModel_Factory.create(cameraSettingsTimezoneContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSettingsWiFiListContentHolderProvider = CameraSettingsWiFiListContentHolder_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
			// The WiFi list view model gets the content holder provider itself, not an instance.
			// It decides when, and how many times, to call get().
			this.cameraSettingsWiFiListViewModelProvider = CameraSettingsWiFiListViewModel_Factory.create(cameraSettingsWiFiListContentHolderProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraChooseWifiViewModelProvider = CameraChooseWifiViewModel_Factory.create(cameraComponentImpl.getWifiRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.wifiListDialogViewModelProvider = WifiListDialogViewModel_Factory.create(cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			// DoubleCheck makes this binding scoped to this component. The first get() builds one
			// VerifyCameraWifiChanged under a lock, and every later get() returns that same
			// object. All CameraSwitchWifiProgressViewModel instances from one
			// CameraScreenComponentImpl therefore share it.
			this.verifyCameraWifiChangedProvider = DoubleCheck.provider(VerifyCameraWifiChanged_Factory.create(cameraComponentImpl.camerasRepositoryProvider));
			// Unscoped, unlike the line above. Each get() builds a new VerifyCameraIsOnline.
			this.verifyCameraIsOnlineProvider = VerifyCameraIsOnline_Factory.create(cameraComponentImpl.camerasRepositoryProvider);
			// Must follow the two verify providers above, since it captures both references at
			// this point.
			this.cameraSwitchWifiProgressViewModelProvider = CameraSwitchWifiProgressViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, verifyCameraWifiChangedProvider, verifyCameraIsOnlineProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			// Has no dependency on the providers built earlier in this method, so its position in
			// the sequence is free.
			this.baseCameraConnectionViewModelProvider = BaseCameraConnectionViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSwitchWifiErrorViewModelProvider = CameraSwitchWifiErrorViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			// getCameraRoomNameUseCaseProvider is read here but not assigned in this method. Like
			// notificationOnCameraOfflineUseCaseProvider, it has to be set beforehand.
			this.cameraSubscriptionViewModelProvider = CameraSubscriptionViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, getCameraRoomNameUseCaseProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraComponentImpl.getFindPaidCameraTariffUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			// Built from the parent's enablement platform repository and unscoped, so every check
			// view model gets its own use case instance.
			this.checkCameraSubscriptionUseCaseProvider = CheckCameraSubscriptionUseCase_Factory.create(cameraComponentImpl.getEnablementPlatformRepositoryProvider);
			// Must come after checkCameraSubscriptionUseCaseProvider is assigned on the previous
			// line.
			this.checkCameraSubscriptionViewModelProvider = CheckCameraSubscriptionViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getSyncCurrentLocationUseCaseProvider, checkCameraSubscriptionUseCaseProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraCombinedTariffViewModelProvider = CameraCombinedTariffViewModel_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.irSensorInfoViewModelProvider = IrSensorInfoViewModel_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			// The power mode group is assigned last. The use case comes before the content holder
			// that captures it, and the content holder before the view model that captures it.
			this.cameraPowerModeUseCaseProvider = CameraPowerModeUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
			this.cameraSettingsPowerModeContentHolderProvider = CameraSettingsPowerModeContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraPowerModeUseCaseProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSettingsPowerModeViewModelProvider = CameraSettingsPowerModeViewModel_Factory.create(cameraSettingsPowerModeContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
		}
	}
}
