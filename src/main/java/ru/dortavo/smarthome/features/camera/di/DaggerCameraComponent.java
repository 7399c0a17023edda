/*
 * Builds the camera feature's object graph from one CameraDependencies supplied by the host.
 * CameraComponentImpl turns each host value into a Provider and builds the shared networking,
 * repositories, Zentarix objects and helpers, caching the long-lived ones with DoubleCheck. It
 * hands out two child graphs on demand. CameraScreenComponentImpl serves the live, archive,
 * settings, faces and toggles screens, and CameraConnectFlowScreenComponentImpl serves the add and
 * reconnect flows. Each child fills its view model providers in its constructor, then injects
 * fragments with a ProviderViewModelFactory, a LogsManager and a few extra fields. The initialize
 * passes must run in order, because each factory receives the provider fields that are already
 * assigned.
 */
package ru.dortavo.smarthome.features.camera.di;

import android.content.Context;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import ru.dortavo.smarthome.app.AppSnackbarFactory;
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.database.camera.AgreementDao;
import ru.dortavo.smarthome.core.database.camera.CameraDao;
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.selection.SelectionHolderWithModeImpl_Factory;
import ru.dortavo.smarthome.core.ui.selection.SingleSelectionHolderImpl_Factory;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;
import ru.dortavo.smarthome.core.utils.android.ImageSaver;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.data.AgreementRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.AgreementRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.data.ArchiveRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.ArchiveRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.data.CamerasRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.CamerasRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.data.CloudPlayerApiImpl_Factory;
import ru.dortavo.smarthome.features.camera.data.LandedexCameraFeatureToggles;
import ru.dortavo.smarthome.features.camera.data.LandedexCameraFeatureToggles_Factory;
import ru.dortavo.smarthome.features.camera.data.glide.CameraGlideModule;
import ru.dortavo.smarthome.features.camera.data.glide.CameraGlideModule_MembersInjector;
import ru.dortavo.smarthome.features.camera.data.remote.AgreementRest;
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseInterceptor;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseInterceptor_Factory;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseParser;
import ru.dortavo.smarthome.features.camera.data.remote.LandeDexResponseParser_Factory;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource_Factory;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixInitializationHolder;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixTimberLogger;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixTimberLogger_Factory;
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder;
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFinishUpdateCheckUseCase;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFinishUpdateCheckUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFirmwareUpdateUseCase;
import ru.dortavo.smarthome.features.camera.domain.info.CameraFirmwareUpdateUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.BatteryCameraWakeUpUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.BatteryCameraWakeUpUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManagerImpl;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManagerImpl_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.GetCameraRoomNameUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.GetCameraRoomNameUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.LiveScreenUseCaseInteractor;
import ru.dortavo.smarthome.features.camera.domain.live.LiveScreenUseCaseInteractor_Factory;
import ru.dortavo.smarthome.features.camera.domain.live.VideoSessionUseCase;
import ru.dortavo.smarthome.features.camera.domain.live.VideoSessionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.AddCameraUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.AddCameraUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableFaceRecognitionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableFaceRecognitionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableHumanDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableHumanDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraFlipPictureUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraNotificationOnEventsUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraNotificationOnEventsUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraPowerModeUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraPowerModeUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraRecordSoundUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraRecordSoundUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraUpdateTimeZoneUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraUpdateTimeZoneUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CheckCameraStatusUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.CreateCameraMtsBeUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CreateCameraMtsBeUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.MotionSensitivityUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.MotionSensitivityUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.RemoveCameraUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.SaveAreaDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.SaveAreaDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.SyncCameras;
import ru.dortavo.smarthome.features.camera.domain.usecase.SyncCameras_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.TimezoneListUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.ToggleMtsAiEventDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.ToggleMtsAiEventDetectionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.TrackCamerasUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.TrackCamerasUseCase_Factory;
import ru.dortavo.smarthome.features.camera.domain.usecase.v2.CameraSettingsUseCaseInteractor;
import ru.dortavo.smarthome.features.camera.domain.usecase.v2.CameraSettingsUseCaseInteractor_Factory;
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixInitializer;
import ru.dortavo.smarthome.features.camera.face.data.FacesRepositoryImpl;
import ru.dortavo.smarthome.features.camera.face.data.FacesRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCaseImpl;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCaseImpl_Factory;
import ru.dortavo.smarthome.features.camera.face.domain.IsMotionDetectionEnabledUseCase;
import ru.dortavo.smarthome.features.camera.face.domain.IsMotionDetectionEnabledUseCase_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupFragment;
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupViewModel_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupFragment;
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupViewModel_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.modals.FacesModalCardCreator;
import ru.dortavo.smarthome.features.camera.face.screens.modals.FacesModalCardCreator_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingFragment;
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingViewModel_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsFragment;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsHolder;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsHolder_Factory;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsViewModel;
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.CameraConnectionHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help.CameraConnectionHelpViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.CameraWifiConnectorViewModel;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.CameraWifiConnectorViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.AddCameraFinishUiFactory_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.help.AddHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.AddCameraPrepareSettingsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.AddCameraPrepareSettingsFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.PrepareSettingsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.PrepareSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wificonnector.AddCameraWifiConnectorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler.AddCameraWifiEnablerFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler.AddCameraWifiEnablerViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler.AddCameraWifiEnablerViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioSensitivityContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioSensitivityContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsBatteryContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsBatteryContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMainContentHolderLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMainContentHolderLegacy_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionSensitivityContentHolderLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMotionSensitivityContentHolderLegacy_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsNotificationsContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsNotificationsContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsPowerModeContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsPowerModeContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSdCardContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSdCardContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSirenContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSirenContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.CameraSettingsMainContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.CameraSettingsMainContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainFragmentLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainViewModelLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainViewModelLegacy_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content.CameraSettingsManageEventsContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content.CameraSettingsManageEventsContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityFragmentLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityViewModelLegacy;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityViewModelLegacy_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListContentHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListContentHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraIsOnline;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraIsOnline_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraWifiChanged;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraWifiChanged_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.error.CameraSwitchWifiErrorViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraIndicatorCheckHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraQrHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.indicator.ReconnectBatteryCameraCheckIndicatorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.help.ReconnectHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr.ReconnectCameraShowQrFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr.ReconnectCameraShowQrViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr.ReconnectCameraShowQrViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon.ReconnectCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon.ReconnectCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon.ReconnectCameraTurnOnViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wificonnector.ReconnectCameraWifiConnectorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wifienabler.ReconnectCameraWifiEnablerFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress.CameraSwitchWifiProgressViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccessFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccessFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.CameraTracker;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.CameraTracker_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.SelectedDayHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.SelectedDayHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.TimelineHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.TimelineHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ArchiveVideoClipDownloader;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ArchiveVideoClipDownloader_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiverImpl;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiverImpl_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMapper;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMapper_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMultiSelector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsMultiSelector_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesContainerStateHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesContainerStateHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FacesHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.OnFaceClickListener;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.OnFaceClickListener_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ArchiveRecordHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ArchiveRecordHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.SelectedDateHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.SelectedDateHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixArchiveEventsHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixArchiveEventsHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixMapper;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixMapper_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CameraTogglesPopupHandler;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CameraTogglesPopupHandler_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesHolder;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesHolder_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolderImpl;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolderImpl_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.DefaultTrackCamerasWidgetUseCase;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.DefaultTrackCamerasWidgetUseCase_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.GetSmartHomeUpdatedPreview;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.GetSmartHomeUpdatedPreview_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.MtsAiTrackCamerasWidgetUseCase;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.MtsAiTrackCamerasWidgetUseCase_Factory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.TrackCamerasWidgetUseCase;
import ru.dortavo.smarthome.features.camera.utils.TimeZoneLocationFormatter;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase_Factory;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase_Factory;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNowMillisImpl_Factory;
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase;
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase;
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver;

/**
 * Entry point to the camera graph. Nothing exists until builder().cameraDependencies(...).build()
 * runs. build() returns a new CameraComponentImpl, so two builds give two separate graphs. Each
 * graph has its own cached OkHttpClient, Retrofit, repositories and Zentarix data source, and its
 * own created-camera holder. Only the CameraDependencies object passed in can be common to both.
 * Callers that expect one repository app-wide must keep and reuse a single built component.
 */
public final class DaggerCameraComponent {

  /**
   * Private and empty, so the class is never instantiated. It only holds builder() and the nested
   * component and builder types.
   */
  private DaggerCameraComponent() {
  }


  /**
   * Returns a fresh Builder on every call. Builders share no state, and a component is created
   * only when build() is called on a builder that was given a non-null CameraDependencies.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Child graph for the live view, archive, settings, faces and toggles screens.
   * getScreenComponent() makes a new instance on every call. The providers wrapped in DoubleCheck
   * here are therefore cached per instance: selected event, tracker, day and date holders, faces
   * holders, the multi-selector and the Wi-Fi check. Fragments injected from one instance share
   * those objects, and fragments from another instance get their own. App-wide objects such as
   * camerasRepositoryProvider are always read from the parent, so every instance shares them.
   */
  private static final class CameraScreenComponentImpl implements CameraScreenComponent {
    private final CameraScreenComponentImpl cameraScreenComponentImpl = this;

    /**
     * Parent graph. Every repository, host dependency and Zentarix object used here is reached
     * through its fields. Those fields are all set, because the parent's constructor finishes its
     * four initialize passes before getScreenComponent() can be called on it.
     */
    private final CameraComponentImpl cameraComponentImpl;

    private Provider<CamerasTogglesViewModel> camerasTogglesViewModelProvider;

    private Provider<CameraInfoViewModel> cameraInfoViewModelProvider;

    private Provider<CameraSettingsSirenViewModel> cameraSettingsSirenViewModelProvider;

    private Provider<CameraSettingsPowerModeViewModel> cameraSettingsPowerModeViewModelProvider;

    private Provider<GetStoragePermissionUseCase> getStoragePermissionUseCaseProvider;

    /**
     * Not cached, so each get() builds a new ArchiveEventsHolderImpl. Every such holder still
     * receives the cached multi-selector, selected event, faces, tracker and day holders of this
     * component. Two holders built here therefore point at the same selection and day state.
     */
    private Provider<ArchiveEventsHolderImpl> archiveEventsHolderImplProvider;

    /**
     * Cached per screen component and built with no inputs. Every ArchiveEventsMapper built in
     * this component receives this one FacesContainerStateHolder.
     */
    private Provider<FacesContainerStateHolder> facesContainerStateHolderProvider;

    private Provider<ZentarixArchiveEventsHolder> zentarixArchiveEventsHolderProvider;

    private Provider<MtsCameraLiveViewModel> mtsCameraLiveViewModelProvider;

    private Provider<VideoSessionUseCase> videoSessionUseCaseProvider;

    private Provider<DeviceFirmwareUpdateListenerUseCase> deviceFirmwareUpdateListenerUseCaseProvider;

    /**
     * Separate from the field of the same name in CameraConnectFlowScreenComponentImpl, even
     * though both use the same factory and inputs. In this class it feeds only the factory used by
     * CameraSwitchWifiSuccessFragment.
     */
    private Provider<BaseCameraConnectionViewModel> baseCameraConnectionViewModelProvider;

    /**
     * Combines the video session, battery wake-up, room name and storage permission use cases with
     * the two SOS values from the host into one object for MtsCameraLiveViewModel. Not cached, so
     * each get() builds a new interactor with new use cases around the shared repositories.
     */
    private Provider<LiveScreenUseCaseInteractor> liveScreenUseCaseInteractorProvider;

    private Provider<SaveAreaDetectionUseCase> saveAreaDetectionUseCaseProvider;

    /**
     * The only DoubleCheck-wrapped provider among the Wi-Fi ones. Every
     * CameraSwitchWifiProgressViewModel from one screen component therefore shares one
     * VerifyCameraWifiChanged, while verifyCameraIsOnlineProvider beside it builds a new checker
     * on each get().
     */
    private Provider<VerifyCameraWifiChanged> verifyCameraWifiChangedProvider;

    private Provider<CameraSettingsUseCaseInteractor> cameraSettingsUseCaseInteractorProvider;

    private Provider<ArchiveViewModel> archiveViewModelProvider;

    /**
     * SelectedDayHolder feeds the path built on archiveRepositoryProvider (TimelineHolder and
     * ArchiveEventsHolderImpl). SelectedDateHolder below feeds the path built on
     * zentarixRepositoryImplProvider (ArchiveRecordHolder and ArchiveViewModel). Both are cached
     * per screen component, and neither receives the other.
     */
    private Provider<SelectedDayHolder> selectedDayHolderProvider;

    private Provider<SelectedDateHolder> selectedDateHolderProvider;

    private Provider<TimelineHolder> timelineHolderProvider;

    /**
     * Cached per screen component. FacesHolder, ArchiveEventsMapper, ArchiveEventsHolderImpl and
     * ArchiveViewModel all receive this provider, so whatever it holds is one object for all four.
     * It wraps the parent's cached archive repository.
     */
    private Provider<SelectedEventHolder> selectedEventHolderProvider;

    private Provider<WifiListDialogViewModel> wifiListDialogViewModelProvider;

    private Provider<NotificationOnCameraOfflineUseCase> notificationOnCameraOfflineUseCaseProvider;

    private Provider<CameraEnableMotionDetectionUseCase> cameraEnableMotionDetectionUseCaseProvider;

    private Provider<CameraFlipPictureUseCase> cameraFlipPictureUseCaseProvider;

    private Provider<CameraCombinedTariffViewModel> cameraCombinedTariffViewModelProvider;

    private Provider<GetCameraRoomNameUseCase> getCameraRoomNameUseCaseProvider;

    private Provider<CameraNotificationOnEventsUseCase> cameraNotificationOnEventsUseCaseProvider;

    private Provider<CameraRecordSoundUseCase> cameraRecordSoundUseCaseProvider;

    private Provider<CameraSubscriptionViewModel> cameraSubscriptionViewModelProvider;

    private Provider<VerifyCameraIsOnline> verifyCameraIsOnlineProvider;

    /**
     * Cached per screen component and built with no inputs. ArchiveEventsMapper and
     * ArchiveEventsHolderImpl both receive it, so the mapper and the holder refer to the same
     * selector.
     */
    private Provider<ArchiveEventsMultiSelector> archiveEventsMultiSelectorProvider;

    private Provider<RemoveCameraUseCase> removeCameraUseCaseProvider;

    private Provider<ArchiveEventsMapper> archiveEventsMapperProvider;

    private Provider<ArchiveRecordHolder> archiveRecordHolderProvider;

    /**
     * Cached per screen component and built on the shared camerasRepositoryProvider.
     * TimelineHolder, ArchiveEventsMapper, ArchiveEventsHolderImpl and ArchiveViewModel all get
     * this one CameraTracker, so they follow the same tracker state within a component.
     */
    private Provider<CameraTracker> cameraTrackerProvider;

    private Provider<OnFaceClickListener> onFaceClickListenerProvider;

    private Provider<CameraSirenOnMotionDetectionUseCase> cameraSirenOnMotionDetectionUseCaseProvider;

    private Provider<MotionSensitivityUseCase> motionSensitivityUseCaseProvider;

    private Provider<IsMotionDetectionEnabledUseCase> isMotionDetectionEnabledUseCaseProvider;

    private Provider<CameraSettingsMainViewModelLegacy> cameraSettingsMainViewModelLegacyProvider;

    private Provider<CameraSettingsMotionSensitivityViewModelLegacy> cameraSettingsMotionSensitivityViewModelLegacyProvider;

    private Provider<CameraSettingsMotionSensitivityContentHolderLegacy> cameraSettingsMotionSensitivityContentHolderLegacyProvider;

    private Provider<CameraSwitchWifiProgressViewModel> cameraSwitchWifiProgressViewModelProvider;

    private Provider<CameraSwitchWifiErrorViewModel> cameraSwitchWifiErrorViewModelProvider;

    private Provider<CameraChooseWifiViewModel> cameraChooseWifiViewModelProvider;

    private Provider<CameraPowerModeUseCase> cameraPowerModeUseCaseProvider;

    private Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider;

    private Provider<CheckCameraSubscriptionViewModel> checkCameraSubscriptionViewModelProvider;

    private Provider<CameraSettingsWiFiListViewModel> cameraSettingsWiFiListViewModelProvider;

    private Provider<CameraSettingsWiFiListContentHolder> cameraSettingsWiFiListContentHolderProvider;

    private Provider<CameraSettingsTimezoneViewModel> cameraSettingsTimezoneViewModelProvider;

    private Provider<CameraUpdateTimeZoneUseCase> cameraUpdateTimeZoneUseCaseProvider;

    private Provider<CameraSettingsTimezoneContentHolder> cameraSettingsTimezoneContentHolderProvider;

    private Provider<CameraSettingsMotionViewModel> cameraSettingsMotionViewModelProvider;

    private Provider<CameraSettingsMotionContentHolder> cameraSettingsMotionContentHolderProvider;

    private Provider<CameraSettingsPowerModeContentHolder> cameraSettingsPowerModeContentHolderProvider;

    private Provider<CameraAudioSensitivityUseCase> cameraAudioSensitivityUseCaseProvider;

    private Provider<CameraSettingsAudioSensitivityContentHolder> cameraSettingsAudioSensitivityContentHolderProvider;

    private Provider<CameraSettingsAudioSensitivityViewModel> cameraSettingsAudioSensitivityViewModelProvider;

    private Provider<CameraFirmwareUpdateUseCase> cameraFirmwareUpdateUseCaseProvider;

    private Provider<CameraFinishUpdateCheckUseCase> cameraFinishUpdateCheckUseCaseProvider;

    private Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider;

    private Provider<CameraSettingsBatteryContentHolder> cameraSettingsBatteryContentHolderProvider;

    private Provider<BatteryCameraWakeUpUseCase> batteryCameraWakeUpUseCaseProvider;

    private Provider<CameraSettingsBatteryViewModel> cameraSettingsBatteryViewModelProvider;

    private Provider<CameraSettingsNotificationsContentHolder> cameraSettingsNotificationsContentHolderProvider;

    private Provider<CameraSettingsMainContentHolderLegacy> cameraSettingsMainContentHolderLegacyProvider;

    private Provider<CameraSettingsMainViewModel> cameraSettingsMainViewModelProvider;

    private Provider<CameraSettingsMainContentHolder> cameraSettingsMainContentHolderProvider;

    private Provider<IrSensorInfoViewModel> irSensorInfoViewModelProvider;

    private Provider<CameraSettingsMotionSensitivityViewModel> cameraSettingsMotionSensitivityViewModelProvider;

    private Provider<CameraSettingsSdCardRecordModeViewModel> cameraSettingsSdCardRecordModeViewModelProvider;

    private Provider<CameraSettingsNotificationsViewModel> cameraSettingsNotificationsViewModelProvider;

    private Provider<CameraEnableHumanDetectionUseCase> cameraEnableHumanDetectionUseCaseProvider;

    private Provider<FacesGroupViewModel> facesGroupViewModelProvider;

    private Provider<AddFaceToGroupViewModel> addFaceToGroupViewModelProvider;

    private Provider<FacesHolder> facesHolderProvider;

    private Provider<FacesSettingsViewModel> facesSettingsViewModelProvider;

    private Provider<FacesModalCardCreator> facesModalCardCreatorProvider;

    private Provider<FacesOnboardingViewModel> facesOnboardingViewModelProvider;

    private Provider<FacesSettingsHolder> facesSettingsHolderProvider;

    private Provider<CameraEnableFaceRecognitionUseCase> cameraEnableFaceRecognitionUseCaseProvider;

    private Provider<CameraSoundDetectionUseCase> cameraSoundDetectionUseCaseProvider;

    private Provider<CameraSettingsAudioViewModel> cameraSettingsAudioViewModelProvider;

    private Provider<CameraSettingsAudioContentHolder> cameraSettingsAudioContentHolderProvider;

    private Provider<CameraSettingsSoundViewModel> cameraSettingsSoundViewModelProvider;

    private Provider<CameraSettingsSoundSensitivityViewModel> cameraSettingsSoundSensitivityViewModelProvider;

    private Provider<CameraSettingsAreaDetectionViewModel> cameraSettingsAreaDetectionViewModelProvider;

    private Provider<CameraSettingsMotionDetectionViewModel> cameraSettingsMotionDetectionViewModelProvider;

    private Provider<CameraSettingsManageEventsViewModel> cameraSettingsManageEventsViewModelProvider;

    private Provider<CameraSettingsManageEventsContentHolder> cameraSettingsManageEventsContentHolderProvider;

    private Provider<CameraSettingsSdCardViewModel> cameraSettingsSdCardViewModelProvider;

    private Provider<CameraSettingsSdCardContentHolder> cameraSettingsSdCardContentHolderProvider;

    private Provider<CameraSettingsSirenContentHolder> cameraSettingsSirenContentHolderProvider;

    /**
     * The four passes run in this order because later passes pass fields set by earlier ones to
     * their factories. initialize3 reads notificationOnCameraOfflineUseCaseProvider from
     * initialize2. initialize4 reads the motion detection, siren-on-motion, sound detection and
     * audio sensitivity use case providers from initialize2. Java passes a field's current value,
     * so a pass moved earlier would hand null to a factory, and that provider would fail with
     * NullPointerException the first time it is asked for an object.
     */
    private CameraScreenComponentImpl(CameraComponentImpl cameraComponentImpl) {
      this.cameraComponentImpl = cameraComponentImpl;
      initialize();
      initialize2();
      initialize3();
      initialize4();
    }

    /**
     * Each call wraps the stored provider in a new ProviderViewModelFactory. Every injected
     * fragment gets its own factory object, while the view model provider inside stays the one
     * assigned during construction. The other providerViewModelFactoryOf... methods of both child
     * components have the same shape for their own view model type.
     */
    private ProviderViewModelFactory<CamerasTogglesViewModel> providerViewModelFactoryOfCamerasTogglesViewModel(
        ) {
      return new ProviderViewModelFactory<CamerasTogglesViewModel>(camerasTogglesViewModelProvider);
    }

    private ProviderViewModelFactory<MtsCameraLiveViewModel> providerViewModelFactoryOfMtsCameraLiveViewModel(
        ) {
      return new ProviderViewModelFactory<MtsCameraLiveViewModel>(mtsCameraLiveViewModelProvider);
    }

    /**
     * Built anew for each MtsCameraLiveFragment injection from the host's resources. The provider
     * fields are not used here. checkNotNullFromComponent throws NullPointerException if
     * getResources() returns null, and it does so at injection time rather than at component build
     * time.
     */
    private AppSnackbarFactory appSnackbarFactory() {
      return new AppSnackbarFactory(Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getResources()));
    }

    /**
     * Used only by injectArchiveFragment. archiveViewModelProvider is not cached, so it builds a
     * new ArchiveViewModel each time it is asked, but the selected event, date, faces and tracker
     * holders it supplies are the cached ones of this screen component.
     */
    private ProviderViewModelFactory<ArchiveViewModel> providerViewModelFactoryOfArchiveViewModel(
        ) {
      return new ProviderViewModelFactory<ArchiveViewModel>(archiveViewModelProvider);
    }

    /**
     * The legacy and v2 main settings screens have separate view model providers. The legacy one
     * is fed by CameraSettingsMainContentHolderLegacy. The v2 one below is fed by
     * CameraSettingsMainContentHolder and CameraSettingsUseCaseInteractor.
     * CameraSettingsMainFragmentLegacy and CameraSettingsMainFragment must each keep their own
     * factory, or a fragment would receive a view model of the other type.
     */
    private ProviderViewModelFactory<CameraSettingsMainViewModelLegacy> providerViewModelFactoryOfCameraSettingsMainViewModelLegacy(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMainViewModelLegacy>(cameraSettingsMainViewModelLegacyProvider);
    }

    private ProviderViewModelFactory<CameraSettingsMainViewModel> providerViewModelFactoryOfCameraSettingsMainViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMainViewModel>(cameraSettingsMainViewModelProvider);
    }

    private ProviderViewModelFactory<CameraInfoViewModel> providerViewModelFactoryOfCameraInfoViewModel() {
      return new ProviderViewModelFactory<CameraInfoViewModel>(cameraInfoViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsMotionViewModel> providerViewModelFactoryOfCameraSettingsMotionViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMotionViewModel>(cameraSettingsMotionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsMotionSensitivityViewModel> providerViewModelFactoryOfCameraSettingsMotionSensitivityViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMotionSensitivityViewModel>(cameraSettingsMotionSensitivityViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsAudioViewModel> providerViewModelFactoryOfCameraSettingsAudioViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsAudioViewModel>(cameraSettingsAudioViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsAudioSensitivityViewModel> providerViewModelFactoryOfCameraSettingsAudioSensitivityViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsAudioSensitivityViewModel>(cameraSettingsAudioSensitivityViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSirenViewModel> providerViewModelFactoryOfCameraSettingsSirenViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSirenViewModel>(cameraSettingsSirenViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsNotificationsViewModel> providerViewModelFactoryOfCameraSettingsNotificationsViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsNotificationsViewModel>(cameraSettingsNotificationsViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsAreaDetectionViewModel> providerViewModelFactoryOfCameraSettingsAreaDetectionViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsAreaDetectionViewModel>(cameraSettingsAreaDetectionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsTimezoneViewModel> providerViewModelFactoryOfCameraSettingsTimezoneViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsTimezoneViewModel>(cameraSettingsTimezoneViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsWiFiListViewModel> providerViewModelFactoryOfCameraSettingsWiFiListViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsWiFiListViewModel>(cameraSettingsWiFiListViewModelProvider);
    }

    private ProviderViewModelFactory<CameraChooseWifiViewModel> providerViewModelFactoryOfCameraChooseWifiViewModel(
        ) {
      return new ProviderViewModelFactory<CameraChooseWifiViewModel>(cameraChooseWifiViewModelProvider);
    }

    private ProviderViewModelFactory<WifiListDialogViewModel> providerViewModelFactoryOfWifiListDialogViewModel(
        ) {
      return new ProviderViewModelFactory<WifiListDialogViewModel>(wifiListDialogViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSwitchWifiProgressViewModel> providerViewModelFactoryOfCameraSwitchWifiProgressViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSwitchWifiProgressViewModel>(cameraSwitchWifiProgressViewModelProvider);
    }

    /**
     * In this class only CameraSwitchWifiSuccessFragment uses this factory. The view model is
     * built from just the external screens, the router and the logs manager, with no camera
     * repository.
     */
    private ProviderViewModelFactory<BaseCameraConnectionViewModel> providerViewModelFactoryOfBaseCameraConnectionViewModel(
        ) {
      return new ProviderViewModelFactory<BaseCameraConnectionViewModel>(baseCameraConnectionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSwitchWifiErrorViewModel> providerViewModelFactoryOfCameraSwitchWifiErrorViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSwitchWifiErrorViewModel>(cameraSwitchWifiErrorViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSubscriptionViewModel> providerViewModelFactoryOfCameraSubscriptionViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSubscriptionViewModel>(cameraSubscriptionViewModelProvider);
    }

    private ProviderViewModelFactory<CheckCameraSubscriptionViewModel> providerViewModelFactoryOfCheckCameraSubscriptionViewModel(
        ) {
      return new ProviderViewModelFactory<CheckCameraSubscriptionViewModel>(checkCameraSubscriptionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraCombinedTariffViewModel> providerViewModelFactoryOfCameraCombinedTariffViewModel(
        ) {
      return new ProviderViewModelFactory<CameraCombinedTariffViewModel>(cameraCombinedTariffViewModelProvider);
    }

    private ProviderViewModelFactory<IrSensorInfoViewModel> providerViewModelFactoryOfIrSensorInfoViewModel(
        ) {
      return new ProviderViewModelFactory<IrSensorInfoViewModel>(irSensorInfoViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsPowerModeViewModel> providerViewModelFactoryOfCameraSettingsPowerModeViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsPowerModeViewModel>(cameraSettingsPowerModeViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsBatteryViewModel> providerViewModelFactoryOfCameraSettingsBatteryViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsBatteryViewModel>(cameraSettingsBatteryViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSdCardViewModel> providerViewModelFactoryOfCameraSettingsSdCardViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSdCardViewModel>(cameraSettingsSdCardViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSdCardRecordModeViewModel> providerViewModelFactoryOfCameraSettingsSdCardRecordModeViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSdCardRecordModeViewModel>(cameraSettingsSdCardRecordModeViewModelProvider);
    }

    private ProviderViewModelFactory<FacesSettingsViewModel> providerViewModelFactoryOfFacesSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<FacesSettingsViewModel>(facesSettingsViewModelProvider);
    }

    private ProviderViewModelFactory<FacesGroupViewModel> providerViewModelFactoryOfFacesGroupViewModel(
        ) {
      return new ProviderViewModelFactory<FacesGroupViewModel>(facesGroupViewModelProvider);
    }

    private ProviderViewModelFactory<FacesOnboardingViewModel> providerViewModelFactoryOfFacesOnboardingViewModel(
        ) {
      return new ProviderViewModelFactory<FacesOnboardingViewModel>(facesOnboardingViewModelProvider);
    }

    private ProviderViewModelFactory<AddFaceToGroupViewModel> providerViewModelFactoryOfAddFaceToGroupViewModel(
        ) {
      return new ProviderViewModelFactory<AddFaceToGroupViewModel>(addFaceToGroupViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsManageEventsViewModel> providerViewModelFactoryOfCameraSettingsManageEventsViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsManageEventsViewModel>(cameraSettingsManageEventsViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSoundViewModel> providerViewModelFactoryOfCameraSettingsSoundViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSoundViewModel>(cameraSettingsSoundViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsMotionDetectionViewModel> providerViewModelFactoryOfCameraSettingsMotionDetectionViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMotionDetectionViewModel>(cameraSettingsMotionDetectionViewModelProvider);
    }

    private ProviderViewModelFactory<CameraSettingsSoundSensitivityViewModel> providerViewModelFactoryOfCameraSettingsSoundSensitivityViewModel(
        ) {
      return new ProviderViewModelFactory<CameraSettingsSoundSensitivityViewModel>(cameraSettingsSoundSensitivityViewModelProvider);
    }

    /**
     * Legacy motion sensitivity keeps a content holder built from motionSensitivityUseCaseProvider
     * in initialize4. The v2 CameraSettingsMotionSensitivityViewModel is built straight from the
     * devices repository, resources, router and logs, with no content holder or use case.
     */
    private ProviderViewModelFactory<CameraSettingsMotionSensitivityViewModelLegacy> providerViewModelFactoryOfCameraSettingsMotionSensitivityViewModelLegacy(
        ) {
      return new ProviderViewModelFactory<CameraSettingsMotionSensitivityViewModelLegacy>(cameraSettingsMotionSensitivityViewModelLegacyProvider);
    }

    /**
     * First pass, for the live view and archive graph. Order inside the pass matters as well,
     * because each factory takes the field values at the moment it is called. The four use cases
     * come before liveScreenUseCaseInteractorProvider, and selectedEventHolderProvider and
     * onFaceClickListenerProvider come before facesHolderProvider. Every holder comes before
     * archiveEventsHolderImplProvider and archiveViewModelProvider. The remove and flip use cases
     * at the end are read again in initialize2.
     */
    private void initialize() {
      // The toggles view model takes the parent's camerasTogglesHolderProvider, which is not
      // cached, so each holder it yields is a new object. None of them is the holder that
      // injectCameraTogglesPopupHandler builds through camerasTogglesHolder().
      this.camerasTogglesViewModelProvider = CamerasTogglesViewModel_Factory.create(cameraComponentImpl.camerasTogglesHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Firmware content holder built from the cameras, devices and integration repositories. It
      // is not cached, and its provider is passed again to the live view model, both main settings
      // content holders and CameraSettingsMainViewModel, so it must be assigned before all of
      // them.
      this.cameraFirmwareContentHolderProvider = CameraFirmwareContentHolder_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getIntegrationRepositoryProvider);
      this.videoSessionUseCaseProvider = VideoSessionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.batteryCameraWakeUpUseCaseProvider = BatteryCameraWakeUpUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.getCameraRoomNameUseCaseProvider = GetCameraRoomNameUseCase_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider);
      this.getStoragePermissionUseCaseProvider = GetStoragePermissionUseCase_Factory.create(cameraComponentImpl.getPermissionRequesterProvider, cameraComponentImpl.getContextProvider);
      // Must come after the four use case providers assigned above it.
      // getStoragePermissionUseCaseProvider is also passed on its own to ArchiveViewModel later in
      // this pass, so live and archive screens both ask for storage permission through the same
      // kind of use case.
      this.liveScreenUseCaseInteractorProvider = LiveScreenUseCaseInteractor_Factory.create(videoSessionUseCaseProvider, batteryCameraWakeUpUseCaseProvider, getCameraRoomNameUseCaseProvider, getStoragePermissionUseCaseProvider, cameraComponentImpl.getGetSosScreenUseCaseProvider, cameraComponentImpl.getSosStatusUseCaseProvider);
      // Unscoped, so each get() builds a new view model. The raw javax.inject.Provider cast drops
      // the generic check, so the type that zentarixRepositoryImplProvider yields must stay
      // compatible with what the factory expects.
      this.mtsCameraLiveViewModelProvider = MtsCameraLiveViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getPermissionRequesterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getImageSaverProvider, cameraFirmwareContentHolderProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getContextProvider, liveScreenUseCaseInteractorProvider, cameraComponentImpl.getSosScreenResolverProvider, (javax.inject.Provider) cameraComponentImpl.zentarixRepositoryImplProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // DoubleCheck.provider makes the first get() build the object and every later get() return
      // that same object for the life of this screen component. The other DoubleCheck lines in
      // this pass work the same way.
      this.archiveEventsMultiSelectorProvider = DoubleCheck.provider(ArchiveEventsMultiSelector_Factory.create());
      // The selected-event state rests on the parent's cached archive repository. It is assigned
      // before facesHolderProvider, archiveEventsMapperProvider and
      // archiveEventsHolderImplProvider, which all take it, and before ArchiveViewModel.
      this.selectedEventHolderProvider = DoubleCheck.provider(SelectedEventHolder_Factory.create(cameraComponentImpl.archiveRepositoryProvider));
      this.facesModalCardCreatorProvider = FacesModalCardCreator_Factory.create(cameraComponentImpl.getContextProvider, cameraComponentImpl.getImageLoaderProvider);
      // Cached per component. It takes facesModalCardCreatorProvider from the line above, which is
      // not cached, so the modal card creator must be assigned first. FacesHolder and
      // ArchiveEventsMapper both receive this single listener.
      this.onFaceClickListenerProvider = DoubleCheck.provider(OnFaceClickListener_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, facesModalCardCreatorProvider));
      // Cached per component. It combines the parent's cached face-recognition check with the
      // shared selected event and face-click objects, so it must follow both. ArchiveEventsMapper,
      // ArchiveEventsHolderImpl and ArchiveViewModel all receive this one FacesHolder.
      this.facesHolderProvider = DoubleCheck.provider(FacesHolder_Factory.create(cameraComponentImpl.bindIsFaceRecognitionAvailableUseCaseProvider, selectedEventHolderProvider, onFaceClickListenerProvider));
      this.cameraTrackerProvider = DoubleCheck.provider(CameraTracker_Factory.create(cameraComponentImpl.camerasRepositoryProvider));
      this.facesContainerStateHolderProvider = DoubleCheck.provider(FacesContainerStateHolder_Factory.create());
      // The mapper is not cached, so each get() builds a new one. Its selector, selected event,
      // faces, tracker, face-click and container-state inputs are all cached, so every mapper from
      // this component points at the same state. Only the formatter, resources, toggle and image
      // loader come from the parent.
      this.archiveEventsMapperProvider = ArchiveEventsMapper_Factory.create(archiveEventsMultiSelectorProvider, selectedEventHolderProvider, facesHolderProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.timeZoneLocationFormatterProvider, cameraTrackerProvider, onFaceClickListenerProvider, facesContainerStateHolderProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getImageLoaderProvider);
      this.selectedDayHolderProvider = DoubleCheck.provider(SelectedDayHolder_Factory.create());
      // TimelineHolder is not cached. It needs cameraTrackerProvider and
      // selectedDayHolderProvider, so it must follow both, and ArchiveEventsHolderImpl on the next
      // line takes the timeline provider in turn.
      this.timelineHolderProvider = TimelineHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.archiveRepositoryProvider, cameraTrackerProvider, selectedDayHolderProvider);
      // Thirteen inputs. The archive and cameras repositories, router, resources, preferences
      // store and logs manager come from the parent. The mapper, selector, selected event, faces,
      // tracker, day and timeline providers come from this pass, so this line must follow all of
      // them.
      this.archiveEventsHolderImplProvider = ArchiveEventsHolderImpl_Factory.create(cameraComponentImpl.archiveRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, archiveEventsMapperProvider, archiveEventsMultiSelectorProvider, selectedEventHolderProvider, facesHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraTrackerProvider, selectedDayHolderProvider, timelineHolderProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getLogsManagerProvider);
      // Events holder for the Zentarix path, built from the parent's cached ZentarixRepositoryImpl
      // and the parent's ZentarixMapper provider, which is not cached. This provider is not cached
      // either, so each get() builds a new holder around the same repository.
      this.zentarixArchiveEventsHolderProvider = ZentarixArchiveEventsHolder_Factory.create((javax.inject.Provider) cameraComponentImpl.zentarixRepositoryImplProvider, cameraComponentImpl.zentarixMapperProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.selectedDateHolderProvider = DoubleCheck.provider(SelectedDateHolder_Factory.create());
      // ArchiveRecordHolder is not cached, but it reads the shared SelectedDateHolder and the
      // parent's single ZentarixRepositoryImpl. Every record holder in this component therefore
      // works against the same selected date and repository.
      this.archiveRecordHolderProvider = ArchiveRecordHolder_Factory.create((javax.inject.Provider) cameraComponentImpl.zentarixRepositoryImplProvider, selectedDateHolderProvider);
      // Wires both archive paths into one view model. The repository path comes through
      // archiveEventsHolderImplProvider. The Zentarix path comes through
      // zentarixArchiveEventsHolderProvider, selectedDateHolderProvider and
      // archiveRecordHolderProvider. It is the last archive provider assigned and takes twenty
      // inputs, so every provider it lists must already be set.
      this.archiveViewModelProvider = ArchiveViewModel_Factory.create(cameraComponentImpl.archiveRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, (javax.inject.Provider) cameraComponentImpl.zentarixRepositoryImplProvider, archiveEventsHolderImplProvider, zentarixArchiveEventsHolderProvider, selectedEventHolderProvider, selectedDateHolderProvider, archiveRecordHolderProvider, facesHolderProvider, cameraComponentImpl.timeZoneLocationFormatterProvider, cameraTrackerProvider, cameraComponentImpl.getResourcesProvider, getStoragePermissionUseCaseProvider, cameraComponentImpl.getNetworkStatusProvider, cameraComponentImpl.getToastEventsHolderProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The remove-camera use case also takes the preferences store. It lives in a field because
      // initialize2 passes it to both the legacy main content holder and
      // CameraSettingsUseCaseInteractor, which requires this pass to run first.
      this.removeCameraUseCaseProvider = RemoveCameraUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider);
      this.cameraFlipPictureUseCaseProvider = CameraFlipPictureUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
    }

    /**
     * Second pass: main settings (legacy and v2), camera info, motion, motion sensitivity, audio,
     * audio sensitivity and siren. Several use cases created here (offline notification, motion
     * detection, sound detection, audio sensitivity, siren on motion) are read again by
     * initialize3 and initialize4, so this pass must come before them.
     */
    private void initialize2() {
      this.cameraRecordSoundUseCaseProvider = CameraRecordSoundUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      this.deviceFirmwareUpdateListenerUseCaseProvider = DeviceFirmwareUpdateListenerUseCase_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getIntegrationRepositoryProvider);
      // Combines the host's remote messages and teaser push handler with the firmware update
      // listener just above. Its provider goes to the legacy main content holder and to
      // CameraInfoViewModel.
      this.cameraFinishUpdateCheckUseCaseProvider = CameraFinishUpdateCheckUseCase_Factory.create(cameraComponentImpl.getGetRemoteMessagesProvider, cameraComponentImpl.getTeaserPushHandlerProvider, deviceFirmwareUpdateListenerUseCaseProvider);
      // Twenty inputs. CameraTariffScreenProvider_Factory.create() is made inline, so this
      // holder's tariff provider is its own object, separate from the ones the finish view models
      // get. The holder provider is not cached, so each get() builds a new legacy holder.
      this.cameraSettingsMainContentHolderLegacyProvider = CameraSettingsMainContentHolderLegacy_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.getRoomsRepositoryProvider, cameraComponentImpl.bindIsFaceRecognitionAvailableUseCaseProvider, removeCameraUseCaseProvider, cameraFlipPictureUseCaseProvider, cameraRecordSoundUseCaseProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeatureToggleProvider, CameraTariffScreenProvider_Factory.create(), cameraComponentImpl.getIntegrationRepositoryProvider, cameraFinishUpdateCheckUseCaseProvider, cameraFirmwareContentHolderProvider, cameraComponentImpl.getScopeProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsMainViewModelLegacyProvider = CameraSettingsMainViewModelLegacy_Factory.create(cameraSettingsMainContentHolderLegacyProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The v2 holder drops the remove, flip and record-sound use cases. The v2 view model
      // receives those through cameraSettingsUseCaseInteractorProvider instead. The v2 holder adds
      // the paid tariff lookup from the host.
      this.cameraSettingsMainContentHolderProvider = CameraSettingsMainContentHolder_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getIntegrationRepositoryProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraFirmwareContentHolderProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getFindPaidCameraTariffUseCaseProvider, cameraComponentImpl.getScopeProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getLogsManagerProvider);
      this.notificationOnCameraOfflineUseCaseProvider = NotificationOnCameraOfflineUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      // Groups the remove, record sound, flip picture and offline notification use cases.
      // notificationOnCameraOfflineUseCaseProvider, assigned on the line above, is read again by
      // the notifications content holder in initialize3.
      this.cameraSettingsUseCaseInteractorProvider = CameraSettingsUseCaseInteractor_Factory.create(removeCameraUseCaseProvider, cameraRecordSoundUseCaseProvider, cameraFlipPictureUseCaseProvider, notificationOnCameraOfflineUseCaseProvider);
      this.cameraSettingsMainViewModelProvider = CameraSettingsMainViewModel_Factory.create(cameraSettingsMainContentHolderProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.getRoomsRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraSettingsUseCaseInteractorProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraFirmwareContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraFirmwareUpdateUseCaseProvider = CameraFirmwareUpdateUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getIntegrationRepositoryProvider);
      this.cameraInfoViewModelProvider = CameraInfoViewModel_Factory.create(cameraComponentImpl.getResourcesProvider, cameraFirmwareUpdateUseCaseProvider, cameraFinishUpdateCheckUseCaseProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The human and motion detection use cases take the parent's FacesRepositoryImpl provider,
      // which is not cached. The motion one is read again in initialize4 by the faces onboarding
      // and manage-events view models.
      this.cameraEnableHumanDetectionUseCaseProvider = CameraEnableHumanDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider);
      this.cameraEnableMotionDetectionUseCaseProvider = CameraEnableMotionDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      // The motion content holder takes both detection use cases just built, so it must come after
      // them. CameraSettingsMotionViewModel on the next line then takes this holder provider.
      this.cameraSettingsMotionContentHolderProvider = CameraSettingsMotionContentHolder_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraEnableHumanDetectionUseCaseProvider, cameraEnableMotionDetectionUseCaseProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsMotionViewModelProvider = CameraSettingsMotionViewModel_Factory.create(cameraSettingsMotionContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsMotionSensitivityViewModelProvider = CameraSettingsMotionSensitivityViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSoundDetectionUseCaseProvider = CameraSoundDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      // The audio holder takes the sound detection use case, which is kept in a field because
      // initialize4 passes it again to the manage-events view model.
      this.cameraSettingsAudioContentHolderProvider = CameraSettingsAudioContentHolder_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraSoundDetectionUseCaseProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsAudioViewModelProvider = CameraSettingsAudioViewModel_Factory.create(cameraSettingsAudioContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraAudioSensitivityUseCaseProvider = CameraAudioSensitivityUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      // The audio sensitivity use case built just above goes both to this holder and to the sound
      // sensitivity view model in initialize4.
      this.cameraSettingsAudioSensitivityContentHolderProvider = CameraSettingsAudioSensitivityContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraAudioSensitivityUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsAudioSensitivityViewModelProvider = CameraSettingsAudioSensitivityViewModel_Factory.create(cameraSettingsAudioSensitivityContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSirenOnMotionDetectionUseCaseProvider = CameraSirenOnMotionDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      // The siren holder takes the siren-on-motion use case from the line above. That use case is
      // read again in initialize4 by the manage-events view model.
      this.cameraSettingsSirenContentHolderProvider = CameraSettingsSirenContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraSirenOnMotionDetectionUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsSirenViewModelProvider = CameraSettingsSirenViewModel_Factory.create(cameraSettingsSirenContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
    }

		/**
		 * Third pass: notifications, area detection, time zone, Wi-Fi list, Wi-Fi choice and
		 * switching, subscription, tariff, IR sensor and power mode. It reads
		 * notificationOnCameraOfflineUseCaseProvider from initialize2 and
		 * getCameraRoomNameUseCaseProvider from initialize.
		 */
		private void initialize3() {
			this.cameraNotificationOnEventsUseCaseProvider = CameraNotificationOnEventsUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
			// The notifications holder combines the per-event notification use case from the line
			// above with the offline notification use case stored by initialize2. That stored
			// value is why this pass follows initialize2.
			this.cameraSettingsNotificationsContentHolderProvider = CameraSettingsNotificationsContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraNotificationOnEventsUseCaseProvider, notificationOnCameraOfflineUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSettingsNotificationsViewModelProvider = CameraSettingsNotificationsViewModel_Factory.create(cameraSettingsNotificationsContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.saveAreaDetectionUseCaseProvider = SaveAreaDetectionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
			this.cameraSettingsAreaDetectionViewModelProvider = CameraSettingsAreaDetectionViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, saveAreaDetectionUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraUpdateTimeZoneUseCaseProvider = CameraUpdateTimeZoneUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
			// TimezoneListUseCase_Factory.create() is made inline with no inputs, so it has no
			// field and no other provider here shares it.
			this.cameraSettingsTimezoneContentHolderProvider = CameraSettingsTimezoneContentHolder_Factory.create(cameraUpdateTimeZoneUseCaseProvider, TimezoneListUseCase_Factory.create(), cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSettingsTimezoneViewModelProvider = CameraSettingsTimezoneViewModel_Factory.create(cameraSettingsTimezoneContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSettingsWiFiListContentHolderProvider = CameraSettingsWiFiListContentHolder_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSettingsWiFiListViewModelProvider = CameraSettingsWiFiListViewModel_Factory.create(cameraSettingsWiFiListContentHolderProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraChooseWifiViewModelProvider = CameraChooseWifiViewModel_Factory.create(cameraComponentImpl.getWifiRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.wifiListDialogViewModelProvider = WifiListDialogViewModel_Factory.create(cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.verifyCameraWifiChangedProvider = DoubleCheck.provider(VerifyCameraWifiChanged_Factory.create(cameraComponentImpl.camerasRepositoryProvider));
			this.verifyCameraIsOnlineProvider = VerifyCameraIsOnline_Factory.create(cameraComponentImpl.camerasRepositoryProvider);
			// The progress view model gets the cached Wi-Fi-changed check and the uncached online
			// check. Every progress view model from one screen component therefore shares one
			// VerifyCameraWifiChanged but builds its own VerifyCameraIsOnline.
			this.cameraSwitchWifiProgressViewModelProvider = CameraSwitchWifiProgressViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, verifyCameraWifiChangedProvider, verifyCameraIsOnlineProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.baseCameraConnectionViewModelProvider = BaseCameraConnectionViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSwitchWifiErrorViewModelProvider = CameraSwitchWifiErrorViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			// The subscription screen reuses getCameraRoomNameUseCaseProvider from initialize, so
			// that pass must run first. The paid tariff lookup and the enablement platform
			// repository come from the host.
			this.cameraSubscriptionViewModelProvider = CameraSubscriptionViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, getCameraRoomNameUseCaseProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraComponentImpl.getFindPaidCameraTariffUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			// This provider is separate from the one CameraConnectFlowScreenComponentImpl builds
			// from the same repository. Each component wires its own, and neither is cached.
			this.checkCameraSubscriptionUseCaseProvider = CheckCameraSubscriptionUseCase_Factory.create(cameraComponentImpl.getEnablementPlatformRepositoryProvider);
			this.checkCameraSubscriptionViewModelProvider = CheckCameraSubscriptionViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getSyncCurrentLocationUseCaseProvider, checkCameraSubscriptionUseCaseProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			// The combined tariff and IR sensor view models take only the router and the logs
			// manager. No camera data reaches them through this graph.
			this.cameraCombinedTariffViewModelProvider = CameraCombinedTariffViewModel_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.irSensorInfoViewModelProvider = IrSensorInfoViewModel_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraPowerModeUseCaseProvider = CameraPowerModeUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
			this.cameraSettingsPowerModeContentHolderProvider = CameraSettingsPowerModeContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraPowerModeUseCaseProvider, cameraComponentImpl.getLogsManagerProvider);
			this.cameraSettingsPowerModeViewModelProvider = CameraSettingsPowerModeViewModel_Factory.create(cameraSettingsPowerModeContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
		}

    /**
     * Each inject override delegates to the matching private inject method. That method sets the
     * view model factory and the logs manager and, for some screens, extra fields. Every inject
     * override in this class follows this one-line pattern.
     */
    @Override
    public void inject(CamerasTogglesFragment fragment) {
      injectCamerasTogglesFragment(fragment);
    }

    @Override
    public void inject(MtsCameraLiveFragment fragment) {
      injectMtsCameraLiveFragment(fragment);
    }

    @Override
    public void inject(ArchiveFragment fragment) {
      injectArchiveFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMainFragmentLegacy legacy) {
      injectCameraSettingsMainFragmentLegacy(legacy);
    }

    @Override
    public void inject(CameraSettingsMainFragment fragment) {
      injectCameraSettingsMainFragment(fragment);
    }

    @Override
    public void inject(CameraInfoFragment fragment) {
      injectCameraInfoFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMotionFragment fragment) {
      injectCameraSettingsMotionFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMotionSensitivityFragment fragment) {
      injectCameraSettingsMotionSensitivityFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsAudioFragment fragment) {
      injectCameraSettingsAudioFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsAudioSensitivityFragment fragment) {
      injectCameraSettingsAudioSensitivityFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsSirenFragment fragment) {
      injectCameraSettingsSirenFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsNotificationsFragment fragment) {
      injectCameraSettingsNotificationsFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsAreaDetectionFragment fragment) {
      injectCameraSettingsAreaDetectionFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsTimezoneFragment fragment) {
      injectCameraSettingsTimezoneFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsWiFiListFragment fragment) {
      injectCameraSettingsWiFiListFragment(fragment);
    }

    @Override
    public void inject(CameraChooseWifiFragment fragment) {
      injectCameraChooseWifiFragment(fragment);
    }

    @Override
    public void inject(WifiListDialogFragment fragment) {
      injectWifiListDialogFragment(fragment);
    }

    @Override
    public void inject(CameraSwitchWifiProgressFragment fragment) {
      injectCameraSwitchWifiProgressFragment(fragment);
    }

    @Override
    public void inject(CameraSwitchWifiSuccessFragment fragment) {
      injectCameraSwitchWifiSuccessFragment(fragment);
    }

    @Override
    public void inject(CameraSwitchWifiErrorFragment fragment) {
      injectCameraSwitchWifiErrorFragment(fragment);
    }

    @Override
    public void inject(CameraSubscriptionFragment fragment) {
      injectCameraSubscriptionFragment(fragment);
    }

    @Override
    public void inject(CheckCameraSubscriptionFragment fragment) {
      injectCheckCameraSubscriptionFragment(fragment);
    }

    @Override
    public void inject(CameraCombinedTariffFragment fragment) {
      injectCameraCombinedTariffFragment(fragment);
    }

    @Override
    public void inject(IrSensorInfoFragment fragment) {
      injectIrSensorInfoFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsPowerModeFragment fragment) {
      injectCameraSettingsPowerModeFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsBatteryFragment fragment) {
      injectCameraSettingsBatteryFragment(fragment);
    }

    /**
     * Fourth pass: battery, SD card, faces, manage events, sound, motion detection, sound
     * sensitivity and legacy motion sensitivity. It reads the motion detection, siren-on-motion,
     * sound detection and audio sensitivity use case providers from initialize2, so it must run
     * last.
     */
    private void initialize4() {
      this.cameraSettingsBatteryContentHolderProvider = CameraSettingsBatteryContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsBatteryViewModelProvider = CameraSettingsBatteryViewModel_Factory.create(cameraSettingsBatteryContentHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsSdCardContentHolderProvider = CameraSettingsSdCardContentHolder_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsSdCardViewModelProvider = CameraSettingsSdCardViewModel_Factory.create(cameraSettingsSdCardContentHolderProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsSdCardRecordModeViewModelProvider = CameraSettingsSdCardRecordModeViewModel_Factory.create(cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The motion detection check is built only from the cameras repository. It feeds
      // FacesSettingsHolder together with the face recognition toggle use case on the next line.
      this.isMotionDetectionEnabledUseCaseProvider = IsMotionDetectionEnabledUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider);
      this.cameraEnableFaceRecognitionUseCaseProvider = CameraEnableFaceRecognitionUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider);
      // FacesSettingsHolder is not cached and takes the host's snackbar emitter.
      // FacesSettingsViewModel on the next line gets its holder from this provider.
      this.facesSettingsHolderProvider = FacesSettingsHolder_Factory.create((javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, isMotionDetectionEnabledUseCaseProvider, cameraEnableFaceRecognitionUseCaseProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getSnackbarEventsHolderProvider, cameraComponentImpl.getLogsManagerProvider);
      this.facesSettingsViewModelProvider = FacesSettingsViewModel_Factory.create(facesSettingsHolderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // SelectionHolderWithModeImpl_Factory.create() is made inline, so the group view model's
      // selection holder belongs to it alone. AddFaceToGroupViewModel below does the same with
      // SingleSelectionHolderImpl_Factory.
      this.facesGroupViewModelProvider = FacesGroupViewModel_Factory.create((javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, SelectionHolderWithModeImpl_Factory.create(), cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getSnackbarEventsHolderProvider, cameraComponentImpl.getImageLoaderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Faces onboarding reuses the motion detection use case from initialize2 and also takes the
      // external screens and the faces repository provider.
      this.facesOnboardingViewModelProvider = FacesOnboardingViewModel_Factory.create(cameraEnableMotionDetectionUseCaseProvider, cameraComponentImpl.getExternalScreensProvider, (javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addFaceToGroupViewModelProvider = AddFaceToGroupViewModel_Factory.create((javax.inject.Provider) cameraComponentImpl.facesRepositoryImplProvider, SingleSelectionHolderImpl_Factory.create(), cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getImageLoaderProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsManageEventsContentHolderProvider = CameraSettingsManageEventsContentHolder_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider);
      // The manage-events view model takes the parent's MtsAi event detection toggle and three use
      // cases from initialize2: motion detection, siren on motion and sound detection. If
      // initialize2 has not run, those arguments are null.
      this.cameraSettingsManageEventsViewModelProvider = CameraSettingsManageEventsViewModel_Factory.create(cameraSettingsManageEventsContentHolderProvider, cameraComponentImpl.toggleMtsAiEventDetectionUseCaseProvider, cameraEnableMotionDetectionUseCaseProvider, cameraSirenOnMotionDetectionUseCaseProvider, cameraSoundDetectionUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsSoundViewModelProvider = CameraSettingsSoundViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsMotionDetectionViewModelProvider = CameraSettingsMotionDetectionViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Sound sensitivity reuses cameraAudioSensitivityUseCaseProvider, the same provider the
      // audio sensitivity content holder received in initialize2.
      this.cameraSettingsSoundSensitivityViewModelProvider = CameraSettingsSoundSensitivityViewModel_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraAudioSensitivityUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.motionSensitivityUseCaseProvider = MotionSensitivityUseCase_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider);
      // The motion sensitivity use case built just above exists only for this legacy holder. The
      // legacy view model on the next line takes the holder.
      this.cameraSettingsMotionSensitivityContentHolderLegacyProvider = CameraSettingsMotionSensitivityContentHolderLegacy_Factory.create(cameraComponentImpl.getRouterProvider, cameraComponentImpl.camerasRepositoryProvider, motionSensitivityUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraSettingsMotionSensitivityViewModelLegacyProvider = CameraSettingsMotionSensitivityViewModelLegacy_Factory.create(cameraSettingsMotionSensitivityContentHolderLegacyProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
    }

    @Override
    public void inject(CameraSettingsSdCardFragment fragment) {
      injectCameraSettingsSdCardFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsSdCardRecordModeFragment fragment) {
      injectCameraSettingsSdCardRecordModeFragment(fragment);
    }

    @Override
    public void inject(FacesSettingsFragment fragment) {
      injectFacesSettingsFragment(fragment);
    }

    @Override
    public void inject(FacesGroupFragment fragment) {
      injectFacesGroupFragment(fragment);
    }

    @Override
    public void inject(FacesOnboardingFragment fragment) {
      injectFacesOnboardingFragment(fragment);
    }

    @Override
    public void inject(AddFaceToGroupFragment fragment) {
      injectAddFaceToGroupFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsManageEventsFragment fragment) {
      injectCameraSettingsManageEventsFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsSoundFragment fragment) {
      injectCameraSettingsSoundFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMotionDetectionFragment fragment) {
      injectCameraSettingsMotionDetectionFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsSoundSensitivityFragment fragment) {
      injectCameraSettingsSoundSensitivityFragment(fragment);
    }

    @Override
    public void inject(CameraSettingsMotionSensitivityFragmentLegacy legacy) {
      injectCameraSettingsMotionSensitivityFragmentLegacy(legacy);
    }

    /**
     * Bottom sheet fragments go through BaseBottomSheetDialogFragment_MembersInjector rather than
     * BaseFragment_MembersInjector. The logs manager is read directly from the host on each
     * injection, and null throws NullPointerException.
     */
    private CamerasTogglesFragment injectCamerasTogglesFragment(CamerasTogglesFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCamerasTogglesViewModel());
      BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Besides the base fields, the live screen gets a new snackbar factory and a new
     * CameraPreviewLoader from the parent. The latter shares the cached Zentarix data source. The
     * feature toggle and app config are read from the host at injection time.
     */
    private MtsCameraLiveFragment injectMtsCameraLiveFragment(MtsCameraLiveFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfMtsCameraLiveViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      MtsCameraLiveFragment_MembersInjector.injectSnackbarFactory(instance, appSnackbarFactory());
      MtsCameraLiveFragment_MembersInjector.injectCameraPreviewLoader(instance, cameraComponentImpl.cameraPreviewLoader());
      MtsCameraLiveFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getFeatureToggle()));
      MtsCameraLiveFragment_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getAppConfig()));
      return instance;
    }

    /**
     * The archive screen gets a DataSource.Factory built on the parent's cached OkHttpClient. It
     * therefore uses the same client that retrofitProvider was built with. It also gets the
     * preferences store, feature toggle and coroutine scope, each read from the host and
     * null-checked here.
     */
    private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfArchiveViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      ArchiveFragment_MembersInjector.injectDataSourceFactory(instance, cameraComponentImpl.dataSourceFactory());
      ArchiveFragment_MembersInjector.injectFeaturesPreferencesStore(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getFeaturesPreferencesStore()));
      ArchiveFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getFeatureToggle()));
      ArchiveFragment_MembersInjector.injectDataScope(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getScope()));
      return instance;
    }

    private CameraSettingsMainFragmentLegacy injectCameraSettingsMainFragmentLegacy(CameraSettingsMainFragmentLegacy instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMainViewModelLegacy());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The v2 main settings fragment also receives the feature toggle. The legacy fragment above
     * gets only the two base fields.
     */
    private CameraSettingsMainFragment injectCameraSettingsMainFragment(CameraSettingsMainFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMainViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      CameraSettingsMainFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getFeatureToggle()));
      return instance;
    }

    /**
     * Camera info also receives a clipboard handler read from the host; null throws
     * NullPointerException at injection.
     */
    private CameraInfoFragment injectCameraInfoFragment(CameraInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraInfoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      CameraInfoFragment_MembersInjector.injectCopyToClipboardHandler(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getCopyToClipboardHandler()));
      return instance;
    }

    private CameraSettingsMotionFragment injectCameraSettingsMotionFragment(CameraSettingsMotionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMotionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsMotionSensitivityFragment injectCameraSettingsMotionSensitivityFragment(CameraSettingsMotionSensitivityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMotionSensitivityViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsAudioFragment injectCameraSettingsAudioFragment(CameraSettingsAudioFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsAudioViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsAudioSensitivityFragment injectCameraSettingsAudioSensitivityFragment(CameraSettingsAudioSensitivityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsAudioSensitivityViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsSirenFragment injectCameraSettingsSirenFragment(CameraSettingsSirenFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSirenViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsNotificationsFragment injectCameraSettingsNotificationsFragment(
        CameraSettingsNotificationsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsNotificationsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsAreaDetectionFragment injectCameraSettingsAreaDetectionFragment(
        CameraSettingsAreaDetectionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsAreaDetectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsTimezoneFragment injectCameraSettingsTimezoneFragment(CameraSettingsTimezoneFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsTimezoneViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsWiFiListFragment injectCameraSettingsWiFiListFragment(CameraSettingsWiFiListFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsWiFiListViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraChooseWifiFragment injectCameraChooseWifiFragment(CameraChooseWifiFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraChooseWifiViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * A dialog fragment, injected through the bottom sheet injector, as are CamerasTogglesFragment
     * and IrSensorInfoFragment.
     */
    private WifiListDialogFragment injectWifiListDialogFragment(WifiListDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfWifiListDialogViewModel());
      BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSwitchWifiProgressFragment injectCameraSwitchWifiProgressFragment(
        CameraSwitchWifiProgressFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSwitchWifiProgressViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The success screen has no view model type of its own and uses BaseCameraConnectionViewModel.
     * Its Wi-Fi-changed observer is the parent's cached CamerasRepository, taken with get(), so
     * the fragment observes the same repository object that every other consumer holds.
     */
    private CameraSwitchWifiSuccessFragment injectCameraSwitchWifiSuccessFragment(
        CameraSwitchWifiSuccessFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      CameraSwitchWifiSuccessFragment_MembersInjector.injectWifiChangedObserver(instance, cameraComponentImpl.camerasRepositoryProvider.get());
      return instance;
    }

    private CameraSwitchWifiErrorFragment injectCameraSwitchWifiErrorFragment(CameraSwitchWifiErrorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSwitchWifiErrorViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSubscriptionFragment injectCameraSubscriptionFragment(CameraSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSubscriptionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CheckCameraSubscriptionFragment injectCheckCameraSubscriptionFragment(
        CheckCameraSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCheckCameraSubscriptionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraCombinedTariffFragment injectCameraCombinedTariffFragment(CameraCombinedTariffFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraCombinedTariffViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Uses the bottom sheet injector, like the other dialog-style screens in this class.
     */
    private IrSensorInfoFragment injectIrSensorInfoFragment(IrSensorInfoFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfIrSensorInfoViewModel());
      BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsPowerModeFragment injectCameraSettingsPowerModeFragment(
        CameraSettingsPowerModeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsPowerModeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsBatteryFragment injectCameraSettingsBatteryFragment(
        CameraSettingsBatteryFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsBatteryViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsSdCardFragment injectCameraSettingsSdCardFragment(
        CameraSettingsSdCardFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSdCardViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The record mode fragment's view model is built from resources, router and logs only, with no
     * repository, unlike CameraSettingsSdCardViewModel above.
     */
    private CameraSettingsSdCardRecordModeFragment injectCameraSettingsSdCardRecordModeFragment(
        CameraSettingsSdCardRecordModeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSdCardRecordModeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private FacesSettingsFragment injectFacesSettingsFragment(FacesSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfFacesSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private FacesGroupFragment injectFacesGroupFragment(FacesGroupFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfFacesGroupViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private FacesOnboardingFragment injectFacesOnboardingFragment(FacesOnboardingFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfFacesOnboardingViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private AddFaceToGroupFragment injectAddFaceToGroupFragment(AddFaceToGroupFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddFaceToGroupViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsManageEventsFragment injectCameraSettingsManageEventsFragment(
        CameraSettingsManageEventsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsManageEventsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsSoundFragment injectCameraSettingsSoundFragment(
        CameraSettingsSoundFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSoundViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsMotionDetectionFragment injectCameraSettingsMotionDetectionFragment(
        CameraSettingsMotionDetectionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMotionDetectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsSoundSensitivityFragment injectCameraSettingsSoundSensitivityFragment(
        CameraSettingsSoundSensitivityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsSoundSensitivityViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private CameraSettingsMotionSensitivityFragmentLegacy injectCameraSettingsMotionSensitivityFragmentLegacy(
        CameraSettingsMotionSensitivityFragmentLegacy instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraSettingsMotionSensitivityViewModelLegacy());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }
  }

  /**
   * Child graph for the add-camera and reconnect flows, including the battery camera steps.
   * getCameraFlowScreenComponent() makes a new instance on each call. Unlike the screen component,
   * nothing here is wrapped in DoubleCheck. The only state shared across its view models and
   * across instances is what the parent caches, such as createdCameraHolderProvider,
   * camerasRepositoryProvider and agreementRepositoryProvider.
   */
  private static final class CameraConnectFlowScreenComponentImpl implements CameraConnectFlowScreenComponent {
    private final CameraConnectFlowScreenComponentImpl cameraConnectFlowScreenComponentImpl = this;

    private Provider<AddCameraGeoViewModel> addCameraGeoViewModelProvider;

    private Provider<AddCameraTurnOnViewModel> addCameraTurnOnViewModelProvider;

    private Provider<ReconnectCameraTurnOnViewModel> reconnectCameraTurnOnViewModelProvider;

    private Provider<CameraIndicatorTurnOnHelpViewModel> cameraIndicatorTurnOnHelpViewModelProvider;

    private Provider<BaseCameraConnectionViewModel> baseCameraConnectionViewModelProvider;

    private Provider<AddCameraWifiEnablerViewModel> addCameraWifiEnablerViewModelProvider;

    private Provider<CameraWifiConnectorViewModel> cameraWifiConnectorViewModelProvider;

    private Provider<CameraQrInfoViewModel> cameraQrInfoViewModelProvider;

    private Provider<AddCameraShowQrViewModel> addCameraShowQrViewModelProvider;

    private Provider<ReconnectCameraShowQrViewModel> reconnectCameraShowQrViewModelProvider;

    private Provider<PrepareSettingsViewModel> prepareSettingsViewModelProvider;

    private Provider<ReconnectCheckViewModel> reconnectCheckViewModelProvider;

    private Provider<AddCameraFirmwareViewModel> addCameraFirmwareViewModelProvider;

    private Provider<CameraConnectionHelpViewModel> cameraConnectionHelpViewModelProvider;

    private Provider<AddCameraInfoViewModel> addCameraInfoViewModelProvider;

    private Provider<ReconnectCameraInfoViewModel> reconnectCameraInfoViewModelProvider;

    private Provider<AddCameraLandedexFinishViewModel> addCameraLandedexFinishViewModelProvider;

    private Provider<AddCameraMtsBeFinishViewModel> addCameraMtsBeFinishViewModelProvider;

    private Provider<AddCameraGeoLocationDeclinedViewModel> addCameraGeoLocationDeclinedViewModelProvider;

    private Provider<ReconnectCameraGeoLocationDeclinedViewModel> reconnectCameraGeoLocationDeclinedViewModelProvider;

    private Provider<AddCameraPresentViewModel> addCameraPresentViewModelProvider;

    private Provider<ReconnectBatteryCameraTurnOnViewModel> reconnectBatteryCameraTurnOnViewModelProvider;

    private Provider<BatteryCameraTurnOnViewModel> batteryCameraTurnOnViewModelProvider;

    private Provider<BatteryCameraCheckIndicatorViewModel> batteryCameraCheckIndicatorViewModelProvider;

    private Provider<BatteryCameraIndicatorCheckHelpViewModel> batteryCameraIndicatorCheckHelpViewModelProvider;

    private Provider<BatteryCameraQrHelpViewModel> batteryCameraQrHelpViewModelProvider;

    private Provider<AddCameraUseCase> addCameraUseCaseProvider;

    private Provider<CheckCameraStatusUseCase> checkCameraStatusUseCaseProvider;

    private Provider<CheckCameraSubscriptionUseCase> checkCameraSubscriptionUseCaseProvider;

    private Provider<CreateCameraMtsBeUseCase> createCameraMtsBeUseCaseProvider;

    /**
     * Parent graph. Declared after the provider fields but assigned first in the constructor,
     * before either initialize pass reads it.
     */
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * initialize2 reads only parent fields, so the two passes do not depend on each other. Both
     * finish in the constructor, before any inject call reads the fields through the factory
     * methods.
     */
    private CameraConnectFlowScreenComponentImpl(CameraComponentImpl cameraComponentImplParam) {
      this.cameraComponentImpl = cameraComponentImplParam;
      initialize();
      initialize2();
    }

    /**
     * Uses the diamond form, with the type inferred from the return type. Apart from that it
     * matches the factory methods in CameraScreenComponentImpl.
     */
    private ProviderViewModelFactory<AddCameraTurnOnViewModel> providerViewModelFactoryOfAddCameraTurnOnViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraTurnOnViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCameraTurnOnViewModel> providerViewModelFactoryOfReconnectCameraTurnOnViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCameraTurnOnViewModelProvider);
    }

    private ProviderViewModelFactory<CameraIndicatorTurnOnHelpViewModel> providerViewModelFactoryOfCameraIndicatorTurnOnHelpViewModel(
        ) {
      return new ProviderViewModelFactory<>(cameraIndicatorTurnOnHelpViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraGeoViewModel> providerViewModelFactoryOfAddCameraGeoViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraGeoViewModelProvider);
    }

    /**
     * Shared by five fragments: reconnect geo, reconnect Wi-Fi enabler and the three reconnect
     * battery indicator and help screens. None of them has a view model type of its own in this
     * graph.
     */
    private ProviderViewModelFactory<BaseCameraConnectionViewModel> providerViewModelFactoryOfBaseCameraConnectionViewModel(
        ) {
      return new ProviderViewModelFactory<>(baseCameraConnectionViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraWifiEnablerViewModel> providerViewModelFactoryOfAddCameraWifiEnablerViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraWifiEnablerViewModelProvider);
    }

    /**
     * Used by both AddCameraWifiConnectorFragment and ReconnectCameraWifiConnectorFragment, so the
     * add and reconnect flows get the same view model type and inputs at this step.
     */
    private ProviderViewModelFactory<CameraWifiConnectorViewModel> providerViewModelFactoryOfCameraWifiConnectorViewModel(
        ) {
      return new ProviderViewModelFactory<>(cameraWifiConnectorViewModelProvider);
    }

    private ProviderViewModelFactory<CameraQrInfoViewModel> providerViewModelFactoryOfCameraQrInfoViewModel(
        ) {
      return new ProviderViewModelFactory<>(cameraQrInfoViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraShowQrViewModel> providerViewModelFactoryOfAddCameraShowQrViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraShowQrViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCameraShowQrViewModel> providerViewModelFactoryOfReconnectCameraShowQrViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCameraShowQrViewModelProvider);
    }

    private ProviderViewModelFactory<PrepareSettingsViewModel> providerViewModelFactoryOfPrepareSettingsViewModel(
        ) {
      return new ProviderViewModelFactory<>(prepareSettingsViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCheckViewModel> providerViewModelFactoryOfReconnectCheckViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCheckViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraFirmwareViewModel> providerViewModelFactoryOfAddCameraFirmwareViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraFirmwareViewModelProvider);
    }

    /**
     * AddHelpFragment and ReconnectHelpFragment both use this factory.
     */
    private ProviderViewModelFactory<CameraConnectionHelpViewModel> providerViewModelFactoryOfCameraConnectionHelpViewModel(
        ) {
      return new ProviderViewModelFactory<>(cameraConnectionHelpViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraInfoViewModel> providerViewModelFactoryOfAddCameraInfoViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraInfoViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCameraInfoViewModel> providerViewModelFactoryOfReconnectCameraInfoViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCameraInfoViewModelProvider);
    }

    /**
     * The Landedex and MtsBe finish screens have separate providers. Picking the wrong factory
     * for a finish screen gives it the other backend's view model.
     */
    private ProviderViewModelFactory<AddCameraLandedexFinishViewModel> providerViewModelFactoryOfAddCameraLandedexFinishViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraLandedexFinishViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraMtsBeFinishViewModel> providerViewModelFactoryOfAddCameraMtsBeFinishViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraMtsBeFinishViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraGeoLocationDeclinedViewModel> providerViewModelFactoryOfAddCameraGeoLocationDeclinedViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraGeoLocationDeclinedViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectCameraGeoLocationDeclinedViewModel> providerViewModelFactoryOfReconnectCameraGeoLocationDeclinedViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectCameraGeoLocationDeclinedViewModelProvider);
    }

    private ProviderViewModelFactory<AddCameraPresentViewModel> providerViewModelFactoryOfAddCameraPresentViewModel(
        ) {
      return new ProviderViewModelFactory<>(addCameraPresentViewModelProvider);
    }

    private ProviderViewModelFactory<ReconnectBatteryCameraTurnOnViewModel> providerViewModelFactoryOfReconnectBatteryCameraTurnOnViewModel(
        ) {
      return new ProviderViewModelFactory<>(reconnectBatteryCameraTurnOnViewModelProvider);
    }

    private ProviderViewModelFactory<BatteryCameraTurnOnViewModel> providerViewModelFactoryOfBatteryCameraTurnOnViewModel(
        ) {
      return new ProviderViewModelFactory<>(batteryCameraTurnOnViewModelProvider);
    }

    private ProviderViewModelFactory<BatteryCameraCheckIndicatorViewModel> providerViewModelFactoryOfBatteryCameraCheckIndicatorViewModel(
        ) {
      return new ProviderViewModelFactory<>(batteryCameraCheckIndicatorViewModelProvider);
    }

    private ProviderViewModelFactory<BatteryCameraIndicatorCheckHelpViewModel> providerViewModelFactoryOfBatteryCameraIndicatorCheckHelpViewModel(
        ) {
      return new ProviderViewModelFactory<>(batteryCameraIndicatorCheckHelpViewModelProvider);
    }

    private ProviderViewModelFactory<BatteryCameraQrHelpViewModel> providerViewModelFactoryOfBatteryCameraQrHelpViewModel(
        ) {
      return new ProviderViewModelFactory<>(batteryCameraQrHelpViewModelProvider);
    }

    /**
     * First pass: turn-on, geo, Wi-Fi, QR, prepare, reconnect check, firmware, help, info, finish
     * and present screens. The add-camera, MtsBe creation, status check and subscription check use
     * cases sit mid-list because the view models that take them must be assigned after them.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.addCameraTurnOnViewModelProvider = AddCameraTurnOnViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.reconnectCameraTurnOnViewModelProvider = ReconnectCameraTurnOnViewModel_Factory.create(cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraIndicatorTurnOnHelpViewModelProvider = CameraIndicatorTurnOnHelpViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addCameraGeoViewModelProvider = AddCameraGeoViewModel_Factory.create(cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.baseCameraConnectionViewModelProvider = BaseCameraConnectionViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addCameraWifiEnablerViewModelProvider = AddCameraWifiEnablerViewModel_Factory.create(cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraWifiConnectorViewModelProvider = CameraWifiConnectorViewModel_Factory.create(cameraComponentImpl.getContextProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraQrInfoViewModelProvider = CameraQrInfoViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // AddCameraUseCase combines the parent's cached agreement and cameras repositories, an
      // identity token repository from an inline factory with no inputs, and the app config. It
      // goes to the show-QR, prepare-settings and firmware view models.
      this.addCameraUseCaseProvider = AddCameraUseCase_Factory.create(cameraComponentImpl.agreementRepositoryProvider, cameraComponentImpl.camerasRepositoryProvider, CameraModule_Companion_IdentityTokenRepositoryFactory.create(), cameraComponentImpl.getAppConfigProvider);
      // CreateCameraMtsBeUseCase, CheckCameraStatusUseCase and AddCameraMtsBeFinishViewModel all
      // take the parent's cached CreatedCameraHolder. All three hold the same holder for the life
      // of the parent, even across separate flow components.
      this.createCameraMtsBeUseCaseProvider = CreateCameraMtsBeUseCase_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.createdCameraHolderProvider, cameraComponentImpl.getSocketEventRepositoryProvider);
      // The status check also takes socket events, and it goes to the show-QR, prepare-settings
      // and firmware view models.
      this.checkCameraStatusUseCaseProvider = CheckCameraStatusUseCase_Factory.create(cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getSocketEventRepositoryProvider, cameraComponentImpl.createdCameraHolderProvider);
      // Show-QR is the only view model here that gets createCameraMtsBeUseCaseProvider, next to
      // the add-camera use case, the status check and the host's ID dispatcher.
      this.addCameraShowQrViewModelProvider = AddCameraShowQrViewModel_Factory.create(cameraComponentImpl.getResourcesProvider, cameraComponentImpl.camerasRepositoryProvider, addCameraUseCaseProvider, cameraComponentImpl.getConnectionInfoProvider, createCameraMtsBeUseCaseProvider, checkCameraStatusUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getIdDispatcherProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.reconnectCameraShowQrViewModelProvider = ReconnectCameraShowQrViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The prepare-settings and firmware view models take the same inputs in the same order:
      // cameras repository, add-camera use case, connection info, status check, resources,
      // dispatcher, external screens, router and logs.
      this.prepareSettingsViewModelProvider = PrepareSettingsViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, addCameraUseCaseProvider, cameraComponentImpl.getConnectionInfoProvider, checkCameraStatusUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getIdDispatcherProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.reconnectCheckViewModelProvider = ReconnectCheckViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addCameraFirmwareViewModelProvider = AddCameraFirmwareViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, addCameraUseCaseProvider, cameraComponentImpl.getConnectionInfoProvider, checkCameraStatusUseCaseProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getIdDispatcherProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.cameraConnectionHelpViewModelProvider = CameraConnectionHelpViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addCameraInfoViewModelProvider = AddCameraInfoViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.reconnectCameraInfoViewModelProvider = ReconnectCameraInfoViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Built here, not in the parent, so it is a separate provider from the one
      // CameraScreenComponentImpl makes. Both finish view models below take it.
      this.checkCameraSubscriptionUseCaseProvider = CheckCameraSubscriptionUseCase_Factory.create(cameraComponentImpl.getEnablementPlatformRepositoryProvider);
      // The Landedex finish view model has sixteen inputs. AddCameraFinishUiFactory_Factory and
      // CameraTariffScreenProvider_Factory are created inline, so each finish provider has its own
      // factory objects. It uses the parent's cached ZentarixInitializationHolder.
      this.addCameraLandedexFinishViewModelProvider = AddCameraLandedexFinishViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.agreementRepositoryProvider, cameraComponentImpl.getResourcesProvider, AddCameraFinishUiFactory_Factory.create(), cameraComponentImpl.getRoomsRepositoryProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getExternalScreensProvider, CameraTariffScreenProvider_Factory.create(), cameraComponentImpl.getConnectionInfoProvider, checkCameraSubscriptionUseCaseProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.zentarixInitializationHolderProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // Same inputs, in the same order, as the Landedex finish view model, plus
      // createdCameraHolderProvider just before the Zentarix initialization holder.
      this.addCameraMtsBeFinishViewModelProvider = AddCameraMtsBeFinishViewModel_Factory.create(cameraComponentImpl.camerasRepositoryProvider, cameraComponentImpl.agreementRepositoryProvider, cameraComponentImpl.getResourcesProvider, AddCameraFinishUiFactory_Factory.create(), cameraComponentImpl.getRoomsRepositoryProvider, cameraComponentImpl.getLocationsRepositoryProvider, cameraComponentImpl.getDevicesRepositoryProvider, cameraComponentImpl.getExternalScreensProvider, CameraTariffScreenProvider_Factory.create(), cameraComponentImpl.getConnectionInfoProvider, checkCameraSubscriptionUseCaseProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.createdCameraHolderProvider, cameraComponentImpl.zentarixInitializationHolderProvider, cameraComponentImpl.getEnablementPlatformRepositoryProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.addCameraGeoLocationDeclinedViewModelProvider = AddCameraGeoLocationDeclinedViewModel_Factory.create(cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      this.reconnectCameraGeoLocationDeclinedViewModelProvider = ReconnectCameraGeoLocationDeclinedViewModel_Factory.create(cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
      // The present screen takes the parent's cached face recognition check and the host's
      // onboarding repository. The onboarding repository goes to no other provider in this file.
      this.addCameraPresentViewModelProvider = AddCameraPresentViewModel_Factory.create(cameraComponentImpl.bindIsFaceRecognitionAvailableUseCaseProvider, cameraComponentImpl.getOnboardingRepositoryProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
    }

        /**
         * Second pass: battery camera turn-on, indicator and help screens, plus reconnect battery
         * turn-on. It reads only parent fields.
         */
        private void initialize2() {
            this.reconnectBatteryCameraTurnOnViewModelProvider = ReconnectBatteryCameraTurnOnViewModel_Factory.create(cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
            this.batteryCameraTurnOnViewModelProvider = BatteryCameraTurnOnViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
            this.batteryCameraCheckIndicatorViewModelProvider = BatteryCameraCheckIndicatorViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
            this.batteryCameraIndicatorCheckHelpViewModelProvider = BatteryCameraIndicatorCheckHelpViewModel_Factory.create(cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
            this.batteryCameraQrHelpViewModelProvider = BatteryCameraQrHelpViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
        }

        /**
         * Delegates to injectAddCameraTurnOnFragment. Every inject override in this class follows
         * this one-line pattern.
         */
        @Override
        public void inject(AddCameraTurnOnFragment fragment) {
            injectAddCameraTurnOnFragment(fragment);
        }

        @Override
        public void inject(ReconnectCameraTurnOnFragment fragment) {
            injectReconnectCameraTurnOnFragment(fragment);
        }

        @Override
        public void inject(CameraIndicatorTurnOnHelpFragment fragment) {
            injectCameraIndicatorTurnOnHelpFragment(fragment);
        }

        @Override
        public void inject(AddCameraGeoFragment fragment) {
            injectAddCameraGeoFragment(fragment);
        }

        @Override
        public void inject(ReconnectCameraGeoFragment fragment) {
            injectReconnectCameraGeoFragment(fragment);
        }

        @Override
        public void inject(ReconnectCameraWifiEnablerFragment fragment) {
            injectReconnectCameraWifiEnablerFragment(fragment);
        }

        @Override
        public void inject(AddCameraWifiEnablerFragment fragment) {
            injectAddCameraWifiEnablerFragment(fragment);
        }

        @Override
        public void inject(AddCameraWifiConnectorFragment fragment) {
            injectAddCameraWifiConnectorFragment(fragment);
        }

        @Override
        public void inject(ReconnectCameraWifiConnectorFragment fragment) {
            injectReconnectCameraWifiConnectorFragment(fragment);
        }

        @Override
        public void inject(CameraQrInfoFragment fragment) {
            injectCameraQrInfoFragment(fragment);
        }

        @Override
        public void inject(AddCameraShowQrFragment fragment) {
            injectAddCameraShowQrFragment(fragment);
        }

        @Override
        public void inject(ReconnectCameraShowQrFragment fragment) {
            injectReconnectCameraShowQrFragment(fragment);
        }

        @Override
        public void inject(AddCameraPrepareSettingsFragment fragment) {
            injectAddCameraPrepareSettingsFragment(fragment);
        }

        @Override
        public void inject(ReconnectCheckFragment fragment) {
            injectReconnectCheckFragment(fragment);
        }

        @Override
        public void inject(AddCameraFirmwareFragment fragment) {
            injectAddCameraFirmwareFragment(fragment);
        }

        @Override
        public void inject(AddHelpFragment fragment) {
            injectAddHelpFragment(fragment);
        }

        @Override
        public void inject(ReconnectHelpFragment fragment) {
            injectReconnectHelpFragment(fragment);
        }

        @Override
        public void inject(AddCameraInfoFragment fragment) {
            injectAddCameraInfoFragment(fragment);
        }

        @Override
        public void inject(ReconnectCameraInfoFragment fragment) {
            injectReconnectCameraInfoFragment(fragment);
        }

        @Override
        public void inject(AddCameraLandedexFinishFragment fragment) {
            injectAddCameraLandedexFinishFragment(fragment);
        }

        @Override
        public void inject(AddCameraMtsBeFinishFragment fragment) {
            injectAddCameraMtsBeFinishFragment(fragment);
        }

        @Override
        public void inject(AddCameraGeoLocationDeclinedFragment fragment) {
            injectAddCameraGeoLocationDeclinedFragment(fragment);
        }

        @Override
        public void inject(ReconnectCameraGeoLocationDeclinedFragment fragment) {
            injectReconnectCameraGeoLocationDeclinedFragment(fragment);
        }

        @Override
        public void inject(AddCameraPresentFragment fragment) {
            injectAddCameraPresentFragment(fragment);
        }

        @Override
        public void inject(ReconnectBatteryCameraTurnOnFragment fragment) {
            injectReconnectBatteryCameraTurnOnFragment(fragment);
        }

        @Override
        public void inject(ReconnectBatteryCameraCheckIndicatorFragment fragment) {
            injectReconnectBatteryCameraCheckIndicatorFragment(fragment);
        }

        @Override
        public void inject(ReconnectBatteryCameraIndicatorCheckHelpFragment fragment) {
            injectReconnectBatteryCameraIndicatorCheckHelpFragment(fragment);
        }

        @Override
        public void inject(ReconnectBatteryCameraQrHelpFragment fragment) {
            injectReconnectBatteryCameraQrHelpFragment(fragment);
        }

        @Override
        public void inject(BatteryCameraTurnOnFragment fragment) {
            injectBatteryCameraTurnOnFragment(fragment);
        }

        @Override
        public void inject(BatteryCameraCheckIndicatorFragment fragment) {
            injectBatteryCameraCheckIndicatorFragment(fragment);
        }

        @Override
        public void inject(BatteryCameraIndicatorCheckHelpFragment fragment) {
            injectBatteryCameraIndicatorCheckHelpFragment(fragment);
        }

        @Override
        public void inject(BatteryCameraQrHelpFragment fragment) {
            injectBatteryCameraQrHelpFragment(fragment);
        }

        private AddCameraTurnOnFragment injectAddCameraTurnOnFragment(AddCameraTurnOnFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraTurnOnViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            return instance;
        }

        private ReconnectCameraTurnOnFragment injectReconnectCameraTurnOnFragment(ReconnectCameraTurnOnFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReconnectCameraTurnOnViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            return instance;
        }

        private CameraIndicatorTurnOnHelpFragment injectCameraIndicatorTurnOnHelpFragment(
                CameraIndicatorTurnOnHelpFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraIndicatorTurnOnHelpViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            return instance;
        }

        /**
         * Screens that get an ImageLoader through
         * BaseCameraByConnectionInfoFragment_MembersInjector read it from the host at injection
         * time, and null throws NullPointerException.
         */
        private AddCameraGeoFragment injectAddCameraGeoFragment(AddCameraGeoFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraGeoViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            return instance;
        }

        /**
         * Reconnect geo uses the shared BaseCameraConnectionViewModel factory instead of
         * AddCameraGeoViewModel, but still gets the ImageLoader field.
         */
        private ReconnectCameraGeoFragment injectReconnectCameraGeoFragment(ReconnectCameraGeoFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            return instance;
        }

        private ReconnectCameraWifiEnablerFragment injectReconnectCameraWifiEnablerFragment(
                ReconnectCameraWifiEnablerFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            return instance;
        }

        private AddCameraWifiEnablerFragment injectAddCameraWifiEnablerFragment(AddCameraWifiEnablerFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraWifiEnablerViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            return instance;
        }

        private AddCameraWifiConnectorFragment injectAddCameraWifiConnectorFragment(
                AddCameraWifiConnectorFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraWifiConnectorViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            return instance;
        }

        private ReconnectCameraWifiConnectorFragment injectReconnectCameraWifiConnectorFragment(
                ReconnectCameraWifiConnectorFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraWifiConnectorViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            return instance;
        }

        /**
         * The QR info fragment gets its ImageLoader and feature toggle through its own injector,
         * not the connection-info base injector.
         */
        private CameraQrInfoFragment injectCameraQrInfoFragment(CameraQrInfoFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraQrInfoViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            CameraQrInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            CameraQrInfoFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getFeatureToggle()));
            return instance;
        }

        /**
         * Beyond the base fields, the show-QR fragment gets only the feature toggle.
         */
        private AddCameraShowQrFragment injectAddCameraShowQrFragment(AddCameraShowQrFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraShowQrViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            AddCameraShowQrFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getFeatureToggle()));
            return instance;
        }

        private ReconnectCameraShowQrFragment injectReconnectCameraShowQrFragment(
                ReconnectCameraShowQrFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReconnectCameraShowQrViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            return instance;
        }

    private AddCameraPrepareSettingsFragment injectAddCameraPrepareSettingsFragment(
        AddCameraPrepareSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfPrepareSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      AddCameraPrepareSettingsFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }

    private ReconnectCheckFragment injectReconnectCheckFragment(ReconnectCheckFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReconnectCheckViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private AddCameraFirmwareFragment injectAddCameraFirmwareFragment(
        AddCameraFirmwareFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraFirmwareViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private AddHelpFragment injectAddHelpFragment(AddHelpFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraConnectionHelpViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private ReconnectHelpFragment injectReconnectHelpFragment(ReconnectHelpFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraConnectionHelpViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Both camera info fragments set the ImageLoader through
     * AbstractCameraInfoFragment_MembersInjector.
     */
    private AddCameraInfoFragment injectAddCameraInfoFragment(AddCameraInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraInfoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      AbstractCameraInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }

    private ReconnectCameraInfoFragment injectReconnectCameraInfoFragment(
        ReconnectCameraInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReconnectCameraInfoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      AbstractCameraInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }

    /**
     * Finish fragments receive only the two base fields, so the factory chosen here alone decides
     * which finish view model they get.
     */
    private AddCameraLandedexFinishFragment injectAddCameraLandedexFinishFragment(
        AddCameraLandedexFinishFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraLandedexFinishViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private AddCameraMtsBeFinishFragment injectAddCameraMtsBeFinishFragment(
        AddCameraMtsBeFinishFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraMtsBeFinishViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private AddCameraGeoLocationDeclinedFragment injectAddCameraGeoLocationDeclinedFragment(
        AddCameraGeoLocationDeclinedFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraGeoLocationDeclinedViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }

    private ReconnectCameraGeoLocationDeclinedFragment injectReconnectCameraGeoLocationDeclinedFragment(
        ReconnectCameraGeoLocationDeclinedFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReconnectCameraGeoLocationDeclinedViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }

    private AddCameraPresentFragment injectAddCameraPresentFragment(
        AddCameraPresentFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraPresentViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private ReconnectBatteryCameraTurnOnFragment injectReconnectBatteryCameraTurnOnFragment(
        ReconnectBatteryCameraTurnOnFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReconnectBatteryCameraTurnOnViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The reconnect battery indicator fragment gets the shared BaseCameraConnectionViewModel
     * factory and no ImageLoader, unlike the battery turn-on fragments.
     */
    private ReconnectBatteryCameraCheckIndicatorFragment injectReconnectBatteryCameraCheckIndicatorFragment(
        ReconnectBatteryCameraCheckIndicatorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private ReconnectBatteryCameraIndicatorCheckHelpFragment injectReconnectBatteryCameraIndicatorCheckHelpFragment(
        ReconnectBatteryCameraIndicatorCheckHelpFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private ReconnectBatteryCameraQrHelpFragment injectReconnectBatteryCameraQrHelpFragment(
        ReconnectBatteryCameraQrHelpFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The battery turn-on fragment gets the connection-info ImageLoader field.
     * BatteryCameraCheckIndicatorFragment below gets only the base fields.
     */
    private BatteryCameraTurnOnFragment injectBatteryCameraTurnOnFragment(
        BatteryCameraTurnOnFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBatteryCameraTurnOnViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }

    private BatteryCameraCheckIndicatorFragment injectBatteryCameraCheckIndicatorFragment(
        BatteryCameraCheckIndicatorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBatteryCameraCheckIndicatorViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private BatteryCameraIndicatorCheckHelpFragment injectBatteryCameraIndicatorCheckHelpFragment(
        BatteryCameraIndicatorCheckHelpFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBatteryCameraIndicatorCheckHelpViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }

    /**
     * QR help sets its ImageLoader through BatteryCameraQrHelpFragment_MembersInjector rather than
     * the connection-info base injector.
     */
    private BatteryCameraQrHelpFragment injectBatteryCameraQrHelpFragment(
        BatteryCameraQrHelpFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBatteryCameraQrHelpViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      BatteryCameraQrHelpFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }
  }

  /**
   * App-wide camera graph, one per build(). The four initialize passes assign every provider field
   * and wrap the long-lived objects in DoubleCheck, so they live as long as this object. These
   * include the HTTP client, Retrofit, repositories, screen manager, cameras holder, Zentarix
   * holder, data source and repository, and the clip download pieces. Values the host owns come in
   * through the Get...Provider classes at the end. The child components are created on demand and
   * read these fields directly.
   */
  private static final class CameraComponentImpl extends CameraComponent {
    private Provider<Gson> getGsonProvider;

    private Provider<AuthApi> getAuthApiProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<AuthenticationRepository> getAuthRepositoryProvider;

    private Provider<ChangeBaseUrlInterceptor> getChangeBaseUrlInterceptorProvider;

    private Provider<Context> getContextProvider;

    private Provider<RestExceptionHandler> getExceptionHandlerProvider;

    private Provider<CamerasRest> camerasRestProvider;

    private Provider<CameraScreenManagerImpl> cameraScreenManagerImplProvider;

    /**
     * One CameraScreenManager per component, because the DoubleCheck wrap in initialize2 is the
     * only consumer of the impl provider. CamerasHolderImpl receives this one.
     */
    private Provider<CameraScreenManager> bindCameraScreenManagerProvider;

    private Provider<CameraDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<CamerasHolderImpl> camerasHolderImplProvider;

    private Provider<CamerasHolder> bindCamerasHolderProvider;

    /**
     * Pairs with camerasRepositoryProvider. The impl provider is not cached, and only the
     * DoubleCheck wrapper built from it is handed out, so every consumer shares one repository.
     */
    private Provider<CamerasRepositoryImpl> camerasRepositoryImplProvider;

    private Provider<CamerasRepository> camerasRepositoryProvider;

    private Provider<EnablementPlatformRepository> getEnablementPlatformRepositoryProvider;

    private Provider<FindPaidCameraTariffUseCase> getFindPaidCameraTariffUseCaseProvider;

    private Provider<DevicesRepository> getDevicesRepositoryProvider;

    private Provider<GetSosScreenUseCase> getGetSosScreenUseCaseProvider;

    private Provider<CameraPreviewLoader> cameraPreviewLoaderProvider;

    private Provider<GetRemoteMessages> getGetRemoteMessagesProvider;

    private Provider<CreatedCameraHolder> createdCameraHolderProvider;

    private Provider<IsFaceRecognitionAvailableUseCase> bindIsFaceRecognitionAvailableUseCaseProvider;

    /**
     * Not cached, so each get() builds a new FacesRepositoryImpl for the consumers in both child
     * components and for IsFaceRecognitionAvailableUseCaseImpl.
     */
    private Provider<FacesRepositoryImpl> facesRepositoryImplProvider;

    private Provider<DefaultTrackCamerasWidgetUseCase> defaultTrackCamerasWidgetUseCaseProvider;

    private Provider<ClipDownloadCompleteReceiver> bindClipDownloadCompleteReceiverProvider;

    private Provider<ClipDownloadCompleteReceiverImpl> clipDownloadCompleteReceiverImplProvider;

    private Provider<CameraDao> getCameraDaoProvider;

    private Provider<AgreementRest> agreementRestProvider;

    private Provider<AgreementRepositoryImpl> agreementRepositoryImplProvider;

    private Provider<AgreementRepository> agreementRepositoryProvider;

    private Provider<AgreementDao> getAgreementDaoProvider;

    private Provider<ArchiveRepositoryImpl> archiveRepositoryImplProvider;

    private Provider<ArchiveRepository> archiveRepositoryProvider;

    private Provider<ConnectionInfoProvider> getConnectionInfoProvider;

    private Provider<ArchiveVideoClipDownloader> archiveVideoClipDownloaderProvider;

    private Provider<CamerasTogglesHolder> camerasTogglesHolderProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;
    private final CameraComponentImpl cameraComponentImpl = this;

    /**
     * The host's dependencies. Inject methods read them directly, and the Get...Provider classes
     * wrap them. This field is never reassigned after the constructor.
     */
    private final CameraDependencies cameraDependencies;

    /**
     * The component's own cached Retrofit. It is a separate object from the Retrofit that
     * getRetrofit() returns, which comes from cameraDependencies.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Gson> gsonProvider;

    private Provider<SyncCameras> syncCamerasProvider;

    private Provider<TrackCamerasUseCase> trackCamerasUseCaseProvider;

    private Provider<Gson> snakeCaseGsonProvider;

    private Provider<ZentarixInitializationHolder> zentarixInitializationHolderProvider;

    private Provider<ZentarixDataSource> zentarixDataSourceProvider;

    private Provider<GetSmartHomeUpdatedPreview> getSmartHomeUpdatedPreviewProvider;

    private Provider<MtsAiTrackCamerasWidgetUseCase> mtsAiTrackCamerasWidgetUseCaseProvider;

    /**
     * Built by a module method that receives both widget use case providers and the feature toggle
     * and returns a TrackCamerasWidgetUseCase. CamerasHolderImpl takes it.
     */
    private Provider<TrackCamerasWidgetUseCase> homeWidgetGetCamerasUseCaseProvider;

    private Provider<VideoAnalyticsRest> videoAnalyticsRestProvider;

    private Provider<LandedexCameraFeatureToggles> landedexCameraFeatureTogglesProvider;

    private Provider<IsFaceRecognitionAvailableUseCaseImpl> isFaceRecognitionAvailableUseCaseImplProvider;

    private Provider<ToggleMtsAiEventDetectionUseCase> toggleMtsAiEventDetectionUseCaseProvider;

    private Provider<ZentarixMapper> zentarixMapperProvider;

    private Provider<CoroutineDispatcher> getIdDispatcherProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<ImageSaver> getImageSaverProvider;

    private Provider<IntegrationRepository> getIntegrationRepositoryProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<NetworkStatusProvider> getNetworkStatusProvider;

    private Provider<OnboardingRepository> getOnboardingRepositoryProvider;

    private Provider<PermissionRequester> getPermissionRequesterProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<RoomsRepository> getRoomsRepositoryProvider;

    private Provider<Router> getRouterProvider;

    private Provider<CoroutineScope> getScopeProvider;

    private Provider<SnackbarEventsEmitter> getSnackbarEventsHolderProvider;

    private Provider<SocketEventRepository> getSocketEventRepositoryProvider;

    private Provider<SosScreenResolver> getSosScreenResolverProvider;

    private Provider<SosStatusUseCase> getSosStatusUseCaseProvider;

    private Provider<SyncCurrentLocationUseCase> getSyncCurrentLocationUseCaseProvider;

    private Provider<PushHandler> getTeaserPushHandlerProvider;

    private Provider<ToastEventsHolder> getToastEventsHolderProvider;

    private Provider<WifiRepository> getWifiRepositoryProvider;

    private Provider<LandeDexResponseInterceptor> landeDexResponseInterceptorProvider;

    private Provider<LandeDexResponseParser> landeDexResponseParserProvider;

    private Provider<ZentarixRepositoryImpl> zentarixRepositoryImplProvider;

    private Provider<ZentarixTimberLogger> zentarixTimberLoggerProvider;

    private Provider<TimeZoneLocationFormatter> timeZoneLocationFormatterProvider;

    private Provider<VideoClipDownloader> videoClipDownloaderProvider;

    /**
     * The passes run in order because each reads fields that earlier ones set. initialize2 uses
     * the cameras repository, locations, feature toggle, context, logger and snake-case Gson from
     * initialize. initialize3 uses the resources, router, image loader, scope, auth repository,
     * base-URL interceptor, video analytics REST and Zentarix data source from initialize2.
     */
    private CameraComponentImpl(CameraDependencies cameraDependenciesParam) {
      this.cameraDependencies = cameraDependenciesParam;
      initialize(cameraDependenciesParam);
      initialize2(cameraDependenciesParam);
      initialize3(cameraDependenciesParam);
      initialize4(cameraDependenciesParam);

    }

    /**
     * Each call builds a new CameraPreviewLoader. Only the Zentarix data source inside it is
     * shared. checkNotNullFromComponent throws NullPointerException if CameraDependencies returns
     * null for the image loader or the scope.
     */
    private CameraPreviewLoader cameraPreviewLoader() {
      return new CameraPreviewLoader(Preconditions.checkNotNullFromComponent(cameraDependencies.getImageLoader()), zentarixDataSourceProvider.get(), Preconditions.checkNotNullFromComponent(cameraDependencies.getScope()));
    }

    /**
     * Builds a new use case on every call from the host's devices repository. Only
     * camerasTogglesHolder() calls it, so it is separate from
     * toggleMtsAiEventDetectionUseCaseProvider, which the screen components use.
     */
    private ToggleMtsAiEventDetectionUseCase toggleMtsAiEventDetectionUseCase() {
      return new ToggleMtsAiEventDetectionUseCase(Preconditions.checkNotNullFromComponent(cameraDependencies.getDevicesRepository()));
    }

    /**
     * Builds a holder directly, bypassing camerasTogglesHolderProvider, with a new
     * CameraPreviewLoader and a new toggle use case. Only injectCameraTogglesPopupHandler calls
     * it, so each popup handler gets a new holder. Each host value is null-checked and throws
     * NullPointerException if absent.
     */
    private CamerasTogglesHolder camerasTogglesHolder() {
      return new CamerasTogglesHolder(camerasRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(cameraDependencies.getDevicesRepository()), Preconditions.checkNotNullFromComponent(cameraDependencies.getScope()), Preconditions.checkNotNullFromComponent(cameraDependencies.getResources()), Preconditions.checkNotNullFromComponent(cameraDependencies.getRouter()), cameraPreviewLoader(), Preconditions.checkNotNullFromComponent(cameraDependencies.getFeatureToggle()), toggleMtsAiEventDetectionUseCase());
    }

    /**
     * Delegates to a static module method with the cached OkHttpClient. Only injectArchiveFragment
     * calls it, once per injection.
     */
    private DataSource.Factory dataSourceFactory() {
      return CameraModule_Companion_DataSourceFactoryFactory.dataSourceFactory(okHttpClientProvider.get());
    }

    /**
     * First pass: networking and the core repositories. Order follows the chain of inputs: Gson,
     * then parser, then interceptor, then OkHttpClient, then Retrofit, then the REST services,
     * then the agreement and cameras repositories. Moving a line above its inputs would pass null
     * to its factory.
     */
    private void initialize(final CameraDependencies cameraDependenciesParam) {
      this.getAuthApiProvider = new GetAuthApiProvider(cameraDependenciesParam);
      this.getGsonProvider = new GetGsonProvider(cameraDependenciesParam);
      this.landeDexResponseParserProvider = LandeDexResponseParser_Factory.create(getGsonProvider);
      this.getAppConfigProvider = new GetAppConfigProvider(cameraDependenciesParam);
      // Neither the parser nor this interceptor is cached. The OkHttpClient factory below is the
      // only consumer of this provider.
      this.landeDexResponseInterceptorProvider = LandeDexResponseInterceptor_Factory.create(landeDexResponseParserProvider, getAppConfigProvider);
      // Cached HTTP client built from the auth API, the response interceptor and the app config.
      // retrofitProvider and dataSourceFactory() both use this single client.
      this.okHttpClientProvider = DoubleCheck.provider(CameraModule_Companion_OkHttpClientFactory.create(getAuthApiProvider, landeDexResponseInterceptorProvider, getAppConfigProvider));
      this.getExceptionHandlerProvider = new GetExceptionHandlerProvider(cameraDependenciesParam);
      // This Gson is created here and is separate from getGsonProvider, which comes from
      // CameraDependencies. Retrofit uses this one, while LandeDexResponseParser uses the
      // dependency's Gson, so a change to one does not reach the other.
      this.gsonProvider = DoubleCheck.provider(CameraModule_Companion_GsonFactory.create());
      this.getNetworkStatusProvider = new GetNetworkStatusProviderProvider(cameraDependenciesParam);
      // Cached Retrofit built on the shared client, the host's exception handler, app config, the
      // internal Gson and network status. The cameras, agreement and video analytics REST
      // providers derive from it, and CameraGlideModule receives it too.
      this.retrofitProvider = DoubleCheck.provider(CameraModule_Companion_RetrofitFactory.create(okHttpClientProvider, getExceptionHandlerProvider, getAppConfigProvider, gsonProvider, getNetworkStatusProvider));
      // The cameras REST provider is not cached, so each get() calls the module method again with
      // the shared Retrofit. The agreement one below is cached.
      this.camerasRestProvider = CameraModule_Companion_CamerasRestFactory.create(retrofitProvider);
      this.getCameraDaoProvider = new GetCameraDaoProvider(cameraDependenciesParam);
      this.agreementRestProvider = DoubleCheck.provider(CameraModule_Companion_AgreementRestFactory.create(retrofitProvider));
      this.getAgreementDaoProvider = new GetAgreementDaoProvider(cameraDependenciesParam);
      this.agreementRepositoryImplProvider = AgreementRepositoryImpl_Factory.create(agreementRestProvider, getAgreementDaoProvider, getCameraDaoProvider);
      // The raw Provider cast lets the impl provider be wrapped as a Provider of
      // AgreementRepository. The cameras repository, face recognition check, add-camera use case
      // and finish view models receive this cached result.
      this.agreementRepositoryProvider = DoubleCheck.provider((Provider) agreementRepositoryImplProvider);
      // The cameras repository takes the cached agreement repository, so
      // agreementRepositoryProvider must be assigned first.
      this.camerasRepositoryImplProvider = CamerasRepositoryImpl_Factory.create(camerasRestProvider, getCameraDaoProvider, (Provider) agreementRepositoryProvider);
      // Cached. This is the single CamerasRepository behind getCamerasRepository(), every child
      // component's screens and the Wi-Fi-changed observer in CameraSwitchWifiSuccessFragment.
      this.camerasRepositoryProvider = DoubleCheck.provider((Provider) camerasRepositoryImplProvider);
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(cameraDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(cameraDependenciesParam);
      this.getContextProvider = new GetContextProvider(cameraDependenciesParam);
      // The logger is cached and built with no inputs, so the Zentarix data source always gets the
      // same logger.
      this.zentarixTimberLoggerProvider = DoubleCheck.provider(ZentarixTimberLogger_Factory.create());
      this.getIntegrationRepositoryProvider = new GetIntegrationRepositoryProvider(cameraDependenciesParam);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(cameraDependenciesParam);
      // This is a third Gson, separate from gsonProvider and getGsonProvider. Only the Zentarix
      // initialization holder in initialize2 consumes it.
      this.snakeCaseGsonProvider = DoubleCheck.provider(CameraModule_Companion_SnakeCaseGsonFactory.create());
    }

    /**
     * Second pass: Zentarix, camera sync and widgets, screen manager, cameras holder, archive
     * repository and the video analytics REST. It relies on providers from initialize, including
     * the Zentarix logger, the snake-case Gson and the context.
     */
    private void initialize2(final CameraDependencies cameraDependenciesParam) {
      // The holder is cached, so every ZentarixDataSource built from it sees the same
      // initialization state.
      this.zentarixInitializationHolderProvider = DoubleCheck.provider(CameraModule_Companion_ZentarixInitializationHolderFactory.create(getIntegrationRepositoryProvider, getFeaturesPreferencesStoreProvider, snakeCaseGsonProvider));
      // The data source is cached, so syncCamerasProvider, cameraPreviewLoaderProvider and
      // cameraPreviewLoader() all use the same ZentarixDataSource instance.
      this.zentarixDataSourceProvider = DoubleCheck.provider(ZentarixDataSource_Factory.create(getContextProvider, zentarixTimberLoggerProvider, zentarixInitializationHolderProvider));
      // This is not cached: each get() builds a new SyncCameras, but all of them wrap the shared
      // repository and Zentarix data source.
      this.syncCamerasProvider = SyncCameras_Factory.create(camerasRepositoryProvider, getLocationsRepositoryProvider, getFeatureToggleProvider, zentarixDataSourceProvider);
      // The tracking use case uses the same repository, locations and toggle as SyncCameras but no
      // Zentarix data source. It is not cached.
      this.trackCamerasUseCaseProvider = TrackCamerasUseCase_Factory.create(camerasRepositoryProvider, getLocationsRepositoryProvider, getFeatureToggleProvider);
      this.getDevicesRepositoryProvider = new GetDevicesRepositoryProvider(cameraDependenciesParam);
      // The default widget use case wraps the tracking use case and the devices repository.
      // getDevicesRepositoryProvider is assigned just before it for that reason.
      this.defaultTrackCamerasWidgetUseCaseProvider = DefaultTrackCamerasWidgetUseCase_Factory.create(trackCamerasUseCaseProvider, getLocationsRepositoryProvider, getDevicesRepositoryProvider);
      this.getSocketEventRepositoryProvider = new GetSocketEventRepositoryProvider(cameraDependenciesParam);
      this.getSmartHomeUpdatedPreviewProvider = GetSmartHomeUpdatedPreview_Factory.create(getDevicesRepositoryProvider, getSocketEventRepositoryProvider);
      // The MtsAi widget use case takes the default widget use case, an inline GetNowMillisImpl
      // factory with no inputs, the updated-preview use case and the preferences store.
      this.mtsAiTrackCamerasWidgetUseCaseProvider = MtsAiTrackCamerasWidgetUseCase_Factory.create((javax.inject.Provider) defaultTrackCamerasWidgetUseCaseProvider, (javax.inject.Provider) GetNowMillisImpl_Factory.create(), (javax.inject.Provider) getSmartHomeUpdatedPreviewProvider, getFeaturesPreferencesStoreProvider);
      this.homeWidgetGetCamerasUseCaseProvider = CameraModule_HomeWidgetModule_Companion_HomeWidgetGetCamerasUseCaseFactory.create((javax.inject.Provider) mtsAiTrackCamerasWidgetUseCaseProvider, (javax.inject.Provider) defaultTrackCamerasWidgetUseCaseProvider, getFeatureToggleProvider);
      this.getRouterProvider = new GetRouterProvider(cameraDependenciesParam);
      this.getResourcesProvider = new GetResourcesProvider(cameraDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(cameraDependenciesParam);
      this.getImageLoaderProvider = new GetImageLoaderProvider(cameraDependenciesParam);
      this.getScopeProvider = new GetScopeProvider(cameraDependenciesParam);
      // The preview loader provider shares the cached ZentarixDataSource. cameraPreviewLoader()
      // builds the same type by hand for direct injections.
      this.cameraPreviewLoaderProvider = CameraPreviewLoader_Factory.create(getImageLoaderProvider, zentarixDataSourceProvider, getScopeProvider);
      this.cameraScreenManagerImplProvider = CameraScreenManagerImpl_Factory.create(getRouterProvider, getFeatureToggleProvider, getDevicesRepositoryProvider);
      this.bindCameraScreenManagerProvider = DoubleCheck.provider((Provider) cameraScreenManagerImplProvider);
      // The cameras holder takes the uncached SyncCameras and home widget providers, router,
      // resources, analytics, preview loader and the cached screen manager, so
      // bindCameraScreenManagerProvider must come before it.
      this.camerasHolderImplProvider = CamerasHolderImpl_Factory.create(syncCamerasProvider, homeWidgetGetCamerasUseCaseProvider, getRouterProvider, getResourcesProvider, getAnalyticsEventTrackerProvider, cameraPreviewLoaderProvider, (Provider) bindCameraScreenManagerProvider);
      // Cached, so getCamerasHolder() returns the same holder on every call for this component.
      this.bindCamerasHolderProvider = DoubleCheck.provider((Provider) camerasHolderImplProvider);
      // The archive repository is built from the uncached cameras REST provider, an inline
      // CloudPlayerApiImpl factory, the app config and the toggle, then cached on the next line.
      // The screen components and CreateClipService read only the cached wrapper.
      this.archiveRepositoryImplProvider = ArchiveRepositoryImpl_Factory.create(camerasRestProvider, (javax.inject.Provider) CloudPlayerApiImpl_Factory.create(), getAppConfigProvider, getFeatureToggleProvider);
      this.archiveRepositoryProvider = DoubleCheck.provider((Provider) archiveRepositoryImplProvider);
      // Not cached. Its only consumer is FacesRepositoryImpl, which is not cached either.
      this.videoAnalyticsRestProvider = FacesModule_Companion_VideoAnalyticsRestFactory.create(retrofitProvider);
      this.getAuthRepositoryProvider = new GetAuthRepositoryProvider(cameraDependenciesParam);
      this.getChangeBaseUrlInterceptorProvider = new GetChangeBaseUrlInterceptorProvider(cameraDependenciesParam);
    }

    /**
     * Third pass: faces, clip download, the Zentarix repository and mapper, the toggles holder,
     * and most of the host wrappers that the screen components read.
     */
    private void initialize3(CameraDependencies cameraDependenciesParam) {
      // The Landedex toggles object takes the auth repository, app config, network status and
      // base-URL interceptor. It is not cached, and FacesRepositoryImpl is its only consumer.
      this.landedexCameraFeatureTogglesProvider = LandedexCameraFeatureToggles_Factory.create(getAuthRepositoryProvider, getAppConfigProvider, getNetworkStatusProvider, getChangeBaseUrlInterceptorProvider);
      this.facesRepositoryImplProvider = FacesRepositoryImpl_Factory.create(videoAnalyticsRestProvider, landedexCameraFeatureTogglesProvider, getFeatureToggleProvider);
      this.isFaceRecognitionAvailableUseCaseImplProvider = IsFaceRecognitionAvailableUseCaseImpl_Factory.create(agreementRepositoryProvider, (javax.inject.Provider) facesRepositoryImplProvider);
      // Cached. isFaceRecognitionAvailableUseCase(), FacesHolder, the legacy main content holder
      // and AddCameraPresentViewModel all get this single instance.
      this.bindIsFaceRecognitionAvailableUseCaseProvider = DoubleCheck.provider((Provider) isFaceRecognitionAvailableUseCaseImplProvider);
      this.archiveVideoClipDownloaderProvider = ArchiveVideoClipDownloader_Factory.create(getContextProvider);
      // The clip downloader is cached and shared by getVideoClipDownloader() and
      // CreateClipService.
      this.videoClipDownloaderProvider = DoubleCheck.provider((Provider) archiveVideoClipDownloaderProvider);
      this.clipDownloadCompleteReceiverImplProvider = ClipDownloadCompleteReceiverImpl_Factory.create(getFeaturesPreferencesStoreProvider);
      // A cached download-complete receiver built from the preferences store.
      // getClipDownloadCompleteReceiver() returns it.
      this.bindClipDownloadCompleteReceiverProvider = DoubleCheck.provider((Provider) clipDownloadCompleteReceiverImplProvider);
      // The mapper is not cached. The Zentarix repository and each ZentarixArchiveEventsHolder get
      // it from this provider.
      this.zentarixMapperProvider = ZentarixMapper_Factory.create(getImageLoaderProvider);
      // Scoped. getZentarixInitializer returns this same repository object for the component's
      // lifetime, so the initializer and the repository are one instance.
      this.zentarixRepositoryImplProvider = DoubleCheck.provider((Provider) ZentarixRepositoryImpl_Factory.create(zentarixDataSourceProvider, getScopeProvider, zentarixMapperProvider));
      this.toggleMtsAiEventDetectionUseCaseProvider = ToggleMtsAiEventDetectionUseCase_Factory.create(getDevicesRepositoryProvider);
      // Not cached. Only CamerasTogglesViewModel uses it. It takes providers rather than values,
      // so it shares cameraPreviewLoaderProvider and the toggle use case provider instead of
      // building them by hand like camerasTogglesHolder().
      this.camerasTogglesHolderProvider = CamerasTogglesHolder_Factory.create(camerasRepositoryProvider, getDevicesRepositoryProvider, getScopeProvider, getResourcesProvider, getRouterProvider, cameraPreviewLoaderProvider, getFeatureToggleProvider, toggleMtsAiEventDetectionUseCaseProvider);
      this.getLogsManagerProvider = new GetLogsManagerProvider(cameraDependenciesParam);
      this.getPermissionRequesterProvider = new GetPermissionRequesterProvider(cameraDependenciesParam);
      this.getImageSaverProvider = new GetImageSaverProvider(cameraDependenciesParam);
      this.getGetSosScreenUseCaseProvider = new GetGetSosScreenUseCaseProvider(cameraDependenciesParam);
      this.getSosStatusUseCaseProvider = new GetSosStatusUseCaseProvider(cameraDependenciesParam);
      this.getSosScreenResolverProvider = new GetSosScreenResolverProvider(cameraDependenciesParam);
      this.getExternalScreensProvider = new GetExternalScreensProvider(cameraDependenciesParam);
      // The time zone formatter is cached. ArchiveEventsMapper and ArchiveViewModel in every
      // screen component use this one instance.
      this.timeZoneLocationFormatterProvider = DoubleCheck.provider((Provider) CameraModule_Companion_TimeZoneLocationFormatterFactory.create(getResourcesProvider));
      this.getToastEventsHolderProvider = new GetToastEventsHolderProvider(cameraDependenciesParam);
      this.getEnablementPlatformRepositoryProvider = new GetEnablementPlatformRepositoryProvider(cameraDependenciesParam);
      this.getRoomsRepositoryProvider = new GetRoomsRepositoryProvider(cameraDependenciesParam);
      this.getGetRemoteMessagesProvider = new GetGetRemoteMessagesProvider(cameraDependenciesParam);
      this.getTeaserPushHandlerProvider = new GetTeaserPushHandlerProvider(cameraDependenciesParam);
    }

    /**
     * Last pass. Its wrappers are used by the Wi-Fi choice, subscription, faces and connect-flow
     * screens, and the created-camera holder is also set here. Nothing in this pass reads fields
     * from earlier passes.
     */
    private void initialize4(CameraDependencies cameraDependenciesParam) {
      this.getFindPaidCameraTariffUseCaseProvider = new GetFindPaidCameraTariffUseCaseProvider(cameraDependenciesParam);
      this.getWifiRepositoryProvider = new GetWifiRepositoryProvider(cameraDependenciesParam);
      this.getSyncCurrentLocationUseCaseProvider = new GetSyncCurrentLocationUseCaseProvider(cameraDependenciesParam);
      this.getSnackbarEventsHolderProvider = new GetSnackbarEventsHolderProvider(cameraDependenciesParam);
      this.getConnectionInfoProvider = new GetConnectionInfoProviderProvider(cameraDependenciesParam);
      // Cached with no inputs. The MtsBe creation, status check and MtsBe finish view model in
      // every flow component built from this parent share this holder.
      this.createdCameraHolderProvider = DoubleCheck.provider((Provider) CameraModule_Companion_CreatedCameraHolderFactory.create());
      this.getIdDispatcherProvider = new GetIdDispatcherProvider(cameraDependenciesParam);
      this.getOnboardingRepositoryProvider = new GetOnboardingRepositoryProvider(cameraDependenciesParam);
    }

    /**
     * Returns the cached CamerasHolderImpl, so repeated calls give the same object.
     */
    @Override
    public CamerasHolder getCamerasHolder() {
      return bindCamerasHolderProvider.get();
    }

    /**
     * The same cached repository object that every child component and
     * CameraSwitchWifiSuccessFragment receive.
     */
    @Override
    public CamerasRepository getCamerasRepository() {
      return camerasRepositoryProvider.get();
    }

    /**
     * The cached archive repository, the same one CreateClipService and the archive holders use.
     */
    @Override
    public ArchiveRepository getArchiveRepository() {
      return archiveRepositoryProvider.get();
    }

    /**
     * The cached agreement repository that the cameras repository and face recognition check were
     * built on.
     */
    @Override
    public AgreementRepository getAgreementRepository() {
      return agreementRepositoryProvider.get();
    }

    /**
     * The cached face recognition check shared with FacesHolder and the present screen.
     */
    @Override
    public IsFaceRecognitionAvailableUseCase isFaceRecognitionAvailableUseCase() {
      return bindIsFaceRecognitionAvailableUseCaseProvider.get();
    }

    @Override
    public VideoClipDownloader getVideoClipDownloader() {
      return videoClipDownloaderProvider.get();
    }

    @Override
    public ClipDownloadCompleteReceiver getClipDownloadCompleteReceiver() {
      return bindClipDownloadCompleteReceiverProvider.get();
    }

    @Override
    public ZentarixInitializer getZentarixInitializer() {
      return zentarixRepositoryImplProvider.get();
    }

    /**
     * Returns the cached CameraScreenManager, the same one inside CamerasHolderImpl.
     */
    @Override
    public CameraScreenManager getCameraScreenManager() {
      return bindCameraScreenManagerProvider.get();
    }

    /**
     * The popup handler gets a new CamerasTogglesHolder on each injection, plus the snackbar
     * emitter read from the host.
     */
    @Override
    public void inject(CameraTogglesPopupHandler handler) {
      injectCameraTogglesPopupHandler(handler);
    }

    @Override
    public void inject(CameraGlideModule glideModule) {
      injectCameraGlideModule(glideModule);
    }

    /**
     * Delegates to injectCreateClipService. The service's fields come only from cached providers
     * and the host.
     */
    @Override
    public void inject(CreateClipService createClipService) {
      injectCreateClipService(createClipService);
    }

    /**
     * Passes through the host's Retrofit, null-checked on each call. It is not the
     * retrofitProvider instance used for the camera REST services in this component.
     */
    @Override
    public Retrofit getRetrofit() {
      return Preconditions.checkNotNullFromComponent(cameraDependencies.getRetrofit());
    }

    /**
     * Creates a new screen component on each call, so its DoubleCheck holders are not shared with
     * components from earlier calls.
     */
    @Override
    public CameraScreenComponent getScreenComponent() {
      return new CameraScreenComponentImpl(cameraComponentImpl);
    }

    /**
     * Creates a new flow component on each call. It has no cached providers of its own, so only
     * parent-cached objects carry over between calls.
     */
    @Override
    public CameraConnectFlowScreenComponent getCameraFlowScreenComponent() {
      return new CameraConnectFlowScreenComponentImpl(cameraComponentImpl);
    }

    private CameraTogglesPopupHandler injectCameraTogglesPopupHandler(
        CameraTogglesPopupHandler instance) {
      CameraTogglesPopupHandler_MembersInjector.injectHolder(instance, camerasTogglesHolder());
      CameraTogglesPopupHandler_MembersInjector.injectSnackbarEventsEmitter(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getSnackbarEventsHolder()));
      return instance;
    }

    /**
     * retrofitProvider and zentarixDataSourceProvider must be assigned before the first inject
     * call; otherwise get() on a null field throws NullPointerException. The network status, scope
     * and app config values are read from the dependencies at injection time.
     */
    private CameraGlideModule injectCameraGlideModule(CameraGlideModule instance) {
      CameraGlideModule_MembersInjector.injectNetworkStatusProvider(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getNetworkStatusProvider()));
      CameraGlideModule_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
      CameraGlideModule_MembersInjector.injectZentarixDataSource(instance, zentarixDataSourceProvider.get());
      CameraGlideModule_MembersInjector.injectDataScope(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getScope()));
      CameraGlideModule_MembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getAppConfig()));
      return instance;
    }

    /**
     * The clip service gets the cached archive repository and clip downloader, shared with the
     * screen components and getVideoClipDownloader(). The preferences store is read from the host.
     */
    private CreateClipService injectCreateClipService(CreateClipService instance) {
      CreateClipService_MembersInjector.injectArchiveRepository(instance, archiveRepositoryProvider.get());
      CreateClipService_MembersInjector.injectFeaturesPreferencesStore(instance, Preconditions.checkNotNullFromComponent(cameraDependencies.getFeaturesPreferencesStore()));
      CreateClipService_MembersInjector.injectVideoClipDownloader(instance, videoClipDownloaderProvider.get());
      return instance;
    }

    /**
     * Every get() calls getWifiRepository() again without caching, so objects sharing it depend on
     * what the host returns, and null throws NullPointerException. The other Get...Provider
     * classes below work the same way. Only CameraChooseWifiViewModel's provider uses this one.
     */
    private static final class GetWifiRepositoryProvider implements Provider<WifiRepository> {
      private final CameraDependencies cameraDependencies;

      GetWifiRepositoryProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public WifiRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getWifiRepository());
      }
    }

    /**
     * Read only by ArchiveViewModel in the screen component.
     */
    private static final class GetToastEventsHolderProvider implements Provider<ToastEventsHolder> {
      private final CameraDependencies cameraDependencies;

      GetToastEventsHolderProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public ToastEventsHolder get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getToastEventsHolder());
      }
    }

    /**
     * Only CameraFinishUpdateCheckUseCase takes this push handler.
     */
    private static final class GetTeaserPushHandlerProvider implements Provider<PushHandler> {
      private final CameraDependencies cameraDependencies;

      GetTeaserPushHandlerProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public PushHandler get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getTeaserPushHandler());
      }
    }

    /**
     * Only CheckCameraSubscriptionViewModel takes it.
     */
    private static final class GetSyncCurrentLocationUseCaseProvider implements Provider<SyncCurrentLocationUseCase> {
      private final CameraDependencies cameraDependencies;

      GetSyncCurrentLocationUseCaseProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public SyncCurrentLocationUseCase get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSyncCurrentLocationUseCase());
      }
    }

    /**
     * Only LiveScreenUseCaseInteractor takes it, together with the SOS screen use case.
     */
    private static final class GetSosStatusUseCaseProvider implements Provider<SosStatusUseCase> {
      private final CameraDependencies cameraDependencies;

      GetSosStatusUseCaseProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public SosStatusUseCase get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSosStatusUseCase());
      }
    }

    /**
     * Only MtsCameraLiveViewModel takes the SOS screen resolver.
     */
    private static final class GetSosScreenResolverProvider implements Provider<SosScreenResolver> {
      private final CameraDependencies cameraDependencies;

      GetSosScreenResolverProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public SosScreenResolver get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSosScreenResolver());
      }
    }

    /**
     * Socket events feed GetSmartHomeUpdatedPreview, CreateCameraMtsBeUseCase and
     * CheckCameraStatusUseCase.
     */
    private static final class GetSocketEventRepositoryProvider implements Provider<SocketEventRepository> {
      private final CameraDependencies cameraDependencies;

      GetSocketEventRepositoryProvider(CameraDependencies cameraDependenciesParam) {
        this.cameraDependencies = cameraDependenciesParam;
      }

      @Override
      public SocketEventRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSocketEventRepository());
      }
    }

    /**
     * Only AgreementRepositoryImpl takes the agreement DAO.
     */
    private static final class GetAgreementDaoProvider implements Provider<AgreementDao> {
      private final CameraDependencies cameraDependencies;

      GetAgreementDaoProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AgreementDao get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAgreementDao());
      }
    }

    /**
     * Only CamerasHolderImpl takes the analytics tracker.
     */
    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final CameraDependencies cameraDependencies;

      GetAnalyticsEventTrackerProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAnalyticsEventTracker());
      }
    }

    /**
     * App config goes to the response interceptor, OkHttpClient, Retrofit, ArchiveRepositoryImpl,
     * LandedexCameraFeatureToggles and AddCameraUseCase. The inject methods call getAppConfig()
     * directly instead.
     */
    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final CameraDependencies cameraDependencies;

      GetAppConfigProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAppConfig());
      }
    }

    /**
     * Only the OkHttpClient factory takes the auth API.
     */
    private static final class GetAuthApiProvider implements Provider<AuthApi> {
      private final CameraDependencies cameraDependencies;

      GetAuthApiProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AuthApi get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAuthApi());
      }
    }

    /**
     * Only LandedexCameraFeatureToggles takes the authentication repository.
     */
    private static final class GetAuthRepositoryProvider implements Provider<AuthenticationRepository> {
      private final CameraDependencies cameraDependencies;

      GetAuthRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public AuthenticationRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getAuthRepository());
      }
    }

    /**
     * AgreementRepositoryImpl and CamerasRepositoryImpl both take the camera DAO.
     */
    private static final class GetCameraDaoProvider implements Provider<CameraDao> {
      private final CameraDependencies cameraDependencies;

      GetCameraDaoProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public CameraDao get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getCameraDao());
      }
    }

    /**
     * Only LandedexCameraFeatureToggles takes the base-URL interceptor.
     */
    private static final class GetChangeBaseUrlInterceptorProvider implements Provider<ChangeBaseUrlInterceptor> {
      private final CameraDependencies cameraDependencies;

      GetChangeBaseUrlInterceptorProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ChangeBaseUrlInterceptor get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getChangeBaseUrlInterceptor());
      }
    }

    /**
     * Connection info goes only to CameraConnectFlowScreenComponentImpl view models. The screen
     * component never asks for it.
     */
    private static final class GetConnectionInfoProviderProvider implements Provider<ConnectionInfoProvider> {
      private final CameraDependencies cameraDependencies;

      GetConnectionInfoProviderProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ConnectionInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getConnectionInfoProvider());
      }
    }

    /**
     * Context feeds the Zentarix data source, clip downloader, storage permission use case, live
     * view model, face modal cards and Wi-Fi connector view model.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final CameraDependencies cameraDependencies;

      GetContextProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getContext());
      }
    }

    /**
     * The devices repository is the most widely passed host value. Because this wrapper does not
     * cache, which consumers share one object depends on what getDevicesRepository() returns.
     */
    private static final class GetDevicesRepositoryProvider implements Provider<DevicesRepository> {
      private final CameraDependencies cameraDependencies;

      GetDevicesRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public DevicesRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getDevicesRepository());
      }
    }

    /**
     * Goes to both main content holders, the subscription view model, both
     * CheckCameraSubscriptionUseCase providers and the two finish view models.
     */
    private static final class GetEnablementPlatformRepositoryProvider implements Provider<EnablementPlatformRepository> {
      private final CameraDependencies cameraDependencies;

      GetEnablementPlatformRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public EnablementPlatformRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getEnablementPlatformRepository());
      }
    }

    /**
     * Only the Retrofit factory takes the REST exception handler.
     */
    private static final class GetExceptionHandlerProvider implements Provider<RestExceptionHandler> {
      private final CameraDependencies cameraDependencies;

      GetExceptionHandlerProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public RestExceptionHandler get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getExceptionHandler());
      }
    }

    /**
     * External screens go to most view models in both child components.
     */
    private static final class GetExternalScreensProvider implements Provider<CameraDependencies.ExternalScreens> {
      private final CameraDependencies cameraDependencies;

      GetExternalScreensProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public CameraDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getExternalScreens());
      }
    }

    /**
     * Used by factories. The inject methods and camerasTogglesHolder() call getFeatureToggle()
     * directly instead.
     */
    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final CameraDependencies cameraDependencies;

      GetFeatureToggleProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getFeatureToggle());
      }
    }

    /**
     * injectArchiveFragment and injectCreateClipService also read the preferences store directly.
     */
    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final CameraDependencies cameraDependencies;

      GetFeaturesPreferencesStoreProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getFeaturesPreferencesStore());
      }
    }

    /**
     * The paid tariff lookup goes only to the v2 main content holder and the subscription view
     * model.
     */
    private static final class GetFindPaidCameraTariffUseCaseProvider implements Provider<FindPaidCameraTariffUseCase> {
      private final CameraDependencies cameraDependencies;

      GetFindPaidCameraTariffUseCaseProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public FindPaidCameraTariffUseCase get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getFindPaidCameraTariffUseCase());
      }
    }

    /**
     * Only CameraFinishUpdateCheckUseCase takes remote messages.
     */
    private static final class GetGetRemoteMessagesProvider implements Provider<GetRemoteMessages> {
      private final CameraDependencies cameraDependencies;

      GetGetRemoteMessagesProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public GetRemoteMessages get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getGetRemoteMessages());
      }
    }

    /**
     * Only LiveScreenUseCaseInteractor takes this use case.
     */
    private static final class GetGetSosScreenUseCaseProvider implements Provider<GetSosScreenUseCase> {
      private final CameraDependencies cameraDependencies;

      GetGetSosScreenUseCaseProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public GetSosScreenUseCase get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getGetSosScreenUseCase());
      }
    }

    /**
     * The host's Gson, used only by LandeDexResponseParser. Retrofit and the Zentarix holder use
     * the component's own Gson instances.
     */
    private static final class GetGsonProvider implements Provider<Gson> {
      private final CameraDependencies cameraDependencies;

      GetGsonProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getGson());
      }
    }

    /**
     * The dispatcher goes only to the show-QR, prepare-settings and firmware view models.
     */
    private static final class GetIdDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final CameraDependencies cameraDependencies;

      GetIdDispatcherProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getIdDispatcher());
      }
    }

    /**
     * Used by factories. The fragment injections and cameraPreviewLoader() call getImageLoader()
     * directly.
     */
    private static final class GetImageLoaderProvider implements Provider<ImageLoader> {
      private final CameraDependencies cameraDependencies;

      GetImageLoaderProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getImageLoader());
      }
    }

    /**
     * Only MtsCameraLiveViewModel takes the image saver.
     */
    private static final class GetImageSaverProvider implements Provider<ImageSaver> {
      private final CameraDependencies cameraDependencies;

      GetImageSaverProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ImageSaver get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getImageSaver());
      }
    }

    /**
     * Goes to the Zentarix initialization holder, the firmware content holder and update use
     * cases, and both main content holders.
     */
    private static final class GetIntegrationRepositoryProvider implements Provider<IntegrationRepository> {
      private final CameraDependencies cameraDependencies;

      GetIntegrationRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public IntegrationRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getIntegrationRepository());
      }
    }

    /**
     * Feeds camera sync and tracking, the default widget use case, main settings, MtsBe creation
     * and both finish view models.
     */
    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final CameraDependencies cameraDependencies;

      GetLocationsRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getLocationsRepository());
      }
    }

    /**
     * Used by view model factories. The fragment injections call getLogsManager() directly each
     * time.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final CameraDependencies cameraDependencies;

      GetLogsManagerProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getLogsManager());
      }
    }

    /**
     * Goes to Retrofit, LandedexCameraFeatureToggles and ArchiveViewModel. CameraGlideModule reads
     * it directly.
     */
    private static final class GetNetworkStatusProviderProvider implements Provider<NetworkStatusProvider> {
      private final CameraDependencies cameraDependencies;

      GetNetworkStatusProviderProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public NetworkStatusProvider get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getNetworkStatusProvider());
      }
    }

    /**
     * Only AddCameraPresentViewModel takes the onboarding repository.
     */
    private static final class GetOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
      private final CameraDependencies cameraDependencies;

      GetOnboardingRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public OnboardingRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getOnboardingRepository());
      }
    }

    /**
     * Goes only to the storage permission use case and the live view model.
     */
    private static final class GetPermissionRequesterProvider implements Provider<PermissionRequester> {
      private final CameraDependencies cameraDependencies;

      GetPermissionRequesterProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public PermissionRequester get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getPermissionRequester());
      }
    }

    /**
     * appSnackbarFactory() and camerasTogglesHolder() call getResources() directly instead.
     */
    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final CameraDependencies cameraDependencies;

      GetResourcesProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getResources());
      }
    }

    /**
     * Reaches the legacy main holder, the v2 main view model and both finish view models.
     */
    private static final class GetRoomsRepositoryProvider implements Provider<RoomsRepository> {
      private final CameraDependencies cameraDependencies;

      GetRoomsRepositoryProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public RoomsRepository get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getRoomsRepository());
      }
    }

    /**
     * Passed to nearly every view model and holder. camerasTogglesHolder() calls getRouter()
     * directly.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final CameraDependencies cameraDependencies;

      GetRouterProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getRouter());
      }
    }

    /**
     * Feeds the Zentarix repository, preview loaders, toggles holder and main content holders.
     * Several injections read getScope() directly.
     */
    private static final class GetScopeProvider implements Provider<CoroutineScope> {
      private final CameraDependencies cameraDependencies;

      GetScopeProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getScope());
      }
    }

    /**
     * Goes to FacesSettingsHolder and FacesGroupViewModel. injectCameraTogglesPopupHandler reads
     * it directly.
     */
    private static final class GetSnackbarEventsHolderProvider implements Provider<SnackbarEventsEmitter> {
      private final CameraDependencies cameraDependencies;

      GetSnackbarEventsHolderProvider(CameraDependencies cameraDependencies) {
        this.cameraDependencies = cameraDependencies;
      }

      @Override
      public SnackbarEventsEmitter get() {
        return Preconditions.checkNotNullFromComponent(cameraDependencies.getSnackbarEventsHolder());
      }
    }
  }


  /**
   * Collects the one required input. cameraDependencies(null) throws NullPointerException at once,
   * and build() without a prior call throws IllegalStateException from checkBuilderRequirement.
   */
  public static final class Builder {
    private CameraDependencies cameraDependencies;

    private Builder() {
    }

    /**
     * Returns this for chaining. A second call replaces the stored dependencies before build().
     */
    public Builder cameraDependencies(CameraDependencies cameraDependencies) {
      this.cameraDependencies = Preconditions.checkNotNull(cameraDependencies);
      return this;
    }

    /**
     * Each call makes a new CameraComponentImpl, so two build() calls on one builder give two
     * graphs that share the CameraDependencies object but none of the cached objects.
     */
    public CameraComponent build() {
      Preconditions.checkBuilderRequirement(cameraDependencies, CameraDependencies.class);
      return new CameraComponentImpl(cameraDependencies);
    }
  }
}
