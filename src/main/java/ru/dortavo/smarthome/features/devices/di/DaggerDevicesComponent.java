/*
 * Builds the object graph for the devices feature from one DevicesDependencies object handed to
 * Builder. DevicesComponentImpl turns each outside dependency into an adapter provider that
 * re-reads it on every get(). It wraps repositories, REST services, system services, shared
 * holders and a data CoroutineScope in DoubleCheck, so each built component holds one instance of
 * each, and exposes several of them through getters. getScreenComponent, getServiceComponent and
 * getBroadcastComponent each return a new child that keeps a reference to the parent and pulls
 * from its providers; the screen child builds its own ViewModel providers and injects fragments
 * with a ProviderViewModelFactory and a LogsManager. In both the parent and the screen child, the
 * initialize stages must run in their written order, because later factories capture provider
 * fields that earlier stages assign.
 */
package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.io.InputStream;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao;
import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao;
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao;
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloaderImpl;
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloaderImpl_Factory;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler;
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.data.DaichiRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.DaichiRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.DefaultIntegrationRepository;
import ru.dortavo.smarthome.features.devices.data.DefaultIntegrationRepository_Factory;
import ru.dortavo.smarthome.features.devices.data.DevicesRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.DevicesRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.DoorOpenerCallRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.DoorOpenerCallRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.DsrHubConfigurationRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.DsrHubConfigurationRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.PartnerLinkRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.PartnerLinkRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.WifiRepositoryImpl;
import ru.dortavo.smarthome.features.devices.data.WifiRepositoryImpl_Factory;
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest;
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest;
import ru.dortavo.smarthome.features.devices.data.remote.DsrHubConfigurationRest;
import ru.dortavo.smarthome.features.devices.data.remote.IntegrationRest;
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSource;
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSourceImpl;
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSourceImpl_Factory;
import ru.dortavo.smarthome.features.devices.domain.CallManager;
import ru.dortavo.smarthome.features.devices.domain.DaichiRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;
import ru.dortavo.smarthome.features.devices.domain.DsrHubConfigurationRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiConnectUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiConnectUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DaichiEncryptUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeleteDsrHubUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DeleteDsrHubUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectionUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectionUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInfoUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInfoUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInstructionUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInstructionUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubParseQrCodeUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.GetawayCreateUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.GetawayCreateUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.RouterCreateUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.RouterCreateUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackAvailableDeviceCategoriesUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackAvailableDeviceCategoriesUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase_Factory;
import ru.dortavo.smarthome.features.devices.domain.usecase.ZigbeeConnectUsecase;
import ru.dortavo.smarthome.features.devices.domain.usecase.ZigbeeConnectUsecase_Factory;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothConnectManagerImpl;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothConnectManagerImpl_Factory;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManager;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerApi;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerImpl;
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerImpl_Factory;
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolder;
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolderImpl_Factory;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListFragment;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListViewModel;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListViewModel_Factory;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiScanCache;
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiScanCache_Factory;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceInfoFragmentFactory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceInfoHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceInfoHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlAnalyticsEventsMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner.SpiHumidifierControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.kettle.KettleControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.lamp.LampControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.DeviceOfflineViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorUiMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorUiMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.sensors.DeviceSensorViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.temperature_humidity_pressure.TemperatureHumidityPressureViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.control.ThermoheadControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner.VacuumCleanerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDeviceCategoryWithPartnerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.ChooseDevicesTypeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoriesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoriesContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerDeviceConnectUiResolver;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerDeviceConnectUiResolver_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.ConnectionInfoHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectUiResolver;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectUiResolver_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiDeviceConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrHostFinder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrHostFinder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManager;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManagerImpl;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManagerImpl_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiValidator;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiValidator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectUiResolver;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectUiResolver_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation.ChooseDeviceLocationViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoMapper_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info.DeviceSettingsInfoViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.TelecomCallBroadcast;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.TelecomCallBroadcast_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification.TelecomCallNotificationManager;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.DoorOpenerTelecomCallService;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.DoorOpenerTelecomCallServiceController;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.DoorOpenerTelecomCallService_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerFragment_MembersInjector;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListUiFactory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListUiFactory_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.GetLinkedPartnersUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.GetLinkedPartnersUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.SyncPartnersUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.SyncPartnersUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom.ExternalDeviceSelectRoomViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultUiFactory_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesUseCase_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.AdditionalSyncPartnerDevicesNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.AdditionalSyncPartnerDevicesNavigator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.InitialSyncPartnerDevicesNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.InitialSyncPartnerDevicesNavigator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount.ExternalDeviceUnbindAccountViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.router.RouterViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.ClimateDevicesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.ClimateDevicesContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesContentHolder_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesViewModel;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesViewModel_Factory;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.RoomDevicesFragment;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DevicePreviewUiMapper;
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DevicePreviewUiMapper_Factory;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase_Factory;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase;
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder;
import ru.dortavo.smarthome.features.push.domain.PushRepository;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
/**
 * Entry point of the graph: the outer class only hosts builder() and the nested implementations.
 * Its private constructor blocks instances of the outer class, and the only place a
 * DevicesComponentImpl is constructed is Builder.build().
 */
public final class DaggerDevicesComponent {
  private DaggerDevicesComponent() {
  }

  /**
   * Returns a fresh Builder on each call. Builders share nothing, so two components built this way
   * get separate DoubleCheck singletons, for example two distinct devices repositories and two
   * distinct RingtonePlayer objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Child graph used to inject DoorOpenerTelecomCallService. It keeps no providers of its own:
   * each injection assembles a DoorOpenerTelecomCallServiceController from the parent
   * DevicesComponentImpl, mixing the parent's cached providers with values read straight from
   * DevicesDependencies. getServiceComponent() returns a new instance of this child on every call.
   */
  private static final class DoorOpenerCallServiceComponentImpl implements DoorOpenerCallServiceComponent {
    private final DoorOpenerCallServiceComponentImpl doorOpenerCallServiceComponentImpl = this;

    /**
     * The parent graph. All scoped state, such as the call repository and the ringtone player,
     * lives there, so every child made from the same parent sees the same cached instances.
     */
    private final DevicesComponentImpl devicesComponentImpl;

    /**
     * Only stores the parent. Unlike the screen child there is no initialize step, so creating
     * this child does no provider wiring and costs almost nothing.
     */
    private DoorOpenerCallServiceComponentImpl(DevicesComponentImpl devicesComponentImpl) {


      this.devicesComponentImpl = devicesComponentImpl;



    }

    /**
     * Builds a new controller per call, so each injected service gets its own
     * DoorOpenerTelecomCallServiceController. The call repository and ringtone player come from
     * the parent's DoubleCheck providers and are shared; the call controller, notification manager
     * and call manager come from parent helper methods that are invoked anew on every call; the
     * permission checker and toast emitter are read from DevicesDependencies at this moment.
     */
    private DoorOpenerTelecomCallServiceController doorOpenerTelecomCallServiceController(
        ) {
      // Argument order must follow the controller constructor: call controller, notification
      // manager, permission checker, call repository, call manager, toast emitter, ringtone
      // player. The permission checker and toast emitter pass through checkNotNullFromComponent,
      // so a null from DevicesDependencies throws NullPointerException here, before the service
      // receives anything.
      return new DoorOpenerTelecomCallServiceController(devicesComponentImpl.getCallController(), devicesComponentImpl.telecomCallNotificationManager(), Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getPermissionChecker()), devicesComponentImpl.doorOpenerCallRepositoryProvider.get(), devicesComponentImpl.callManager(), Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getToastEventsEmitter()), devicesComponentImpl.provideRingtonePlayerProvider.get());
    }

    /**
     * Interface entry point for the service; it only forwards to the private helper, which sets
     * the controller member.
     */
    @Override
    public void inject(DoorOpenerTelecomCallService service) {
      injectDoorOpenerTelecomCallService(service);
    }

    /**
     * Sets the single injected member. The controller is created at injection time, so the service
     * must be injected before it uses the controller, and injecting the same service twice
     * replaces it with a second, separate controller.
     */
    private DoorOpenerTelecomCallService injectDoorOpenerTelecomCallService(
        DoorOpenerTelecomCallService instance) {
      DoorOpenerTelecomCallService_MembersInjector.injectCallServiceController(instance, doorOpenerTelecomCallServiceController());
      return instance;
    }
}

  /**
   * Child graph for TelecomCallBroadcast. Like the service child it keeps only the parent
   * reference and builds the receiver's members when inject is called.
   */
  private static final class DoorOpenerCallBroadcastComponentImpl implements DoorOpenerCallBroadcastComponent {
    private final DoorOpenerCallBroadcastComponentImpl doorOpenerCallBroadcastComponentImpl = this;

    private final DevicesComponentImpl devicesComponentImpl;

    private DoorOpenerCallBroadcastComponentImpl(DevicesComponentImpl devicesComponentImpl) {


      this.devicesComponentImpl = devicesComponentImpl;



    }

    /**
     * Interface entry point for the broadcast receiver; forwards to the helper below.
     */
    @Override
    public void inject(TelecomCallBroadcast broadcast) {
      injectTelecomCallBroadcast(broadcast);
    }

    /**
     * Fills the receiver's two members. Both come from parent methods that run per call rather
     * than from a DoubleCheck provider, so this component does not make repeated injections share
     * a TelecomCallStateController or a notification manager.
     */
    private TelecomCallBroadcast injectTelecomCallBroadcast(TelecomCallBroadcast instance) {
      TelecomCallBroadcast_MembersInjector.injectCallController(instance, devicesComponentImpl.getCallController());
      // The notification manager is built from the Context in DevicesDependencies; a null Context
      // throws NullPointerException in checkNotNullFromComponent before the receiver is touched.
      TelecomCallBroadcast_MembersInjector.injectNotificationManager(instance, devicesComponentImpl.telecomCallNotificationManager());
      return instance;
    }
}

  /**
   * Child graph for the devices screens, obtained from getScreenComponent(). Its fields hold one
   * provider per ViewModel plus the screen-level holders, use cases, resolvers and navigators
   * those ViewModels need. None of its fields is wrapped in DoubleCheck, so this child caches no
   * instances itself; anything that must be shared across screens is taken from the parent's
   * DoubleCheck providers.
   */
  private static final class DevicesScreenComponentImpl implements DevicesScreenComponent {
    /**
     * Provider fields here are filled only by the initialize stages run from the constructor.
     * Until a stage assigns a field it is null, and a factory that captured a still-null field
     * would carry that null into its later get().
     */
    private Provider<DeviceViewModel> deviceViewModelProvider;

    private Provider<CurrentLocationDevicesViewModel> currentLocationDevicesViewModelProvider;

    private Provider<ExternalDeviceUnbindAccountViewModel> externalDeviceUnbindAccountViewModelProvider;

    private Provider<ChooseDeviceCategoryViewModel> chooseDeviceCategoryViewModelProvider;

    private Provider<ChooseDeviceCategoryWithPartnerViewModel> chooseDeviceCategoryWithPartnerViewModelProvider;

    private Provider<ChooseDevicesTypeViewModel> chooseDevicesTypeViewModelProvider;

    /**
     * One provider feeds the ZigbeeDeviceConnect, DaichiDeviceConnect and DoorOpenerConnect
     * ViewModels. It is set in initialize2 and read again in initialize3, which is one reason
     * initialize2 must run before initialize3.
     */
    private Provider<ConnectionInfoHolder> connectionInfoHolderProvider;

    /**
     * Feeds both ChooseDeviceCategoryViewModel and ChooseDevicesTypeViewModel. Because it is not
     * DoubleCheck-wrapped, this child keeps no common holder instance for the two; each ViewModel
     * is built with whatever its own get() returns.
     */
    private Provider<DeviceCategoriesContentHolder> deviceCategoriesContentHolderProvider;

    /**
     * Read only by DeviceViewModel's provider; no instance is kept here between ViewModel
     * creations.
     */
    private Provider<DeviceInfoHolder> deviceInfoHolderProvider;

    private Provider<DsrHubConnectViewModel> dsrHubConnectViewModelProvider;

    private Provider<LampControlViewModel> lampControlViewModelProvider;

    /**
     * Built over the parent's cached devices repository and passed only to
     * DeviceSettingsViewModel.
     */
    private Provider<DeleteDsrHubUseCase> deleteDsrHubUseCaseProvider;

    private Provider<DeviceSettingsInfoViewModel> deviceSettingsInfoViewModelProvider;

    private Provider<DeviceOfflineViewModel> deviceOfflineViewModelProvider;

    private Provider<DsrHubViewModel> dsrHubViewModelProvider;

    private Provider<AboutPartnerViewModel> aboutPartnerViewModelProvider;

    private Provider<ReadQrCodeViewModel> readQrCodeViewModelProvider;

    private Provider<ThermoheadControlViewModel> thermoheadControlViewModelProvider;

    private Provider<TemperatureHumidityPressureViewModel> temperatureHumidityPressureViewModelProvider;

    private Provider<VacuumCleanerViewModel> vacuumCleanerViewModelProvider;

    private Provider<TuyaWifiConnectViewModel> tuyaWifiConnectViewModelProvider;

    private Provider<TuyaNearbyDevicesViewModel> tuyaNearbyDevicesViewModelProvider;

    private Provider<RemoveTimerViewModel> removeTimerViewModelProvider;

    private Provider<ZigbeeDeviceConnectUiResolver> zigbeeDeviceConnectUiResolverProvider;

    private Provider<SmartPlugDeviceViewModel> smartPlugDeviceViewModelProvider;

    /**
     * Assigned in initialize3 from the same local factory object that
     * ChooseDeviceLocationViewModel receives, so the field and that argument are one object.
     */
    private Provider<ChooseDeviceLocationContentHolder> chooseDeviceLocationContentHolderProvider;

    private Provider<ChooseDeviceLocationViewModel> chooseDeviceLocationViewModelProvider;

    private Provider<DsrHubInstructionViewModel> dsrHubInstructionViewModelProvider;

    private Provider<DeviceSettingsViewModel> deviceSettingsViewModelProvider;

    private Provider<DeviceSettingsHolder> deviceSettingsHolderProvider;

    private Provider<ExternalDeviceBindingViewModel> externalDeviceBindingViewModelProvider;

    private Provider<TuyaGeoViewModel> tuyaGeoViewModelProvider;

    private Provider<DaichiDeviceConnectUiResolver> daichiDeviceConnectUiResolverProvider;

    private Provider<TuyaWifiValidator> tuyaWifiValidatorProvider;

    private Provider<TuyaWifiSsidViewModel> tuyaWifiSsidViewModelProvider;

    private Provider<DaichiEnterWifiIdViewModel> daichiEnterWifiIdViewModelProvider;

    private Provider<DaichiNoMyNetworkErrorViewModel> daichiNoMyNetworkErrorViewModelProvider;

    private Provider<DaichiEnterPasswordViewModel> daichiEnterPasswordViewModelProvider;

    private Provider<DoorOpenerDeviceConnectUiResolver> doorOpenerDeviceConnectUiResolverProvider;

    private Provider<DoorOpenerEnterPasswordViewModel> doorOpenerEnterPasswordViewModelProvider;

    private Provider<DoorOpenerControlViewModel> doorOpenerControlViewModelProvider;

    private Provider<DoorOpenerSettingsViewModel> doorOpenerSettingsViewModelProvider;

    private Provider<DeviceSensorViewModel> deviceSensorViewModelProvider;

    private Provider<NoDeviceLocationViewModel> noDeviceLocationViewModelProvider;

    private Provider<RouterViewModel> routerViewModelProvider;

    private Provider<LocationAppliedViewModel> locationAppliedViewModelProvider;

    private Provider<DsrAccessPointConnectionViewModel> dsrAccessPointConnectionViewModelProvider;

    private Provider<DsrHubConnectionTypeViewModel> dsrHubConnectionTypeViewModelProvider;

    private Provider<InitialSyncPartnerDevicesNavigator> initialSyncPartnerDevicesNavigatorProvider;

    private Provider<ConditionerViewModel> conditionerViewModelProvider;

    private Provider<CalibrationViewModel> calibrationViewModelProvider;

    private Provider<NoLocationDeviceViewModel> noLocationDeviceViewModelProvider;

    /**
     * The initial-sync use case and initialSyncPartnerDevicesNavigatorProvider are built in
     * initialize4 just before ExternalDeviceBindingViewModel, which is the ViewModel in this child
     * that reads them.
     */
    private Provider<InitialSyncExternalDevicesUseCase> initialSyncExternalDevicesUseCaseProvider;

    /**
     * Created in initialize2 and captured in that same stage by the TuyaNearbyDevices, TuyaGeo and
     * DsrHubInstruction ViewModels. It combines Context, PermissionRequester, the parent's cached
     * SsidHolder and Router.
     */
    private Provider<PermissionsScreenNavigator> permissionsScreenNavigatorProvider;

    private Provider<SpiHumidifierControlViewModel> spiHumidifierControlViewModelProvider;

    private Provider<DeviceSensorUiMapper> deviceSensorUiMapperProvider;

    private Provider<DaichiConnectUseCase> daichiConnectUseCaseProvider;

    private Provider<DoorOpenerAboutViewModel> doorOpenerAboutViewModelProvider;

    private Provider<DoorOpenerAboutContentHolder> doorOpenerAboutContentHolderProvider;

    private Provider<DoorOpenerVolumeSettingsViewModel> doorOpenerVolumeSettingsViewModelProvider;

    private Provider<DoorOpenerSettingsContentHolder> doorOpenerSettingsContentHolderProvider;

    private Provider<DoorOpenerControlContentHolder> doorOpenerControlContentHolderProvider;

    private Provider<RouterInstructionContentHolder> routerInstructionContentHolderProvider;

    private Provider<DeviceOfflineUiMapper> deviceOfflineUiMapperProvider;

    private Provider<DsrHubQrCodeViewModel> dsrHubQrCodeViewModelProvider;

    /**
     * Set in initialize3 from the same DsrHostFinder_Factory object that
     * DsrAccessPointConnectionViewModel receives; it wraps the parent's cached NsdManager.
     */
    private Provider<DsrHostFinder> dsrHostFinderProvider;

    private Provider<DaichiDeviceConnectViewModel> daichiDeviceConnectViewModelProvider;

    private Provider<RouterConnectViewModel> routerConnectViewModelProvider;

    private Provider<RouterQrCodeViewModel> routerQrCodeViewModelProvider;

    private Provider<ZigbeeConnectUsecase> zigbeeConnectUsecaseProvider;

    private Provider<DoorOpenerConnectViewModel> doorOpenerConnectViewModelProvider;

    /**
     * Holds the same object that RouterConnectViewModel receives in initialize2, where the
     * assignment result is also kept in a local of the concrete factory type.
     */
    private Provider<GetawayCreateUseCase> getawayCreateUseCaseProvider;

    private Provider<RouterFinalViewModel> routerFinalViewModelProvider;

    private Provider<DeviceRoomsContentHolder> deviceRoomsContentHolderProvider;

    private Provider<DeviceRoomsViewModel> deviceRoomsViewModelProvider;

    private Provider<RouterInstructionViewModel> routerInstructionViewModelProvider;

    private Provider<RouterPrepareViewModel> routerPrepareViewModelProvider;

    private Provider<ExternalDeviceSelectRoomViewModel> externalDeviceSelectRoomViewModelProvider;

    private Provider<HumidifierControlViewModel> humidifierControlViewModelProvider;

    private Provider<RouterCreateUseCase> routerCreateUseCaseProvider;

    private Provider<WifiListViewModel> wifiListViewModelProvider;

    private Provider<SelectModeViewModel> selectModeViewModelProvider;

    private Provider<TrackAvailableDeviceCategoriesUseCase> trackAvailableDeviceCategoriesUseCaseProvider;

    /**
     * The four DSR hub use case providers are assigned either inside the argument list of their
     * ViewModel factory (connect, instruction and info in initialize2) or on the line before it
     * (connection in initialize3), so each field and the argument its ViewModel gets are the same
     * object.
     */
    private Provider<DsrHubConnectUseCase> dsrHubConnectUseCaseProvider;

    private Provider<DsrHubConnectionUseCase> dsrHubConnectionUseCaseProvider;

    private Provider<DsrHubInfoUseCase> dsrHubInfoUseCaseProvider;

    private Provider<DsrHubInstructionUseCase> dsrHubInstructionUseCaseProvider;

    private Provider<DoorOpenerIncomingTelecomCallViewModel> doorOpenerIncomingTelecomCallViewModelProvider;

    private Provider<DoorOpenerPermissionsViewModel> doorOpenerPermissionsViewModelProvider;

    private Provider<KettleControlViewModel> kettleControlViewModelProvider;

    private Provider<PartnerLinkSyncResultViewModel> partnerLinkSyncResultViewModelProvider;

        /**
         * Assigned after the connection-info holder, UI resolver and ZigbeeConnectUsecase it
         * captures, all in initialize2.
         */
        private Provider<ZigbeeDeviceConnectViewModel> zigbeeDeviceConnectViewModelProvider;

        private final DevicesScreenComponentImpl devicesScreenComponentImpl = this;

        /**
         * Parent graph whose providers the factories here read. The parent is fully initialized
         * before any child exists, because the child is constructed only from
         * getScreenComponent(), which can run only on a finished parent.
         */
        private final DevicesComponentImpl devicesComponentImpl;

        /**
         * Stores the parent first, because every initialize stage reads providers through it, then
         * wires the ViewModel providers in four stages.
         */
        private DevicesScreenComponentImpl(DevicesComponentImpl devicesComponentImpl) {
            this.devicesComponentImpl = devicesComponentImpl;


            // The stages depend on each other: initialize2 captures
            // routerInstructionContentHolderProvider from initialize, initialize3 captures
            // connectionInfoHolderProvider from initialize2, and initialize4 captures
            // doorOpenerAboutContentHolderProvider from initialize3 and
            // deviceOfflineUiMapperProvider from initialize. Running initialize4 before
            // initialize3, for example, would hand DoorOpenerAboutViewModel_Factory a null content
            // holder provider.
            initialize();
            initialize2();
            initialize3();
            initialize4();
        }

        /**
         * Each providerViewModelFactoryOf method wraps the matching ViewModel provider in a new
         * ProviderViewModelFactory per call. The wrapper is not cached, but the provider inside it
         * is the one the initialize stages built, so all fragments injected by one screen child
         * draw from the same provider; how and when the ViewModel itself is created is left to
         * ProviderViewModelFactory.
         */
        private ProviderViewModelFactory<SmartPlugDeviceViewModel> providerViewModelFactoryOfSmartPlugDeviceViewModel(
            ) {
          return new ProviderViewModelFactory<SmartPlugDeviceViewModel>(smartPlugDeviceViewModelProvider);
        }

        private ProviderViewModelFactory<ChooseDeviceCategoryViewModel> providerViewModelFactoryOfChooseDeviceCategoryViewModel(
            ) {
          return new ProviderViewModelFactory<ChooseDeviceCategoryViewModel>(chooseDeviceCategoryViewModelProvider);
        }

        private ProviderViewModelFactory<TemperatureHumidityPressureViewModel> providerViewModelFactoryOfTemperatureHumidityPressureViewModel(
            ) {
          return new ProviderViewModelFactory<TemperatureHumidityPressureViewModel>(temperatureHumidityPressureViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceViewModel> providerViewModelFactoryOfDeviceViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceViewModel>(deviceViewModelProvider);
        }

        /**
         * Builds a new DeviceInfoFragmentFactory per call with the repository instance itself
         * rather than its provider. Because devicesRepositoryProvider is a DoubleCheck in the
         * parent, every factory made here holds the same repository.
         */
        private DeviceInfoFragmentFactory deviceInfoFragmentFactory() {
          return new DeviceInfoFragmentFactory(devicesComponentImpl.devicesRepositoryProvider.get());
        }

        private ProviderViewModelFactory<CurrentLocationDevicesViewModel> providerViewModelFactoryOfCurrentLocationDevicesViewModel(
            ) {
          return new ProviderViewModelFactory<CurrentLocationDevicesViewModel>(currentLocationDevicesViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceSensorViewModel> providerViewModelFactoryOfDeviceSensorViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceSensorViewModel>(deviceSensorViewModelProvider);
        }

        private ProviderViewModelFactory<RouterViewModel> providerViewModelFactoryOfRouterViewModel(
            ) {
          return new ProviderViewModelFactory<RouterViewModel>(routerViewModelProvider);
        }

        private ProviderViewModelFactory<LampControlViewModel> providerViewModelFactoryOfLampControlViewModel(
            ) {
          return new ProviderViewModelFactory<LampControlViewModel>(lampControlViewModelProvider);
        }

        private ProviderViewModelFactory<ConditionerViewModel> providerViewModelFactoryOfConditionerViewModel(
            ) {
          return new ProviderViewModelFactory<ConditionerViewModel>(conditionerViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceOfflineViewModel> providerViewModelFactoryOfDeviceOfflineViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceOfflineViewModel>(deviceOfflineViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceSettingsViewModel> providerViewModelFactoryOfDeviceSettingsViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceSettingsViewModel>(deviceSettingsViewModelProvider);
        }

        private ProviderViewModelFactory<DeviceRoomsViewModel> providerViewModelFactoryOfDeviceRoomsViewModel(
            ) {
          return new ProviderViewModelFactory<DeviceRoomsViewModel>(deviceRoomsViewModelProvider);
        }

        private ProviderViewModelFactory<ChooseDeviceCategoryWithPartnerViewModel> providerViewModelFactoryOfChooseDeviceCategoryWithPartnerViewModel(
            ) {
          return new ProviderViewModelFactory<ChooseDeviceCategoryWithPartnerViewModel>(chooseDeviceCategoryWithPartnerViewModelProvider);
        }

        private ProviderViewModelFactory<ChooseDevicesTypeViewModel> providerViewModelFactoryOfChooseDevicesTypeViewModel(
            ) {
          return new ProviderViewModelFactory<ChooseDevicesTypeViewModel>(chooseDevicesTypeViewModelProvider);
        }

        private ProviderViewModelFactory<ThermoheadControlViewModel> providerViewModelFactoryOfThermoheadControlViewModel(
            ) {
          return new ProviderViewModelFactory<ThermoheadControlViewModel>(thermoheadControlViewModelProvider);
        }

        private ProviderViewModelFactory<CalibrationViewModel> providerViewModelFactoryOfCalibrationViewModel(
            ) {
          return new ProviderViewModelFactory<CalibrationViewModel>(calibrationViewModelProvider);
        }

        private ProviderViewModelFactory<RouterInstructionViewModel> providerViewModelFactoryOfRouterInstructionViewModel(
            ) {
          return new ProviderViewModelFactory<RouterInstructionViewModel>(routerInstructionViewModelProvider);
        }

        private ProviderViewModelFactory<RouterPrepareViewModel> providerViewModelFactoryOfRouterPrepareViewModel(
            ) {
          return new ProviderViewModelFactory<RouterPrepareViewModel>(routerPrepareViewModelProvider);
        }

        private ProviderViewModelFactory<RouterQrCodeViewModel> providerViewModelFactoryOfRouterQrCodeViewModel(
            ) {
          return new ProviderViewModelFactory<RouterQrCodeViewModel>(routerQrCodeViewModelProvider);
        }

        private ProviderViewModelFactory<RouterConnectViewModel> providerViewModelFactoryOfRouterConnectViewModel(
            ) {
          return new ProviderViewModelFactory<RouterConnectViewModel>(routerConnectViewModelProvider);
        }

        private ProviderViewModelFactory<RouterFinalViewModel> providerViewModelFactoryOfRouterFinalViewModel(
            ) {
          return new ProviderViewModelFactory<RouterFinalViewModel>(routerFinalViewModelProvider);
        }

        private ProviderViewModelFactory<WifiListViewModel> providerViewModelFactoryOfWifiListViewModel(
            ) {
          return new ProviderViewModelFactory<WifiListViewModel>(wifiListViewModelProvider);
        }

        private ProviderViewModelFactory<TuyaWifiSsidViewModel> providerViewModelFactoryOfTuyaWifiSsidViewModel(
            ) {
          return new ProviderViewModelFactory<TuyaWifiSsidViewModel>(tuyaWifiSsidViewModelProvider);
        }

        private ProviderViewModelFactory<TuyaWifiConnectViewModel> providerViewModelFactoryOfTuyaWifiConnectViewModel(
            ) {
          return new ProviderViewModelFactory<TuyaWifiConnectViewModel>(tuyaWifiConnectViewModelProvider);
        }

        private ProviderViewModelFactory<TuyaNearbyDevicesViewModel> providerViewModelFactoryOfTuyaNearbyDevicesViewModel(
            ) {
          return new ProviderViewModelFactory<TuyaNearbyDevicesViewModel>(tuyaNearbyDevicesViewModelProvider);
        }

        private ProviderViewModelFactory<TuyaGeoViewModel> providerViewModelFactoryOfTuyaGeoViewModel(
            ) {
          return new ProviderViewModelFactory<TuyaGeoViewModel>(tuyaGeoViewModelProvider);
        }

        private ProviderViewModelFactory<ZigbeeDeviceConnectViewModel> providerViewModelFactoryOfZigbeeDeviceConnectViewModel(
            ) {
          return new ProviderViewModelFactory<ZigbeeDeviceConnectViewModel>(zigbeeDeviceConnectViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubConnectViewModel> providerViewModelFactoryOfDsrHubConnectViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubConnectViewModel>(dsrHubConnectViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubConnectionTypeViewModel> providerViewModelFactoryOfDsrHubConnectionTypeViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubConnectionTypeViewModel>(dsrHubConnectionTypeViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubInstructionViewModel> providerViewModelFactoryOfDsrHubInstructionViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubInstructionViewModel>(dsrHubInstructionViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubViewModel> providerViewModelFactoryOfDsrHubViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubViewModel>(dsrHubViewModelProvider);
        }

        private ProviderViewModelFactory<DsrAccessPointConnectionViewModel> providerViewModelFactoryOfDsrAccessPointConnectionViewModel(
            ) {
          return new ProviderViewModelFactory<DsrAccessPointConnectionViewModel>(dsrAccessPointConnectionViewModelProvider);
        }

        private ProviderViewModelFactory<DsrHubQrCodeViewModel> providerViewModelFactoryOfDsrHubQrCodeViewModel(
            ) {
          return new ProviderViewModelFactory<DsrHubQrCodeViewModel>(dsrHubQrCodeViewModelProvider);
        }

        private ProviderViewModelFactory<DaichiDeviceConnectViewModel> providerViewModelFactoryOfDaichiDeviceConnectViewModel(
            ) {
          return new ProviderViewModelFactory<DaichiDeviceConnectViewModel>(daichiDeviceConnectViewModelProvider);
        }

        private ProviderViewModelFactory<DaichiEnterPasswordViewModel> providerViewModelFactoryOfDaichiEnterPasswordViewModel(
            ) {
          return new ProviderViewModelFactory<DaichiEnterPasswordViewModel>(daichiEnterPasswordViewModelProvider);
        }

        private ProviderViewModelFactory<DaichiEnterWifiIdViewModel> providerViewModelFactoryOfDaichiEnterWifiIdViewModel(
            ) {
          return new ProviderViewModelFactory<DaichiEnterWifiIdViewModel>(daichiEnterWifiIdViewModelProvider);
        }

        private ProviderViewModelFactory<DaichiNoMyNetworkErrorViewModel> providerViewModelFactoryOfDaichiNoMyNetworkErrorViewModel(
            ) {
          return new ProviderViewModelFactory<DaichiNoMyNetworkErrorViewModel>(daichiNoMyNetworkErrorViewModelProvider);
        }

        private ProviderViewModelFactory<ChooseDeviceLocationViewModel> providerViewModelFactoryOfChooseDeviceLocationViewModel(
            ) {
          return new ProviderViewModelFactory<ChooseDeviceLocationViewModel>(chooseDeviceLocationViewModelProvider);
        }

        private ProviderViewModelFactory<LocationAppliedViewModel> providerViewModelFactoryOfLocationAppliedViewModel(
            ) {
          return new ProviderViewModelFactory<LocationAppliedViewModel>(locationAppliedViewModelProvider);
        }

        private ProviderViewModelFactory<NoDeviceLocationViewModel> providerViewModelFactoryOfNoDeviceLocationViewModel(
            ) {
          return new ProviderViewModelFactory<NoDeviceLocationViewModel>(noDeviceLocationViewModelProvider);
        }

        private ProviderViewModelFactory<NoLocationDeviceViewModel> providerViewModelFactoryOfNoLocationDeviceViewModel(
            ) {
          return new ProviderViewModelFactory<NoLocationDeviceViewModel>(noLocationDeviceViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerConnectViewModel> providerViewModelFactoryOfDoorOpenerConnectViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerConnectViewModel>(doorOpenerConnectViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerEnterPasswordViewModel> providerViewModelFactoryOfDoorOpenerEnterPasswordViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerEnterPasswordViewModel>(doorOpenerEnterPasswordViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerControlViewModel> providerViewModelFactoryOfDoorOpenerControlViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerControlViewModel>(doorOpenerControlViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerIncomingTelecomCallViewModel> providerViewModelFactoryOfDoorOpenerIncomingTelecomCallViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerIncomingTelecomCallViewModel>(doorOpenerIncomingTelecomCallViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerPermissionsViewModel> providerViewModelFactoryOfDoorOpenerPermissionsViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerPermissionsViewModel>(doorOpenerPermissionsViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerSettingsViewModel> providerViewModelFactoryOfDoorOpenerSettingsViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerSettingsViewModel>(doorOpenerSettingsViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerAboutViewModel> providerViewModelFactoryOfDoorOpenerAboutViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerAboutViewModel>(doorOpenerAboutViewModelProvider);
        }

        private ProviderViewModelFactory<DoorOpenerVolumeSettingsViewModel> providerViewModelFactoryOfDoorOpenerVolumeSettingsViewModel(
            ) {
          return new ProviderViewModelFactory<DoorOpenerVolumeSettingsViewModel>(doorOpenerVolumeSettingsViewModelProvider);
        }

    private ProviderViewModelFactory<SelectModeViewModel> providerViewModelFactoryOfSelectModeViewModel(
        ) {
      return new ProviderViewModelFactory<SelectModeViewModel>(selectModeViewModelProvider);
    }

    private ProviderViewModelFactory<HumidifierControlViewModel> providerViewModelFactoryOfHumidifierControlViewModel(
        ) {
      return new ProviderViewModelFactory<HumidifierControlViewModel>(humidifierControlViewModelProvider);
    }

    private ProviderViewModelFactory<DeviceSettingsInfoViewModel> providerViewModelFactoryOfDeviceSettingsInfoViewModel(
        ) {
      return new ProviderViewModelFactory<DeviceSettingsInfoViewModel>(deviceSettingsInfoViewModelProvider);
    }

    private ProviderViewModelFactory<RemoveTimerViewModel> providerViewModelFactoryOfRemoveTimerViewModel(
        ) {
      return new ProviderViewModelFactory<RemoveTimerViewModel>(removeTimerViewModelProvider);
    }

    private ProviderViewModelFactory<ReadQrCodeViewModel> providerViewModelFactoryOfReadQrCodeViewModel(
        ) {
      return new ProviderViewModelFactory<ReadQrCodeViewModel>(readQrCodeViewModelProvider);
    }

    private ProviderViewModelFactory<ExternalDeviceBindingViewModel> providerViewModelFactoryOfExternalDeviceBindingViewModel(
        ) {
      return new ProviderViewModelFactory<ExternalDeviceBindingViewModel>(externalDeviceBindingViewModelProvider);
    }

    private ProviderViewModelFactory<AboutPartnerViewModel> providerViewModelFactoryOfAboutPartnerViewModel(
        ) {
      return new ProviderViewModelFactory<AboutPartnerViewModel>(aboutPartnerViewModelProvider);
    }

    private ProviderViewModelFactory<PartnerLinkSyncResultViewModel> providerViewModelFactoryOfPartnerLinkSyncResultViewModel(
        ) {
      return new ProviderViewModelFactory<PartnerLinkSyncResultViewModel>(partnerLinkSyncResultViewModelProvider);
    }

    private ProviderViewModelFactory<ExternalDeviceSelectRoomViewModel> providerViewModelFactoryOfExternalDeviceSelectRoomViewModel(
        ) {
      return new ProviderViewModelFactory<ExternalDeviceSelectRoomViewModel>(externalDeviceSelectRoomViewModelProvider);
    }

    private ProviderViewModelFactory<ExternalDeviceUnbindAccountViewModel> providerViewModelFactoryOfExternalDeviceUnbindAccountViewModel(
        ) {
      return new ProviderViewModelFactory<ExternalDeviceUnbindAccountViewModel>(externalDeviceUnbindAccountViewModelProvider);
    }

    private ProviderViewModelFactory<VacuumCleanerViewModel> providerViewModelFactoryOfVacuumCleanerViewModel(
        ) {
      return new ProviderViewModelFactory<VacuumCleanerViewModel>(vacuumCleanerViewModelProvider);
    }

    private ProviderViewModelFactory<KettleControlViewModel> providerViewModelFactoryOfKettleControlViewModel(
        ) {
      return new ProviderViewModelFactory<KettleControlViewModel>(kettleControlViewModelProvider);
    }

    private ProviderViewModelFactory<SpiHumidifierControlViewModel> providerViewModelFactoryOfSpiHumidifierControlViewModel(
        ) {
      return new ProviderViewModelFactory<SpiHumidifierControlViewModel>(spiHumidifierControlViewModelProvider);
    }

    // Wires up the screen providers from the parent component's providers.
    private void initialize() {
      // SmartPlugDeviceViewModel, like the lamp, vacuum, kettle and SpiHumidifier ViewModels, gets
      // the parent's externalDeviceStateRefreshUseCaseProvider. That use case provider is not
      // wrapped in DoubleCheck, but it is built over the cached devices repository, so every
      // refresh acts on the one shared repository.
      this.smartPlugDeviceViewModelProvider = SmartPlugDeviceViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Assigned before deviceCategoriesContentHolderProvider on the next line, which captures it;
      // swapping the two lines would pass null into the holder factory.
      this.trackAvailableDeviceCategoriesUseCaseProvider = TrackAvailableDeviceCategoriesUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getFeatureToggleProvider);
      // The category holder combines navigation, locations, the devices repository, resources,
      // external screens, analytics, image loading, AppConfig and connection info.
      // DeviceAnalyticsEventMapper_Factory.create() is passed inline, so no field keeps that
      // factory.
      this.deviceCategoriesContentHolderProvider = DeviceCategoriesContentHolder_Factory.create(devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, trackAvailableDeviceCategoriesUseCaseProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getImageLoaderProvider, devicesComponentImpl.getAppConfigProvider, devicesComponentImpl.getConnectionInfoProvider, devicesComponentImpl.getLogsManagerProvider);
      // Captures the holder provider from the line above; ChooseDevicesTypeViewModel in this stage
      // captures the same field.
      this.chooseDeviceCategoryViewModelProvider = ChooseDeviceCategoryViewModel_Factory.create(deviceCategoriesContentHolderProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.temperatureHumidityPressureViewModelProvider = TemperatureHumidityPressureViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // DeviceInfoHolder is built only to feed DeviceViewModel on the next line; both read the
      // cached devices repository, so holder and ViewModel see the same repository state.
      this.deviceInfoHolderProvider = DeviceInfoHolder_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getLogsManagerProvider);
      this.deviceViewModelProvider = DeviceViewModel_Factory.create(deviceInfoHolderProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Captures the parent's currentLocationDevicesContentHolderProvider, which the parent does
      // not wrap in DoubleCheck, so neither component keeps a CurrentLocationDevicesContentHolder
      // instance on behalf of this ViewModel.
      this.currentLocationDevicesViewModelProvider = CurrentLocationDevicesViewModel_Factory.create(devicesComponentImpl.currentLocationDevicesContentHolderProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The sensor UI mapper provider is assigned first because the sensor ViewModel factory on
      // the next line captures it.
      this.deviceSensorUiMapperProvider = DeviceSensorUiMapper_Factory.create(devicesComponentImpl.getResourcesProvider);
      // DeviceSensorViewModel also gets DeviceNotificationsContentHolder, which the parent reads
      // from DevicesDependencies on each get().
      this.deviceSensorViewModelProvider = DeviceSensorViewModel_Factory.create(deviceSensorUiMapperProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getDeviceNotificationsContentHolderProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.routerViewModelProvider = RouterViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // LampControlViewModel is the only ViewModel in this child that receives the parent's
      // DoubleCheck Gson; BluetoothManagerImpl in the parent uses the same Gson instance.
      this.lampControlViewModelProvider = LampControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.gsonProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // ConditionerViewModel's FeaturesPreferencesStore comes from DevicesDependencies through the
      // parent adapter, read on each get() rather than cached.
      this.conditionerViewModelProvider = ConditionerViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getFeaturesPreferencesStoreProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Created in the first stage because VacuumCleanerViewModel in initialize4 captures this
      // same provider as well as DeviceOfflineViewModel on the next line.
      this.deviceOfflineUiMapperProvider = DeviceOfflineUiMapper_Factory.create(devicesComponentImpl.getResourcesProvider);
      this.deviceOfflineViewModelProvider = DeviceOfflineViewModel_Factory.create(devicesComponentImpl.getResourcesProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getDeviceNotificationsContentHolderProvider, deviceOfflineUiMapperProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.deviceSettingsHolderProvider = DeviceSettingsHolder_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getLogsManagerProvider);
      this.deleteDsrHubUseCaseProvider = DeleteDsrHubUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider);
      // DeviceSettingsViewModel captures the holder and delete use case assigned on the two lines
      // above, plus socket events and FeatureToggle from DevicesDependencies; its argument order
      // must match DeviceSettingsViewModel_Factory.create.
      this.deviceSettingsViewModelProvider = DeviceSettingsViewModel_Factory.create(deviceSettingsHolderProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, deleteDsrHubUseCaseProvider, devicesComponentImpl.getSocketEventRepositoryProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The rooms holder is assigned before DeviceRoomsViewModel on the next line, which captures
      // it; rooms and locations come from DevicesDependencies.
      this.deviceRoomsContentHolderProvider = DeviceRoomsContentHolder_Factory.create(devicesComponentImpl.getRoomsRepositoryProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getLogsManagerProvider);
      this.deviceRoomsViewModelProvider = DeviceRoomsViewModel_Factory.create(deviceRoomsContentHolderProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.chooseDeviceCategoryWithPartnerViewModelProvider = ChooseDeviceCategoryWithPartnerViewModel_Factory.create(devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Combines this child's uncached category holder with the parent's DoubleCheck
      // partnerListContentHolderProvider, so the partner list holder is one instance across all
      // screen children of a parent while category content is not cached.
      this.chooseDevicesTypeViewModelProvider = ChooseDevicesTypeViewModel_Factory.create(deviceCategoriesContentHolderProvider, devicesComponentImpl.partnerListContentHolderProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.thermoheadControlViewModelProvider = ThermoheadControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.calibrationViewModelProvider = CalibrationViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getSocketEventRepositoryProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // Assigned last in this stage because RouterInstructionViewModel in initialize2 captures it.
      // It also takes the parent's cached image preloader and ConnectRepository from
      // DevicesDependencies.
      this.routerInstructionContentHolderProvider = RouterInstructionContentHolder_Factory.create(devicesComponentImpl.getRouterProvider, devicesComponentImpl.getConnectRepositoryProvider, devicesComponentImpl.imagePreloaderProvider, DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getLogsManagerProvider);
    }

    // Wires the router, Tuya, Zigbee and DSR hub connection screens.
    private void initialize2() {
      // Captures routerInstructionContentHolderProvider from the first stage; this cross-stage
      // read is what fixes initialize before initialize2.
      this.routerInstructionViewModelProvider = RouterInstructionViewModel_Factory.create(routerInstructionContentHolderProvider,
          devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      this.routerPrepareViewModelProvider = RouterPrepareViewModel_Factory.create(DeviceAnalyticsEventMapper_Factory.create(),
          devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      // The router QR code parser comes from
      // DevicesModule_Companion_ProvideRouterQrCodeParserFactory.create(), passed inline so no
      // field keeps it; the ViewModel also gets PermissionRequester from DevicesDependencies.
      this.routerQrCodeViewModelProvider = RouterQrCodeViewModel_Factory.create(DevicesModule_Companion_ProvideRouterQrCodeParserFactory.create(),
          devicesComponentImpl.getPermissionRequesterProvider, devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      // RouterCreateUseCase receives the cached devices repository and the IO dispatcher read from
      // DevicesDependencies.
      this.routerCreateUseCaseProvider = RouterCreateUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider,
          devicesComponentImpl.getIoDispatcherProvider);
      // The create() result is stored in getawayCreateUseCaseProvider and, through the cast, in
      // the local factory; both names refer to one object, which RouterConnectViewModel receives
      // on the next line.
      GetawayCreateUseCase_Factory factory = (GetawayCreateUseCase_Factory) (this.getawayCreateUseCaseProvider = GetawayCreateUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider));
      // Needs both the router and gateway creation use cases from the two lines above, so it must
      // follow them.
      this.routerConnectViewModelProvider = RouterConnectViewModel_Factory.create(routerCreateUseCaseProvider, factory,
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider,
          DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider,
          devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      // RouterFinalViewModel needs no repository; it works from external screens, analytics,
      // router and logs.
      this.routerFinalViewModelProvider = RouterFinalViewModel_Factory.create(devicesComponentImpl.getExternalScreensProvider,
          DeviceAnalyticsEventMapper_Factory.create(), devicesComponentImpl.getAnalyticsEventTrackerProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // WifiListViewModel shares the parent's DoubleCheck WifiScanCache, so whatever the cache
      // holds outlives a single WifiListViewModel and even a single screen child.
      this.wifiListViewModelProvider = WifiListViewModel_Factory.create(devicesComponentImpl.getContextProvider,
          devicesComponentImpl.wifiScanCacheProvider, devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.tuyaWifiValidatorProvider = TuyaWifiValidator_Factory.create(devicesComponentImpl.getResourcesProvider);
      // Passes the parent's WifiRepositoryImpl provider through a raw javax.inject.Provider cast.
      // That provider is a DoubleCheck, so this ViewModel and getWifiRepository() receive the same
      // WifiRepositoryImpl instance; the validator is the one assigned on the line above.
      this.tuyaWifiSsidViewModelProvider = TuyaWifiSsidViewModel_Factory.create((javax.inject.Provider) devicesComponentImpl.wifiRepositoryImplProvider,
          tuyaWifiValidatorProvider, devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.tuyaWifiConnectViewModelProvider = TuyaWifiConnectViewModel_Factory.create(devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // PermissionsScreenNavigator combines Context, PermissionRequester, the parent's cached
      // SsidHolder and Router; it must precede the three ViewModels in this stage that capture it.
      this.permissionsScreenNavigatorProvider = PermissionsScreenNavigator_Factory.create(devicesComponentImpl.getContextProvider,
          devicesComponentImpl.getPermissionRequesterProvider, devicesComponentImpl.ssidHolderProvider,
          devicesComponentImpl.getRouterProvider);
      this.tuyaNearbyDevicesViewModelProvider = TuyaNearbyDevicesViewModel_Factory.create(devicesComponentImpl.getPermissionRequesterProvider,
          permissionsScreenNavigatorProvider, devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.tuyaGeoViewModelProvider = TuyaGeoViewModel_Factory.create(permissionsScreenNavigatorProvider,
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      // ConnectionInfoHolder reads ConnectRepository from DevicesDependencies; its provider is
      // reused in initialize3 by the DaichiDeviceConnect and DoorOpenerConnect ViewModels.
      this.connectionInfoHolderProvider = ConnectionInfoHolder_Factory.create(devicesComponentImpl.getConnectRepositoryProvider,
          devicesComponentImpl.getLogsManagerProvider);
      this.zigbeeDeviceConnectUiResolverProvider = ZigbeeDeviceConnectUiResolver_Factory.create(devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getAnalyticsEventTrackerProvider);
      // ZigbeeConnectUsecase combines the devices, locations and socket-event repositories with
      // FeatureToggle; it is created just before the ViewModel that captures it.
      this.zigbeeConnectUsecaseProvider = ZigbeeConnectUsecase_Factory.create(devicesComponentImpl.devicesRepositoryProvider,
          devicesComponentImpl.getLocationsRepositoryProvider,
          devicesComponentImpl.getSocketEventRepositoryProvider,
          devicesComponentImpl.getFeatureToggleProvider);
      // Argument order follows the factory: holder, resolver, locations, use case, external
      // screens, resources, analytics mapper, tracker, devices repository, feature toggle, router,
      // logs.
      this.zigbeeDeviceConnectViewModelProvider = ZigbeeDeviceConnectViewModel_Factory.create(connectionInfoHolderProvider,
          zigbeeDeviceConnectUiResolverProvider, devicesComponentImpl.getLocationsRepositoryProvider,
          zigbeeConnectUsecaseProvider, devicesComponentImpl.getExternalScreensProvider,
          devicesComponentImpl.getResourcesProvider, DeviceAnalyticsEventMapper_Factory.create(),
          devicesComponentImpl.getAnalyticsEventTrackerProvider,
          devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getFeatureToggleProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The use case provider is assigned to its field inside the argument list; Java evaluates
      // that assignment before calling create(), so the field and the passed argument are the same
      // object.
      this.dsrHubConnectViewModelProvider = DsrHubConnectViewModel_Factory.create(this.dsrHubConnectUseCaseProvider = DsrHubConnectUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider),
          devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getFeatureToggleProvider,
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      // DsrHubConnectionTypeViewModel takes only router and logs.
      this.dsrHubConnectionTypeViewModelProvider = DsrHubConnectionTypeViewModel_Factory.create(devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
      // DsrHubInstructionUseCase combines resources and ConnectRepository; the ViewModel also gets
      // PermissionsScreenNavigator from earlier in this stage and NetworkStatusProvider from
      // DevicesDependencies.
      this.dsrHubInstructionViewModelProvider = DsrHubInstructionViewModel_Factory.create(this.dsrHubInstructionUseCaseProvider = DsrHubInstructionUseCase_Factory.create(devicesComponentImpl.getResourcesProvider,
          devicesComponentImpl.getConnectRepositoryProvider),
          devicesComponentImpl.getLocationsRepositoryProvider,
          devicesComponentImpl.getExternalScreensProvider, permissionsScreenNavigatorProvider,
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getNetworkStatusProvider,
          devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // DsrHubViewModel gets the info use case over the cached devices repository together with
      // AppConfig from DevicesDependencies.
      this.dsrHubViewModelProvider = DsrHubViewModel_Factory.create(this.dsrHubInfoUseCaseProvider = DsrHubInfoUseCase_Factory.create(devicesComponentImpl.devicesRepositoryProvider),
          devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider,
          devicesComponentImpl.getAppConfigProvider, devicesComponentImpl.getRouterProvider,
          devicesComponentImpl.getLogsManagerProvider);
    }

        /**
         * Third stage: DSR access-point and QR screens, the DaichiDeviceConnect flow, device
         * location screens and door-opener control, settings and call screens. It reads
         * connectionInfoHolderProvider set in initialize2 and sets
         * doorOpenerAboutContentHolderProvider for initialize4.
         */
        private void initialize3() {
            // Uses the parent's DoubleCheck dsrHubConfigurationRepositoryProvider, which sits on
            // the Retrofit that the parent builds itself, not on the Retrofit from
            // DevicesDependencies.
            this.dsrHubConnectionUseCaseProvider = DsrHubConnectionUseCase_Factory.create(this.devicesComponentImpl.dsrHubConfigurationRepositoryProvider);
            // The local factory is stored in dsrHostFinderProvider and passed directly on the line
            // after, so both are one object; it wraps the parent's cached NsdManager.
            DsrHostFinder_Factory dsrHostFinderFactory = DsrHostFinder_Factory.create(this.devicesComponentImpl.nsdManagerProvider);
            this.dsrHostFinderProvider = dsrHostFinderFactory;
            // DsrAccessPointConnectionViewModel shares the parent's single WifiConnectionManager
            // with the DaichiDeviceConnect and DaichiNoMyNetworkError ViewModels built below.
            this.dsrAccessPointConnectionViewModelProvider = DsrAccessPointConnectionViewModel_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.dsrHubConnectionUseCaseProvider, this.devicesComponentImpl.wifiConnectionManagerProvider, dsrHostFinderFactory, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // DsrHubParseQrCodeUseCase_Factory.create() takes no inputs and is passed inline;
            // snackbar events come from DevicesDependencies.
            this.dsrHubQrCodeViewModelProvider = DsrHubQrCodeViewModel_Factory.create(this.devicesComponentImpl.getPermissionRequesterProvider, DsrHubParseQrCodeUseCase_Factory.create(), this.devicesComponentImpl.getSnackbarEventsEmitterProvider, this.devicesComponentImpl.getAnalyticsEventTrackerProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.daichiDeviceConnectUiResolverProvider = DaichiDeviceConnectUiResolver_Factory.create(this.devicesComponentImpl.getResourcesProvider);
            // DaichiConnectUseCase pairs the cached devices repository with socket events and is
            // assigned before the ViewModel two lines down that captures it.
            this.daichiConnectUseCaseProvider = DaichiConnectUseCase_Factory.create(this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getSocketEventRepositoryProvider);
            // The widest wiring in this child: the DaichiDeviceConnect ViewModel draws on the
            // shared WifiConnectionManager and BluetoothManager singletons, the cached Daichi and
            // partner-link repositories, the image preloader and the devices repository, plus the
            // resolver and connect use case assigned just above.
            // DaichiEncryptUseCase_Factory.create() is passed inline with no field, and the
            // argument order must match the factory's parameter order.
            this.daichiDeviceConnectViewModelProvider = DaichiDeviceConnectViewModel_Factory.create(this.connectionInfoHolderProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getPermissionRequesterProvider, this.devicesComponentImpl.wifiConnectionManagerProvider, this.devicesComponentImpl.bluetoothManagerProvider, this.daichiDeviceConnectUiResolverProvider, DaichiEncryptUseCase_Factory.create(), this.daichiConnectUseCaseProvider, this.devicesComponentImpl.daichiRepositoryProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.partnerLinkRepositoryProvider, this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.imagePreloaderProvider, this.devicesComponentImpl.getFeatureToggleProvider, this.devicesComponentImpl.getAnalyticsEventTrackerProvider, DeviceAnalyticsEventMapper_Factory.create(), this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.daichiEnterPasswordViewModelProvider = DaichiEnterPasswordViewModel_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.daichiEnterWifiIdViewModelProvider = DaichiEnterWifiIdViewModel_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // Among the Daichi modal pages only this ViewModel receives the WifiConnectionManager
            // singleton; the password and Wi-Fi id pages take resources, router and logs.
            this.daichiNoMyNetworkErrorViewModelProvider = DaichiNoMyNetworkErrorViewModel_Factory.create(this.devicesComponentImpl.wifiConnectionManagerProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // The local factory is stored in the field on the next line and passed to the
            // ViewModel; the content holder receives the IO dispatcher from DevicesDependencies.
            ChooseDeviceLocationContentHolder_Factory chooseDeviceLocationContentHolderFactory = ChooseDeviceLocationContentHolder_Factory.create(this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.getIoDispatcherProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.chooseDeviceLocationContentHolderProvider = chooseDeviceLocationContentHolderFactory;
            this.chooseDeviceLocationViewModelProvider = ChooseDeviceLocationViewModel_Factory.create(chooseDeviceLocationContentHolderFactory, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.locationAppliedViewModelProvider = LocationAppliedViewModel_Factory.create(this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.noDeviceLocationViewModelProvider = NoDeviceLocationViewModel_Factory.create(this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // NoLocationDeviceViewModel combines ConnectRepository from DevicesDependencies with
            // the cached devices repository and locations.
            this.noLocationDeviceViewModelProvider = NoLocationDeviceViewModel_Factory.create(this.devicesComponentImpl.getConnectRepositoryProvider, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.doorOpenerDeviceConnectUiResolverProvider = DoorOpenerDeviceConnectUiResolver_Factory.create(this.devicesComponentImpl.getResourcesProvider);
            // Door-opener connection uses the parent's cached door-opener repository and the
            // uncached UpdatePushTokenAtLandedexUseCase provider, which reads that same cached
            // repository.
            this.doorOpenerConnectViewModelProvider = DoorOpenerConnectViewModel_Factory.create(this.connectionInfoHolderProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getResourcesProvider, this.doorOpenerDeviceConnectUiResolverProvider, this.devicesComponentImpl.getPermissionRequesterProvider, this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.doorOpenerRepositoryProvider, this.devicesComponentImpl.updatePushTokenAtLandedexUseCaseProvider, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.doorOpenerEnterPasswordViewModelProvider = DoorOpenerEnterPasswordViewModel_Factory.create(this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // The control content holder gets the parent's shared data CoroutineScope, the same
            // DoubleCheck scope used by the image preloader, the current-location holder and the
            // settings holder below.
            DoorOpenerControlContentHolder_Factory doorOpenerControlContentHolderFactory = DoorOpenerControlContentHolder_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getDeviceNotificationsContentHolderProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getSocketEventRepositoryProvider, this.devicesComponentImpl.getFeatureToggleProvider, this.devicesComponentImpl.dataScopeProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.doorOpenerControlContentHolderProvider = doorOpenerControlContentHolderFactory;
            this.doorOpenerControlViewModelProvider = DoorOpenerControlViewModel_Factory.create(doorOpenerControlContentHolderFactory, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // The incoming-call ViewModel combines the cached call repository and ringtone player
            // with doorOpenerCallControllerProvider, which, unlike the two providers beside it, is
            // not wrapped in DoubleCheck.
            this.doorOpenerIncomingTelecomCallViewModelProvider = DoorOpenerIncomingTelecomCallViewModel_Factory.create(this.devicesComponentImpl.doorOpenerCallRepositoryProvider, this.devicesComponentImpl.doorOpenerCallControllerProvider, this.devicesComponentImpl.provideRingtonePlayerProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // DoorOpenerPermissionsViewModel reads FeaturesPreferencesStore from
            // DevicesDependencies through the parent adapter.
            this.doorOpenerPermissionsViewModelProvider = DoorOpenerPermissionsViewModel_Factory.create(this.devicesComponentImpl.getFeaturesPreferencesStoreProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // The settings holder gets rooms, locations, snackbar events, the devices repository
            // and the shared data scope; the local factory is stored in the field and passed to
            // the ViewModel, as one object.
            DoorOpenerSettingsContentHolder_Factory doorOpenerSettingsContentHolderFactory = DoorOpenerSettingsContentHolder_Factory.create(this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getExternalScreensProvider, this.devicesComponentImpl.getLocationsRepositoryProvider, this.devicesComponentImpl.getRoomsRepositoryProvider, this.devicesComponentImpl.getSnackbarEventsEmitterProvider, this.devicesComponentImpl.devicesRepositoryProvider, this.devicesComponentImpl.dataScopeProvider, this.devicesComponentImpl.getLogsManagerProvider);
            this.doorOpenerSettingsContentHolderProvider = doorOpenerSettingsContentHolderFactory;
            this.doorOpenerSettingsViewModelProvider = DoorOpenerSettingsViewModel_Factory.create(doorOpenerSettingsContentHolderFactory, this.devicesComponentImpl.getRouterProvider, this.devicesComponentImpl.getLogsManagerProvider);
            // Assigned at the end of this stage because initialize4 begins by capturing it for
            // DoorOpenerAboutViewModel.
            this.doorOpenerAboutContentHolderProvider = DoorOpenerAboutContentHolder_Factory.create(this.devicesComponentImpl.getResourcesProvider, this.devicesComponentImpl.getLogsManagerProvider);
        }

    /**
     * The inject overloads forward to private helpers named after the fragment; each helper
     * decides which members are set.
     */
    @Override
    public void inject(DeviceSettingsFragment fragment) {
      injectDeviceSettingsFragment(fragment);
    }

    @Override
    public void inject(DeviceSensorFragment fragment) {
      injectDeviceSensorFragment(fragment);
    }

    @Override
    public void inject(TemperatureHumidityPressureFragment fragment) {
      injectTemperatureHumidityPressureFragment(fragment);
    }

    @Override
    public void inject(ConditionerFragment fragment) {
      injectConditionerFragment(fragment);
    }

    @Override
    public void inject(DaichiEnterPasswordFragment fragment) {
      injectDaichiEnterPasswordFragment(fragment);
    }

    @Override
    public void inject(DsrAccessPointConnectionFragment fragment) {
      injectDsrAccessPointConnectionFragment(fragment);
    }

    @Override
    public void inject(ChooseDevicesTypeFragment fragment) {
      injectChooseDevicesTypeFragment(fragment);
    }

    /**
     * DeviceFragment's helper sets a fragment factory in addition to the ViewModel factory and
     * logs manager.
     */
    @Override
    public void inject(DeviceFragment fragment) {
      injectDeviceFragment(fragment);
    }

    @Override
    public void inject(RouterFinalFragment fragment) {
      injectRouterFinalFragment(fragment);
    }

    @Override
    public void inject(SmartPlugDeviceFragment fragment) {
      injectSmartPlugDeviceFragment(fragment);
    }

    @Override
    public void inject(DeviceOfflineFragment fragment) {
      injectDeviceOfflineFragment(fragment);
    }

    @Override
    public void inject(CurrentLocationDevicesFragment fragment) {
      injectCurrentLocationDevicesFragment(fragment);
    }

    @Override
    public void inject(RouterInstructionFragment fragment) {
      injectRouterInstructionFragment(fragment);
    }

    @Override
    public void inject(DeviceRoomsFragment fragment) {
      injectDeviceRoomsFragment(fragment);
    }

    @Override
    public void inject(DsrHubFragment fragment) {
      injectDsrHubFragment(fragment);
    }

    @Override
    public void inject(TuyaWifiConnectFragment fragment) {
      injectTuyaWifiConnectFragment(fragment);
    }

    @Override
    public void inject(DaichiDeviceConnectFragment fragment) {
      injectDaichiDeviceConnectFragment(fragment);
    }

    @Override
    public void inject(RouterFragment fragment) {
      injectRouterFragment(fragment);
    }

    @Override
    public void inject(CalibrationFragment fragment) {
      injectCalibrationFragment(fragment);
    }

    @Override
    public void inject(ChooseDeviceCategoryWithPartnerFragment fragment) {
      injectChooseDeviceCategoryWithPartnerFragment(fragment);
    }

    @Override
    public void inject(RouterConnectFragment fragment) {
      injectRouterConnectFragment(fragment);
    }

    @Override
    public void inject(ThermoheadControlFragment fragment) {
      injectThermoheadControlFragment(fragment);
    }

    @Override
    public void inject(ChooseDeviceCategoryFragment fragment) {
      injectChooseDeviceCategoryFragment(fragment);
    }

    @Override
    public void inject(TuyaGeoFragment fragment) {
      injectTuyaGeoFragment(fragment);
    }

    @Override
    public void inject(RouterQrCodeFragment fragment) {
      injectRouterQrCodeFragment(fragment);
    }

    @Override
    public void inject(TuyaWifiSsidFragment fragment) {
      injectTuyaWifiSsidFragment(fragment);
    }

    @Override
    public void inject(DsrHubQrCodeFragment fragment) {
      injectDsrHubQrCodeFragment(fragment);
    }

    @Override
    public void inject(DsrHubInstructionFragment fragment) {
      injectDsrHubInstructionFragment(fragment);
    }

    /**
     * WifiListFragment's helper uses the bottom-sheet base injector instead of the fragment one.
     */
    @Override
    public void inject(WifiListFragment fragment) {
      injectWifiListFragment(fragment);
    }

    @Override
    public void inject(ZigbeeDeviceConnectFragment fragment) {
      injectZigbeeDeviceConnectFragment(fragment);
    }

    @Override
    public void inject(DsrHubConnectFragment fragment) {
      injectDsrHubConnectFragment(fragment);
    }

    @Override
    public void inject(TuyaNearbyDevicesFragment fragment) {
      injectTuyaNearbyDevicesFragment(fragment);
    }

    @Override
    public void inject(RouterPrepareFragment fragment) {
      injectRouterPrepareFragment(fragment);
    }

    @Override
    public void inject(DsrHubConnectionTypeFragment fragment) {
      injectDsrHubConnectionTypeFragment(fragment);
    }

    @Override
    public void inject(LampControlFragment fragment) {
      injectLampControlFragment(fragment);
    }

    /**
     * Last stage: it captures doorOpenerAboutContentHolderProvider from initialize3 and
     * deviceOfflineUiMapperProvider from initialize, so it must run after both.
     */
    private void initialize4() {
      this.doorOpenerAboutViewModelProvider = DoorOpenerAboutViewModel_Factory.create(doorOpenerAboutContentHolderProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // DoorOpenerVolumeSettingsViewModel reads and writes through the cached devices repository,
      // the same instance the control and settings holders use.
      this.doorOpenerVolumeSettingsViewModelProvider = DoorOpenerVolumeSettingsViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.selectModeViewModelProvider = SelectModeViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // HumidifierControlAnalyticsEventsMapper_Factory.create() is passed inline; no field keeps
      // it.
      this.humidifierControlViewModelProvider = HumidifierControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, HumidifierControlAnalyticsEventsMapper_Factory.create(), devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // DeviceSettingsInfoMapper_Factory.create() is passed inline; the clipboard handler comes
      // from DevicesDependencies through the parent adapter.
      this.deviceSettingsInfoViewModelProvider = DeviceSettingsInfoViewModel_Factory.create(devicesComponentImpl.getResourcesProvider, DeviceSettingsInfoMapper_Factory.create(), devicesComponentImpl.getFeatureToggleProvider, devicesComponentImpl.getCopyToClipboardHandlerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.removeTimerViewModelProvider = RemoveTimerViewModel_Factory.create(devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.readQrCodeViewModelProvider = ReadQrCodeViewModel_Factory.create(devicesComponentImpl.getPermissionRequesterProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getAnalyticsEventTrackerProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The initial-sync use case and the navigator on the next line are built right before
      // ExternalDeviceBindingViewModel, which captures both; the use case combines the cached
      // partner-link repository with locations.
      this.initialSyncExternalDevicesUseCaseProvider = InitialSyncExternalDevicesUseCase_Factory.create(devicesComponentImpl.partnerLinkRepositoryProvider, devicesComponentImpl.getLocationsRepositoryProvider);
      this.initialSyncPartnerDevicesNavigatorProvider = InitialSyncPartnerDevicesNavigator_Factory.create(devicesComponentImpl.getRouterProvider);
      // ExternalDeviceBindingViewModel also gets the parent's cached integration repository and
      // the cached PartnerContentHolder.
      this.externalDeviceBindingViewModelProvider = ExternalDeviceBindingViewModel_Factory.create(devicesComponentImpl.integrationRepositoryProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.partnerContentHolderProvider, initialSyncExternalDevicesUseCaseProvider, initialSyncPartnerDevicesNavigatorProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // AboutPartnerViewModel uses the additional-sync use case and navigator kept in the parent
      // instead of the initial-sync ones above, and shares the cached PartnerContentHolder with
      // the binding, sync-result and unbind ViewModels.
      this.aboutPartnerViewModelProvider = AboutPartnerViewModel_Factory.create(devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.getImageLoaderProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.additionalSyncExternalDevicesUseCaseProvider, devicesComponentImpl.additionalSyncPartnerDevicesNavigatorProvider, devicesComponentImpl.partnerContentHolderProvider, devicesComponentImpl.getAppConfigProvider, devicesComponentImpl.externalAppLinkNavigatorProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // PartnerLinkSyncResultUiFactory_Factory.create() is passed inline; the external app link
      // navigator comes from the parent and is not cached.
      this.partnerLinkSyncResultViewModelProvider = PartnerLinkSyncResultViewModel_Factory.create(PartnerLinkSyncResultUiFactory_Factory.create(), devicesComponentImpl.externalAppLinkNavigatorProvider, devicesComponentImpl.partnerContentHolderProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // ExternalDeviceSelectRoomViewModel reads both the cached devices repository and the cached
      // partner-link repository along with rooms and locations.
      this.externalDeviceSelectRoomViewModelProvider = ExternalDeviceSelectRoomViewModel_Factory.create(devicesComponentImpl.getRoomsRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getImageLoaderProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.partnerLinkRepositoryProvider, devicesComponentImpl.getAppConfigProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The unbind ViewModel is the one screen here that receives ToastEventsEmitter through the
      // parent adapter.
      this.externalDeviceUnbindAccountViewModelProvider = ExternalDeviceUnbindAccountViewModel_Factory.create(devicesComponentImpl.getResourcesProvider, devicesComponentImpl.partnerLinkRepositoryProvider, devicesComponentImpl.partnerContentHolderProvider, devicesComponentImpl.getLocationsRepositoryProvider, devicesComponentImpl.getToastEventsEmitterProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // VacuumCleanerViewModel reuses deviceOfflineUiMapperProvider from the first stage.
      this.vacuumCleanerViewModelProvider = VacuumCleanerViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, deviceOfflineUiMapperProvider, devicesComponentImpl.getExternalScreensProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      // The kettle and SpiHumidifier ViewModels take the same small set: cached devices
      // repository, resources, external state refresh, router and logs.
      this.kettleControlViewModelProvider = KettleControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
      this.spiHumidifierControlViewModelProvider = SpiHumidifierControlViewModel_Factory.create(devicesComponentImpl.devicesRepositoryProvider, devicesComponentImpl.getResourcesProvider, devicesComponentImpl.externalDeviceStateRefreshUseCaseProvider, devicesComponentImpl.getRouterProvider, devicesComponentImpl.getLogsManagerProvider);
    }

    @Override
    public void inject(DaichiEnterWifiIdFragment fragment) {
      injectDaichiEnterWifiIdFragment(fragment);
    }

    @Override
    public void inject(DaichiNoMyNetworkErrorFragment fragment) {
      injectDaichiNoMyNetworkErrorFragment(fragment);
    }

    @Override
    public void inject(ChooseDeviceLocationFragment fragment) {
      injectChooseDeviceLocationFragment(fragment);
    }

    @Override
    public void inject(LocationAppliedFragment fragment) {
      injectLocationAppliedFragment(fragment);
    }

    @Override
    public void inject(NoDeviceLocationFragment fragment) {
      injectNoDeviceLocationFragment(fragment);
    }

    @Override
    public void inject(NoLocationDeviceFragment fragment) {
      injectNoLocationDeviceFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerConnectFragment fragment) {
      injectDoorOpenerConnectFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerEnterPasswordFragment fragment) {
      injectDoorOpenerEnterPasswordFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerControlFragment fragment) {
      injectDoorOpenerControlFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerIncomingTelecomCallFragment fragment) {
      injectDoorOpenerIncomingTelecomCallFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerPermissionsFragment fragment) {
      injectDoorOpenerPermissionsFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerSettingsFragment fragment) {
      injectDoorOpenerSettingsFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerAboutFragment fragment) {
      injectDoorOpenerAboutFragment(fragment);
    }

    @Override
    public void inject(DoorOpenerVolumeSettingsFragment fragment) {
      injectDoorOpenerVolumeSettingsFragment(fragment);
    }

    @Override
    public void inject(SelectModeFragment fragment) {
      injectSelectModeFragment(fragment);
    }

    @Override
    public void inject(HumidifierControlFragment fragment) {
      injectHumidifierControlFragment(fragment);
    }

    @Override
    public void inject(DeviceSettingsInfoFragment fragment) {
      injectDeviceSettingsInfoFragment(fragment);
    }

    @Override
    public void inject(RemoveTimerFragment fragment) {
      injectRemoveTimerFragment(fragment);
    }

    @Override
    public void inject(ReadQrCodeFragment fragment) {
      injectReadQrCodeFragment(fragment);
    }

    @Override
    public void inject(ExternalDeviceBindingFragment fragment) {
      injectExternalDeviceBindingFragment(fragment);
    }

    @Override
    public void inject(AboutPartnerFragment fragment) {
      injectAboutPartnerFragment(fragment);
    }

    @Override
    public void inject(PartnerLinkSyncResultFragment fragment) {
      injectPartnerLinkSyncResultFragment(fragment);
    }

    @Override
    public void inject(ExternalDeviceSelectRoomFragment fragment) {
      injectExternalDeviceSelectRoomFragment(fragment);
    }

    @Override
    public void inject(ExternalDeviceUnbindAccountFragment fragment) {
      injectExternalDeviceUnbindAccountFragment(fragment);
    }

    @Override
    public void inject(VacuumCleanerFragment fragment) {
      injectVacuumCleanerFragment(fragment);
    }

    @Override
    public void inject(KettleControlFragment fragment) {
      injectKettleControlFragment(fragment);
    }

    @Override
    public void inject(SpiHumidifierControlFragment fragment) {
      injectSpiHumidifierControlFragment(fragment);
    }

    /**
     * The injection helpers set the ViewModel factory first and the LogsManager second.
     * LogsManager is read from DevicesDependencies at each injection and checked with
     * checkNotNullFromComponent, so a null throws NullPointerException during injection.
     */
    private SmartPlugDeviceFragment injectSmartPlugDeviceFragment(
        SmartPlugDeviceFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSmartPlugDeviceViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ChooseDeviceCategoryFragment injectChooseDeviceCategoryFragment(
        ChooseDeviceCategoryFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfChooseDeviceCategoryViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private TemperatureHumidityPressureFragment injectTemperatureHumidityPressureFragment(
        TemperatureHumidityPressureFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTemperatureHumidityPressureViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The fragment factory is built per injection and holds the cached devices repository.
     */
    private DeviceFragment injectDeviceFragment(DeviceFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      DeviceFragment_MembersInjector.injectFragmentFactory(instance, deviceInfoFragmentFactory());
      return instance;
    }

    private CurrentLocationDevicesFragment injectCurrentLocationDevicesFragment(
        CurrentLocationDevicesFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCurrentLocationDevicesViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceSensorFragment injectDeviceSensorFragment(DeviceSensorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceSensorViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private RouterFragment injectRouterFragment(RouterFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * LampControlFragment also gets FeatureToggle straight from DevicesDependencies, null-checked
     * at injection.
     */
    private LampControlFragment injectLampControlFragment(LampControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfLampControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      LampControlFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getFeatureToggle()));
      return instance;
    }

    private ConditionerFragment injectConditionerFragment(ConditionerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfConditionerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceOfflineFragment injectDeviceOfflineFragment(DeviceOfflineFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceOfflineViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceSettingsFragment injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceRoomsFragment injectDeviceRoomsFragment(DeviceRoomsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceRoomsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ChooseDeviceCategoryWithPartnerFragment injectChooseDeviceCategoryWithPartnerFragment(
        ChooseDeviceCategoryWithPartnerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfChooseDeviceCategoryWithPartnerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ChooseDevicesTypeFragment injectChooseDevicesTypeFragment(
        ChooseDevicesTypeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfChooseDevicesTypeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ThermoheadControlFragment injectThermoheadControlFragment(
        ThermoheadControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfThermoheadControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private CalibrationFragment injectCalibrationFragment(CalibrationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCalibrationViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * The router instruction, prepare, connect and final fragments also receive ImageLoader from
     * DevicesDependencies, null-checked at injection.
     */
    private RouterInstructionFragment injectRouterInstructionFragment(
        RouterInstructionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterInstructionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      RouterInstructionFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private RouterPrepareFragment injectRouterPrepareFragment(RouterPrepareFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterPrepareViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      RouterPrepareFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private RouterQrCodeFragment injectRouterQrCodeFragment(RouterQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterQrCodeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private RouterConnectFragment injectRouterConnectFragment(RouterConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      RouterConnectFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private RouterFinalFragment injectRouterFinalFragment(RouterFinalFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRouterFinalViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      RouterFinalFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    /**
     * The bottom-sheet injector sets the same two members, view model factory and logs manager, as
     * the fragment injector does elsewhere.
     */
    private WifiListFragment injectWifiListFragment(WifiListFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfWifiListViewModel());
      BaseBottomSheetDialogFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private TuyaWifiSsidFragment injectTuyaWifiSsidFragment(TuyaWifiSsidFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTuyaWifiSsidViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private TuyaWifiConnectFragment injectTuyaWifiConnectFragment(TuyaWifiConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTuyaWifiConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ChooseDeviceLocationFragment injectChooseDeviceLocationFragment(
        ChooseDeviceLocationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfChooseDeviceLocationViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private LocationAppliedFragment injectLocationAppliedFragment(
        LocationAppliedFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfLocationAppliedViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private NoDeviceLocationFragment injectNoDeviceLocationFragment(
        NoDeviceLocationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfNoDeviceLocationViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private NoLocationDeviceFragment injectNoLocationDeviceFragment(
        NoLocationDeviceFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfNoLocationDeviceViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      NoLocationDeviceFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    /**
     * DoorOpenerConnectFragment takes ImageLoader and a Bluetooth manager in addition to the
     * common members.
     */
    private DoorOpenerConnectFragment injectDoorOpenerConnectFragment(
        DoorOpenerConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      DoorOpenerConnectFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      // This is the parent's DoubleCheck BluetoothManagerApi, a different binding from the
      // BluetoothManager given to the DaichiDeviceConnect ViewModel; every door-opener connect
      // fragment injected from the same parent gets this one instance.
      DoorOpenerConnectFragment_MembersInjector.injectBluetoothManager(instance, devicesComponentImpl.bluetoothConnectManagerProvider.get());
      return instance;
    }

    private DoorOpenerEnterPasswordFragment injectDoorOpenerEnterPasswordFragment(
        DoorOpenerEnterPasswordFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerEnterPasswordViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DoorOpenerControlFragment injectDoorOpenerControlFragment(
        DoorOpenerControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DoorOpenerIncomingTelecomCallFragment injectDoorOpenerIncomingTelecomCallFragment(
        DoorOpenerIncomingTelecomCallFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerIncomingTelecomCallViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DoorOpenerPermissionsFragment injectDoorOpenerPermissionsFragment(
        DoorOpenerPermissionsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerPermissionsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      // PermissionRequester is read directly from DevicesDependencies, the same source the
      // ViewModels reach through getPermissionRequesterProvider.
      DoorOpenerPermissionsFragment_MembersInjector.injectPermissionRequester(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getPermissionRequester()));
      return instance;
    }

    private DoorOpenerSettingsFragment injectDoorOpenerSettingsFragment(
        DoorOpenerSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DoorOpenerAboutFragment injectDoorOpenerAboutFragment(
        DoorOpenerAboutFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerAboutViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DoorOpenerVolumeSettingsFragment injectDoorOpenerVolumeSettingsFragment(
        DoorOpenerVolumeSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDoorOpenerVolumeSettingsViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private SelectModeFragment injectSelectModeFragment(SelectModeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSelectModeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private HumidifierControlFragment injectHumidifierControlFragment(
        HumidifierControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfHumidifierControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DeviceSettingsInfoFragment injectDeviceSettingsInfoFragment(
        DeviceSettingsInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDeviceSettingsInfoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private RemoveTimerFragment injectRemoveTimerFragment(RemoveTimerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfRemoveTimerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ReadQrCodeFragment injectReadQrCodeFragment(ReadQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReadQrCodeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ExternalDeviceBindingFragment injectExternalDeviceBindingFragment(
        ExternalDeviceBindingFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfExternalDeviceBindingViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    /**
     * AboutPartnerFragment also gets ImageLoader from DevicesDependencies.
     */
    private AboutPartnerFragment injectAboutPartnerFragment(AboutPartnerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAboutPartnerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      AboutPartnerFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private TuyaNearbyDevicesFragment injectTuyaNearbyDevicesFragment(
        TuyaNearbyDevicesFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTuyaNearbyDevicesViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private TuyaGeoFragment injectTuyaGeoFragment(TuyaGeoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfTuyaGeoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ZigbeeDeviceConnectFragment injectZigbeeDeviceConnectFragment(
        ZigbeeDeviceConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfZigbeeDeviceConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      ZigbeeDeviceConnectFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private DsrHubConnectFragment injectDsrHubConnectFragment(DsrHubConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DsrHubConnectionTypeFragment injectDsrHubConnectionTypeFragment(
        DsrHubConnectionTypeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubConnectionTypeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DsrHubInstructionFragment injectDsrHubInstructionFragment(
        DsrHubInstructionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubInstructionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      DsrHubInstructionFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    /**
     * DsrHubFragment also gets ImageLoader from DevicesDependencies.
     */
    private DsrHubFragment injectDsrHubFragment(DsrHubFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      DsrHubFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private DsrAccessPointConnectionFragment injectDsrAccessPointConnectionFragment(
        DsrAccessPointConnectionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrAccessPointConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DsrHubQrCodeFragment injectDsrHubQrCodeFragment(DsrHubQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDsrHubQrCodeViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DaichiDeviceConnectFragment injectDaichiDeviceConnectFragment(
        DaichiDeviceConnectFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDaichiDeviceConnectViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      DaichiDeviceConnectFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getImageLoader()));
      return instance;
    }

    private DaichiEnterPasswordFragment injectDaichiEnterPasswordFragment(
        DaichiEnterPasswordFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDaichiEnterPasswordViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DaichiEnterWifiIdFragment injectDaichiEnterWifiIdFragment(
        DaichiEnterWifiIdFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDaichiEnterWifiIdViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private DaichiNoMyNetworkErrorFragment injectDaichiNoMyNetworkErrorFragment(
        DaichiNoMyNetworkErrorFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfDaichiNoMyNetworkErrorViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private PartnerLinkSyncResultFragment injectPartnerLinkSyncResultFragment(
        PartnerLinkSyncResultFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfPartnerLinkSyncResultViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ExternalDeviceSelectRoomFragment injectExternalDeviceSelectRoomFragment(
        ExternalDeviceSelectRoomFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfExternalDeviceSelectRoomViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private ExternalDeviceUnbindAccountFragment injectExternalDeviceUnbindAccountFragment(
        ExternalDeviceUnbindAccountFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfExternalDeviceUnbindAccountViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private VacuumCleanerFragment injectVacuumCleanerFragment(VacuumCleanerFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfVacuumCleanerViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private KettleControlFragment injectKettleControlFragment(KettleControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfKettleControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    private SpiHumidifierControlFragment injectSpiHumidifierControlFragment(
        SpiHumidifierControlFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfSpiHumidifierControlViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(devicesComponentImpl.devicesDependencies.getLogsManager()));
      return instance;
    }

    @Override
    public void inject(RoomDevicesFragment roomDevicesFragment) {
    }
}

  /**
   * Root graph created by Builder.build(). It owns the feature's DoubleCheck singletons:
   * repositories, REST services, the DSR Retrofit stack, Android system services, Bluetooth and
   * Wi-Fi managers, shared content holders and the data CoroutineScope. Outside inputs arrive only
   * through devicesDependencies and the Get*Provider adapters, and the nested children read its
   * private fields directly through their devicesComponentImpl reference.
   */
  private static final class DevicesComponentImpl extends DevicesComponent {
    private final DevicesComponentImpl devicesComponentImpl = this;

    /**
     * The single source of outside objects; kept for methods that call DevicesDependencies
     * directly instead of going through an adapter provider.
     */
    private final DevicesDependencies devicesDependencies;

    private Provider<DeviceDao> getDeviceDaoProvider;

    private Provider<DeviceCategoryDao> getDeviceCategoryDaoProvider;

    /**
     * Retrofit supplied by DevicesDependencies; it feeds DeviceRest, DoorOpenerLandedexRest and
     * IntegrationRest. It is separate from retrofitProvider, which this component builds for DSR
     * hub configuration.
     */
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<DeviceRest> deviceRestProvider;

    private Provider<AppConfig> getAppConfigProvider;

    private Provider<DoorOpenerLandedexRest> doorOpenerRestProvider;

    private Provider<RoomsRepository> getRoomsRepositoryProvider;

    private Provider<LocationsRepository> getLocationsRepositoryProvider;

    private Provider<ResourcesProvider> getResourcesProvider;

    private Provider<SocketEventRepository> getSocketEventRepositoryProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<AppConfigRest> getAppConfigRestProvider;

    /**
     * Raw factory for the repository; only devicesRepositoryProvider reads it, so consumers never
     * bypass the DoubleCheck wrapper.
     */
    private Provider<DevicesRepositoryImpl> devicesRepositoryImplProvider;

    /**
     * The cached devices repository shared by nearly all screen ViewModels, several use cases, the
     * image preloader and getDevicesRepository().
     */
    private Provider<DevicesRepository> devicesRepositoryProvider;

    private Provider<Context> getContextProvider;

    private Provider<RingtonePlayer> provideRingtonePlayerProvider;

    private Provider<DoorOpenerRepository> doorOpenerRepositoryProvider;

    private Provider<IntegrationRest> integrationRestProvider;

    private Provider<FirmwareDao> getFirmwareDaoProvider;

    private Provider<DefaultIntegrationRepository> defaultIntegrationRepositoryProvider;

    private Provider<IntegrationRepository> integrationRepositoryProvider;

    /**
     * One CoroutineScope per component, shared by the image preloader, the current-location holder
     * and the door-opener control and settings holders.
     */
    private Provider<CoroutineScope> dataScopeProvider;

    private Provider<ConnectionInfoProvider> getConnectionInfoProvider;

    private Provider<AuthenticationRepository> getAuthenticationRepositoryProvider;

    /**
     * Gson for LampControlViewModel and BluetoothManagerImpl; it is a separate singleton from
     * dsrGsonProvider, so changes to one configuration do not reach the other.
     */
    private Provider<Gson> gsonProvider;

    /**
     * OkHttpClient built from Context and AppConfig; it feeds only the DSR Retrofit.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<DeviceImagePreloaderImpl> deviceImagePreloaderImplProvider;

    private Provider<DeviceImagePreloader> imagePreloaderProvider;

    private Provider<PermissionRequester> getPermissionRequesterProvider;

    private Provider<Router> getRouterProvider;

    private Provider<DsrHubConfigurationRest> dsrHubConfigurationRestProvider;

    /**
     * Gson used only by the DSR Retrofit.
     */
    private Provider<Gson> dsrGsonProvider;

    private Provider<DsrHubConfigurationRepositoryImpl> dsrHubConfigurationRepositoryImplProvider;

    private Provider<DsrHubConfigurationRepository> dsrHubConfigurationRepositoryProvider;

    private Provider<ConnectivityManager> connectivityManagerProvider;

    private Provider<WifiManager> wifiManagerProvider;

    private Provider<NsdManager> nsdManagerProvider;

    private Provider<BluetoothManagerImpl> bluetoothManagerImplProvider;

    private Provider<BluetoothManager> bluetoothManagerProvider;

    private Provider<WifiConnectionManagerImpl> wifiConnectionManagerImplProvider;

    private Provider<WifiConnectionManager> wifiConnectionManagerProvider;

    /**
     * Exposed through getWifiRepository() and, by raw cast, to TuyaWifiSsidViewModel; both receive
     * the same instance.
     */
    private Provider<WifiRepositoryImpl> wifiRepositoryImplProvider;

    /**
     * Cached per component, so WifiListViewModel instances from different screen children share
     * one cache.
     */
    private Provider<WifiScanCache> wifiScanCacheProvider;

    /**
     * Cached per component and read by PermissionsScreenNavigator.
     */
    private Provider<SsidHolder> ssidHolderProvider;

    private Provider<EnabledPartnersDao> getPartnersDaoProvider;

    private Provider<PartnersRemoteDataSourceImpl> partnersRemoteDataSourceImplProvider;

    private Provider<PartnersRemoteDataSource> partnersRemoteDataSourceProvider;

    private Provider<ExternalAppLinkNavigator> externalAppLinkNavigatorProvider;

    private Provider<PartnerLinkRepositoryImpl> partnerLinkRepositoryImplProvider;

    private Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

    private Provider<PartnerListUiFactory> partnerListUiFactoryProvider;

    /**
     * Not wrapped in DoubleCheck; read by CurrentLocationDevicesViewModel in the screen child and
     * by the ClimateDevicesContentHolder factory.
     */
    private Provider<CurrentLocationDevicesContentHolder> currentLocationDevicesContentHolderProvider;

    private Provider<ClimateDevicesContentHolder> climateDevicesContentHolderProvider;

    private Provider<PartnerListContentHolder> partnerListContentHolderProvider;

    /**
     * Cached per component and shared by the partner list holder and the binding, about-partner,
     * sync-result and unbind ViewModels.
     */
    private Provider<PartnerContentHolder> partnerContentHolderProvider;

    private Provider<DaichiRepositoryImpl> daichiRepositoryImplProvider;

    /**
     * Retrofit built in initialize3 for DSR hub configuration only; see the RetrofitFactory call
     * for its inputs.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<DaichiRepository> daichiRepositoryProvider;

    private Provider<ExternalDeviceStateRefreshUseCase> externalDeviceStateRefreshUseCaseProvider;

    /**
     * Provider of the call controller for the incoming-call ViewModel; not wrapped in DoubleCheck,
     * and separate from getCallController(), which calls the module's static method on its own.
     */
    private Provider<TelecomCallStateController> doorOpenerCallControllerProvider;

    private Provider<NetworkStatusProvider> getNetworkStatusProvider;

    private Provider<RestExceptionHandler> getRestExceptionHandlerProvider;

    private Provider<UpdatePushTokenAtLandedexUseCase> updatePushTokenAtLandedexUseCaseProvider;

    private Provider<SnackbarEventsEmitter> getSnackbarEventsEmitterProvider;

    private Provider<ToastEventsEmitter> getToastEventsEmitterProvider;

    private Provider<LogsManager> getLogsManagerProvider;

    private Provider<ConnectRepository> getConnectRepositoryProvider;

    private Provider<PushRepository> getPushRepositoryProvider;

    private Provider<AdditionalSyncPartnerDevicesNavigator> additionalSyncPartnerDevicesNavigatorProvider;

    private Provider<SyncPartnersUseCase> syncPartnersUseCaseProvider;

    private Provider<AdditionalSyncExternalDevicesUseCase> additionalSyncExternalDevicesUseCaseProvider;

    private Provider<GetLinkedPartnersUseCase> getLinkedPartnersUseCaseProvider;

    private Provider<SyncCurrentLocationUseCase> getSyncCurrentLocationUseCaseProvider;

    private Provider<ChangeCurrentLocationUseCase> changeCurrentLocationUseCaseProvider;

    private Provider<BluetoothConnectManagerImpl> bluetoothConnectManagerImplProvider;

    /**
     * Cached BluetoothManagerApi given to DoorOpenerConnectFragment.
     */
    private Provider<BluetoothManagerApi> bluetoothConnectManagerProvider;

    private Provider<DoorOpenerCallRepositoryImpl> doorOpenerCallRepositoryImplProvider;

    private Provider<CameraScreenManager> getCameraScreenManagerProvider;

    private Provider<CamerasRepository> getCamerasRepositoryProvider;

    /**
     * Cached call repository shared by the service controller, the incoming-call ViewModel and
     * getDoorOpenerCallRepository().
     */
    private Provider<DoorOpenerCallRepository> doorOpenerCallRepositoryProvider;

    private Provider<DeviceNotificationsContentHolder> getDeviceNotificationsContentHolderProvider;

    private Provider<DevicePreviewUiMapper> devicePreviewUiMapperProvider;

    private Provider<CopyToClipboardHandler> getCopyToClipboardHandlerProvider;

    /**
     * ExternalScreens type nested in DevicesDependencies; many screen ViewModels and holders
     * receive it.
     */
    private Provider<DevicesDependencies.ExternalScreens> getExternalScreensProvider;

    private Provider<CoroutineDispatcher> getIoDispatcherProvider;

    private Provider<AnalyticsEventTracker> getAnalyticsEventTrackerProvider;

    private Provider<GetRemoteMessages> getGetRemoteMessagesProvider;

    private Provider<ImageLoader> getImageLoaderProvider;

    private Provider<ImagePrefetcher<String, InputStream>> getImagePrefetcherProvider;

    /**
     * Runs the four initialize stages in order. Later stages read fields earlier ones assign, for
     * example gsonProvider from initialize2 is captured by BluetoothManagerImpl_Factory in
     * initialize4, and wifiConnectionManagerImplProvider from initialize3 is wrapped in
     * initialize4.
     */
    private DevicesComponentImpl(DevicesDependencies devicesDependenciesParam) {
      // Stored before the stages so that methods calling devicesDependencies directly work once
      // construction finishes.
      this.devicesDependencies = devicesDependenciesParam;
      initialize(devicesDependenciesParam);
      initialize2(devicesDependenciesParam);
      initialize3(devicesDependenciesParam);
      initialize4(devicesDependenciesParam);

    }

    /**
     * Calls the module's static method with a null-checked Context on every call. The component
     * caches nothing here; whether each call yields a new manager rests with that method.
     */
    private TelecomCallNotificationManager telecomCallNotificationManager() {
      return DevicesModule_Companion_CallNotificationManagerFactory.callNotificationManager(Preconditions.checkNotNullFromComponent(devicesDependencies.getContext()));
    }

    /**
     * Same pattern as the notification manager: a null-checked Context and a static module call
     * per invocation, with no caching in the component.
     */
    private CallManager callManager() {
      return DevicesModule_Companion_CallManagerFactory.callManager(Preconditions.checkNotNullFromComponent(devicesDependencies.getContext()));
    }

    /**
     * First stage: adapters and the REST, repository and scope singletons the later stages build
     * on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DevicesDependencies devicesDependenciesParam) {
      // Adapters come first because the factories below capture them.
      this.getDeviceDaoProvider = new GetDeviceDaoProvider(devicesDependenciesParam);
      this.getDeviceCategoryDaoProvider = new GetDeviceCategoryDaoProvider(devicesDependenciesParam);
      this.getRetrofitProvider = new GetRetrofitProvider(devicesDependenciesParam);
      // DeviceRest is cached per component on top of the dependency Retrofit; DaichiRepositoryImpl
      // and DoorOpenerCallRepositoryImpl reuse this same provider.
      this.deviceRestProvider = DoubleCheck.provider(DevicesModule_Companion_DeviceRestFactory.create(getRetrofitProvider));
      this.getAppConfigProvider = new GetAppConfigProvider(devicesDependenciesParam);
      // This one is not wrapped in DoubleCheck, so each get() yields a new
      // DoorOpenerLandedexRest. Consumers that are cached, such as the door-opener repository
      // and the devices repository, keep the one instance they received.
      this.doorOpenerRestProvider = DevicesModule_Companion_DoorOpenerRestFactory.create(getRetrofitProvider, getAppConfigProvider);
      this.getRoomsRepositoryProvider = new GetRoomsRepositoryProvider(devicesDependenciesParam);
      this.getLocationsRepositoryProvider = new GetLocationsRepositoryProvider(devicesDependenciesParam);
      this.getResourcesProvider = new GetResourcesProvider(devicesDependenciesParam);
      this.getSocketEventRepositoryProvider = new GetSocketEventRepositoryProvider(devicesDependenciesParam);
      this.getFeatureToggleProvider = new GetFeatureToggleProvider(devicesDependenciesParam);
      this.getFeaturesPreferencesStoreProvider = new GetFeaturesPreferencesStoreProvider(devicesDependenciesParam);
      this.getAppConfigRestProvider = new GetAppConfigRestProvider(devicesDependenciesParam);
      // Argument order must match DevicesRepositoryImpl_Factory.create; every input it captures is
      // assigned above in this stage.
      this.devicesRepositoryImplProvider = DevicesRepositoryImpl_Factory.create(getDeviceDaoProvider, getDeviceCategoryDaoProvider, deviceRestProvider, doorOpenerRestProvider, getRoomsRepositoryProvider, getLocationsRepositoryProvider, getResourcesProvider, getSocketEventRepositoryProvider, getFeatureToggleProvider, getFeaturesPreferencesStoreProvider, getAppConfigProvider, getAppConfigRestProvider);
      // The raw Provider cast lets the impl-typed factory serve as a DevicesRepository provider.
      // DoubleCheck creates the repository on the first get() and returns it afterwards, using
      // double-checked locking, so concurrent first calls still yield one instance.
      this.devicesRepositoryProvider = DoubleCheck.provider((Provider) devicesRepositoryImplProvider);
      this.getContextProvider = new GetContextProvider(devicesDependenciesParam);
      // RingtonePlayer is cached, so the door-opener repository, the call service controller and
      // the incoming-call ViewModel use one player per component.
      this.provideRingtonePlayerProvider = DoubleCheck.provider(DevicesModule_Companion_ProvideRingtonePlayerFactory.create(getContextProvider));
      // The repository is created once, so the DoorOpenerLandedexRest and RingtonePlayer it gets
      // on first use stay fixed afterwards.
      this.doorOpenerRepositoryProvider = DoubleCheck.provider(DevicesModule_Companion_DoorOpenerRepositoryFactory.create(doorOpenerRestProvider, getDeviceDaoProvider, provideRingtonePlayerProvider));
      // IntegrationRest is cached and shared by the integration repository and the partners remote
      // data source.
      this.integrationRestProvider = DoubleCheck.provider(DevicesModule_Companion_IntegrationRestFactory.create(getRetrofitProvider));
      this.getFirmwareDaoProvider = new GetFirmwareDaoProvider(devicesDependenciesParam);
      // DefaultIntegrationRepository combines IntegrationRest with FirmwareDao; consumers read
      // only the DoubleCheck wrapper on the next line.
      this.defaultIntegrationRepositoryProvider = DefaultIntegrationRepository_Factory.create(integrationRestProvider, getFirmwareDaoProvider);
      this.integrationRepositoryProvider = DoubleCheck.provider((Provider) defaultIntegrationRepositoryProvider);
      // The data scope comes from a no-argument module factory and is cached here, giving one
      // scope per component.
      this.dataScopeProvider = DoubleCheck.provider(DevicesModule_Companion_DataScopeFactory.create());
      this.getConnectionInfoProvider = new GetConnectionInfoProviderProvider(devicesDependenciesParam);
      this.getImagePrefetcherProvider = new GetImagePrefetcherProvider(devicesDependenciesParam);
    }

    /**
     * Second stage: image preloading, Wi-Fi repository, current-location and climate holders, the
     * call repository, Gson and the partners data source.
     */
    private void initialize2(final DevicesDependencies devicesDependenciesParam) {
      // The preloader captures dataScopeProvider, devicesRepositoryProvider and the prefetcher
      // adapter, all assigned in initialize; it is cached on the next line.
      this.deviceImagePreloaderImplProvider = DeviceImagePreloaderImpl_Factory.create(dataScopeProvider, devicesRepositoryProvider, getConnectionInfoProvider, getResourcesProvider, getImagePrefetcherProvider, getAppConfigProvider);
      this.imagePreloaderProvider = DoubleCheck.provider((Provider) deviceImagePreloaderImplProvider);
      // WifiRepositoryImpl is wrapped directly, with no separate interface-typed provider.
      this.wifiRepositoryImplProvider = DoubleCheck.provider(WifiRepositoryImpl_Factory.create(getFeaturesPreferencesStoreProvider));
      this.getRouterProvider = new GetRouterProvider(devicesDependenciesParam);
      this.getCamerasRepositoryProvider = new GetCamerasRepositoryProvider(devicesDependenciesParam);
      this.getSyncCurrentLocationUseCaseProvider = new GetSyncCurrentLocationUseCaseProvider(devicesDependenciesParam);
      this.getAnalyticsEventTrackerProvider = new GetAnalyticsEventTrackerProvider(devicesDependenciesParam);
      // DevicePreviewUiMapper is built over the cached devices repository;
      // CurrentLocationDevicesContentHolder captures it.
      this.devicePreviewUiMapperProvider = DevicePreviewUiMapper_Factory.create(devicesRepositoryProvider, getFeatureToggleProvider, getResourcesProvider);
      this.changeCurrentLocationUseCaseProvider = ChangeCurrentLocationUseCase_Factory.create(getLocationsRepositoryProvider);
      this.getExternalScreensProvider = new GetExternalScreensProvider(devicesDependenciesParam);
      // Not wrapped in DoubleCheck, but built over the cached devices repository; several
      // device-control ViewModels capture it.
      this.externalDeviceStateRefreshUseCaseProvider = ExternalDeviceStateRefreshUseCase_Factory.create(devicesRepositoryProvider);
      this.getCameraScreenManagerProvider = new GetCameraScreenManagerProvider(devicesDependenciesParam);
      this.getIoDispatcherProvider = new GetIoDispatcherProvider(devicesDependenciesParam);
      this.getLogsManagerProvider = new GetLogsManagerProvider(devicesDependenciesParam);
      // CurrentLocationDevicesContentHolder captures integrationRepositoryProvider and
      // dataScopeProvider from initialize plus the adapters assigned earlier in this stage; its
      // argument order must match the factory.
      this.currentLocationDevicesContentHolderProvider = CurrentLocationDevicesContentHolder_Factory.create(getLocationsRepositoryProvider, getCamerasRepositoryProvider, getSyncCurrentLocationUseCaseProvider, getRouterProvider, getAnalyticsEventTrackerProvider, DeviceAnalyticsEventMapper_Factory.create(), getResourcesProvider, devicesRepositoryProvider, devicePreviewUiMapperProvider, dataScopeProvider, changeCurrentLocationUseCaseProvider, getExternalScreensProvider, getFeatureToggleProvider, integrationRepositoryProvider, externalDeviceStateRefreshUseCaseProvider, getFeaturesPreferencesStoreProvider, getCameraScreenManagerProvider, getIoDispatcherProvider, getLogsManagerProvider);
      // The climate holder is cached and captures the uncached current-location holder provider
      // assigned on the line above.
      this.climateDevicesContentHolderProvider = DoubleCheck.provider(ClimateDevicesContentHolder_Factory.create(getRouterProvider, currentLocationDevicesContentHolderProvider, getResourcesProvider));
      this.getGetRemoteMessagesProvider = new GetGetRemoteMessagesProvider(devicesDependenciesParam);
      // The call repository combines remote messages, socket events, DeviceRest and
      // DoorOpenerLandedexRest; it is cached on the next line.
      this.doorOpenerCallRepositoryImplProvider = DoorOpenerCallRepositoryImpl_Factory.create(getGetRemoteMessagesProvider, getSocketEventRepositoryProvider, deviceRestProvider, doorOpenerRestProvider);
      this.doorOpenerCallRepositoryProvider = DoubleCheck.provider((Provider) doorOpenerCallRepositoryImplProvider);
      this.getImageLoaderProvider = new GetImageLoaderProvider(devicesDependenciesParam);
      this.getDeviceNotificationsContentHolderProvider = new GetDeviceNotificationsContentHolderProvider(devicesDependenciesParam);
      // One Gson per component from a no-argument module factory.
      this.gsonProvider = DoubleCheck.provider(DevicesModule_Companion_GsonFactory.create());
      // The partners data source combines IntegrationRest, AppConfig, FeatureToggle and
      // AppConfigRest; it is cached on the next line.
      this.partnersRemoteDataSourceImplProvider = PartnersRemoteDataSourceImpl_Factory.create(integrationRestProvider, getAppConfigProvider, getFeatureToggleProvider, getAppConfigRestProvider);
      this.partnersRemoteDataSourceProvider = DoubleCheck.provider((Provider) partnersRemoteDataSourceImplProvider);
      this.getPartnersDaoProvider = new GetPartnersDaoProvider(devicesDependenciesParam);
    }

    /**
     * Third stage: the partner repositories and holders, connection and permission adapters, the
     * DSR network stack and the Wi-Fi and connectivity managers.
     */
    private void initialize3(final DevicesDependencies devicesDependenciesParam) {
      // Captures the cached partners data source from initialize2 and the partners DAO adapter
      // assigned at the end of that stage.
      this.partnerLinkRepositoryImplProvider = PartnerLinkRepositoryImpl_Factory.create(partnersRemoteDataSourceProvider, getPartnersDaoProvider);
      this.partnerLinkRepositoryProvider = DoubleCheck.provider((Provider) partnerLinkRepositoryImplProvider);
      // The additional-sync use case combines the cached partner-link repository with locations;
      // AboutPartnerViewModel and the partner list holder capture it.
      this.additionalSyncExternalDevicesUseCaseProvider = AdditionalSyncExternalDevicesUseCase_Factory.create(partnerLinkRepositoryProvider, getLocationsRepositoryProvider);
      // The link navigator wraps Context and is not cached.
      this.externalAppLinkNavigatorProvider = ExternalAppLinkNavigator_Factory.create(getContextProvider);
      this.additionalSyncPartnerDevicesNavigatorProvider = AdditionalSyncPartnerDevicesNavigator_Factory.create(getRouterProvider, getResourcesProvider, externalAppLinkNavigatorProvider);
      this.partnerListUiFactoryProvider = PartnerListUiFactory_Factory.create(getResourcesProvider, getImageLoaderProvider, getAppConfigProvider);
      this.syncPartnersUseCaseProvider = SyncPartnersUseCase_Factory.create(partnerLinkRepositoryProvider, getLocationsRepositoryProvider);
      this.getLinkedPartnersUseCaseProvider = GetLinkedPartnersUseCase_Factory.create(partnerLinkRepositoryProvider, getLocationsRepositoryProvider);
      // The partner content holder is cached and built from the sync and linked-partners use cases
      // on the two lines above, plus logs.
      this.partnerContentHolderProvider = DoubleCheck.provider(PartnerContentHolder_Factory.create(syncPartnersUseCaseProvider, getLinkedPartnersUseCaseProvider, getLogsManagerProvider));
      // The partner list holder is cached and captures the cached partner content holder, so both
      // hold the same PartnerContentHolder.
      this.partnerListContentHolderProvider = DoubleCheck.provider(PartnerListContentHolder_Factory.create(getRouterProvider, getResourcesProvider, additionalSyncExternalDevicesUseCaseProvider, additionalSyncPartnerDevicesNavigatorProvider, partnerListUiFactoryProvider, getLocationsRepositoryProvider, partnerContentHolderProvider, getLogsManagerProvider));
      this.getConnectRepositoryProvider = new GetConnectRepositoryProvider(devicesDependenciesParam);
      this.getPermissionRequesterProvider = new GetPermissionRequesterProvider(devicesDependenciesParam);
      // WifiScanCache and SsidHolder are each cached per component; both factories take no inputs.
      this.wifiScanCacheProvider = DoubleCheck.provider(WifiScanCache_Factory.create());
      this.ssidHolderProvider = DoubleCheck.provider((Provider) SsidHolderImpl_Factory.create());
      this.getNetworkStatusProvider = new GetNetworkStatusProviderProvider(devicesDependenciesParam);
      // The OkHttpClient is built from Context and AppConfig and cached.
      this.okHttpClientProvider = DoubleCheck.provider(DevicesModule_Companion_OkHttpClientFactory.create(getContextProvider, getAppConfigProvider));
      this.dsrGsonProvider = DoubleCheck.provider(DevicesModule_Companion_DsrGsonFactory.create());
      this.getRestExceptionHandlerProvider = new GetRestExceptionHandlerProvider(devicesDependenciesParam);
      // Second Retrofit, separate from the one in DevicesDependencies: it combines the
      // OkHttpClient and DSR Gson above with the RestExceptionHandler, AppConfig and
      // NetworkStatusProvider from the dependencies. Only dsrHubConfigurationRestProvider reads
      // it.
      this.retrofitProvider = DoubleCheck.provider(DevicesModule_Companion_RetrofitFactory.create(okHttpClientProvider, dsrGsonProvider, getRestExceptionHandlerProvider, getAppConfigProvider, getNetworkStatusProvider));
      this.dsrHubConfigurationRestProvider = DoubleCheck.provider(DevicesModule_Companion_DsrHubConfigurationRestFactory.create(retrofitProvider));
      // The DSR configuration repository sits on the REST service from the line above and is
      // cached on the next line.
      this.dsrHubConfigurationRepositoryImplProvider = DsrHubConfigurationRepositoryImpl_Factory.create(dsrHubConfigurationRestProvider);
      this.dsrHubConfigurationRepositoryProvider = DoubleCheck.provider((Provider) dsrHubConfigurationRepositoryImplProvider);
      // WifiManager and ConnectivityManager are cached per component and feed
      // WifiConnectionManagerImpl, which is wrapped in DoubleCheck at the start of initialize4.
      this.wifiManagerProvider = DoubleCheck.provider(DevicesModule_Companion_WifiManagerFactory.create(getContextProvider));
      this.connectivityManagerProvider = DoubleCheck.provider(DevicesModule_Companion_ConnectivityManagerFactory.create(getContextProvider));
      this.wifiConnectionManagerImplProvider = WifiConnectionManagerImpl_Factory.create(getContextProvider, wifiManagerProvider, connectivityManagerProvider, getNetworkStatusProvider);
    }

    /**
     * Last stage: Wi-Fi and NSD managers, Bluetooth managers, the Daichi repository, push-token
     * use case, call controller and UI emitters.
     */
    private void initialize4(final DevicesDependencies devicesDependenciesParam) {
      // The wrap happens one stage after the impl factory; the screen child only reads this
      // wrapped field.
      this.wifiConnectionManagerProvider = DoubleCheck.provider((Provider) wifiConnectionManagerImplProvider);
      // NsdManager is cached per component and read by DsrHostFinder in the screen child.
      this.nsdManagerProvider = DoubleCheck.provider(DevicesModule_Companion_NsdManagerFactory.create(getContextProvider));
      this.getSnackbarEventsEmitterProvider = new GetSnackbarEventsEmitterProvider(devicesDependenciesParam);
      // BluetoothManagerImpl captures gsonProvider from initialize2 and is cached on the next
      // line.
      this.bluetoothManagerImplProvider = BluetoothManagerImpl_Factory.create(getContextProvider, gsonProvider);
      this.bluetoothManagerProvider = DoubleCheck.provider((Provider) bluetoothManagerImplProvider);
      // The Daichi repository sits on the cached DeviceRest and is itself cached on the next line.
      this.daichiRepositoryImplProvider = DaichiRepositoryImpl_Factory.create(deviceRestProvider);
      this.daichiRepositoryProvider = DoubleCheck.provider((Provider) daichiRepositoryImplProvider);
      this.getPushRepositoryProvider = new GetPushRepositoryProvider(devicesDependenciesParam);
      this.getAuthenticationRepositoryProvider = new GetAuthenticationRepositoryProvider(devicesDependenciesParam);
      // Not wrapped in DoubleCheck; it combines the cached door-opener repository with push,
      // Context and authentication adapters, the same inputs getUpdatePushTokenAtLandedexUseCase
      // passes directly.
      this.updatePushTokenAtLandedexUseCaseProvider = UpdatePushTokenAtLandedexUseCase_Factory.create(doorOpenerRepositoryProvider, getPushRepositoryProvider, getContextProvider, getAuthenticationRepositoryProvider);
      // BluetoothConnectManagerImpl needs only Context and is cached on the next line.
      this.bluetoothConnectManagerImplProvider = BluetoothConnectManagerImpl_Factory.create(getContextProvider);
      this.bluetoothConnectManagerProvider = DoubleCheck.provider((Provider) bluetoothConnectManagerImplProvider);
      // Not wrapped in DoubleCheck; the incoming-call ViewModel captures this provider.
      this.doorOpenerCallControllerProvider = DevicesModule_Companion_DoorOpenerCallControllerFactory.create(getContextProvider);
      this.getCopyToClipboardHandlerProvider = new GetCopyToClipboardHandlerProvider(devicesDependenciesParam);
      this.getToastEventsEmitterProvider = new GetToastEventsEmitterProvider(devicesDependenciesParam);
    }

    /**
     * Returns the cached repository, the same instance the screen child passes to its ViewModels.
     */
    @Override
    public DevicesRepository getDevicesRepository() {
      return devicesRepositoryProvider.get();
    }

    /**
     * Returns the cached door-opener repository shared with the door-opener connect flow and the
     * push-token use case.
     */
    @Override
    public DoorOpenerRepository getDoorOpenerRepository() {
      return doorOpenerRepositoryProvider.get();
    }

    /**
     * Returns the cached integration repository also used by the current-location holder and the
     * binding ViewModel.
     */
    @Override
    public IntegrationRepository getIntegrationRepository() {
      return integrationRepositoryProvider.get();
    }

    /**
     * Returns the cached preloader shared with the router instruction holder and the
     * DaichiDeviceConnect ViewModel.
     */
    @Override
    public DeviceImagePreloader getDeviceImagePreloader() {
      return imagePreloaderProvider.get();
    }

    /**
     * Typed as WifiRepository but served from the impl provider; the same instance
     * TuyaWifiSsidViewModel receives.
     */
    @Override
    public WifiRepository getWifiRepository() {
      return wifiRepositoryImplProvider.get();
    }

    /**
     * Returns the cached climate holder.
     */
    @Override
    public ClimateDevicesContentHolder getClimateDevicesContentHolder() {
      return climateDevicesContentHolderProvider.get();
    }

    /**
     * Returns the cached call repository shared with the call service controller and the
     * incoming-call ViewModel.
     */
    @Override
    public DoorOpenerCallRepository getDoorOpenerCallRepository() {
      return doorOpenerCallRepositoryProvider.get();
    }

    /**
     * Does not use doorOpenerCallControllerProvider; it calls the module's static method with a
     * null-checked Context each time and caches nothing. The broadcast child and the call service
     * controller take their controller from here.
     */
    @Override
    public TelecomCallStateController getCallController() {
      return DevicesModule_Companion_DoorOpenerCallControllerFactory.doorOpenerCallController(Preconditions.checkNotNullFromComponent(devicesDependencies.getContext()));
    }

    /**
     * Constructs the use case directly rather than through
     * updatePushTokenAtLandedexUseCaseProvider, with the same inputs: the cached door-opener
     * repository, push repository, Context and authentication repository, each null-checked. A new
     * use case object is returned on every call.
     */
    @Override
    public UpdatePushTokenAtLandedexUseCase getUpdatePushTokenAtLandedexUseCase() {
      return new UpdatePushTokenAtLandedexUseCase(doorOpenerRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(devicesDependencies.getPushRepository()), Preconditions.checkNotNullFromComponent(devicesDependencies.getContext()), Preconditions.checkNotNullFromComponent(devicesDependencies.getAuthenticationRepository()));
    }

    /**
     * Returns a new mapper on every call through its no-argument constructor.
     */
    @Override
    public DeviceAnalyticsEventMapper getDeviceAnalyticsEventMapper() {
      return new DeviceAnalyticsEventMapper();
    }

    /**
     * Each call builds a new screen child, which runs its four initialize stages and creates a
     * fresh set of ViewModel providers; keeping the returned child avoids repeating that wiring.
     */
    @Override
    public DevicesScreenComponent getScreenComponent() {
      return new DevicesScreenComponentImpl(devicesComponentImpl);
    }

    /**
     * Each call returns a new, lightweight service child bound to this parent.
     */
    @Override
    public DoorOpenerCallServiceComponent getServiceComponent() {
      return new DoorOpenerCallServiceComponentImpl(devicesComponentImpl);
    }

    /**
     * Each call returns a new, lightweight broadcast child bound to this parent.
     */
    @Override
    public DoorOpenerCallBroadcastComponent getBroadcastComponent() {
      return new DoorOpenerCallBroadcastComponentImpl(devicesComponentImpl);
    }

    /**
     * Adapter that reads Context from DevicesDependencies on each get() and rejects null with
     * NullPointerException from checkNotNullFromComponent. The Get*Provider classes below follow
     * this same pattern for their own dependency, so none of them caches a value.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final DevicesDependencies devicesDependencies;

      GetContextProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getContext());
      }
}

    /**
     * Adapter for FirmwareDao, read by DefaultIntegrationRepository.
     */
    private static final class GetFirmwareDaoProvider implements Provider<FirmwareDao> {
      private final DevicesDependencies devicesDependencies;

      GetFirmwareDaoProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public FirmwareDao get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getFirmwareDao());
      }
}

    /**
     * Adapter for ConnectRepository, read by the router instruction holder, ConnectionInfoHolder,
     * DsrHubInstructionUseCase and NoLocationDeviceViewModel.
     */
    private static final class GetConnectRepositoryProvider implements Provider<ConnectRepository> {
      private final DevicesDependencies devicesDependencies;

      GetConnectRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ConnectRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getConnectRepository());
      }
}

    /**
     * Adapter for the IO dispatcher, read by RouterCreateUseCase, the choose-location holder and
     * the current-location holder.
     */
    private static final class GetIoDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final DevicesDependencies devicesDependencies;

      GetIoDispatcherProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getIoDispatcher());
      }
}

    /**
     * Adapter for the image prefetcher keyed by String and yielding InputStream; read by
     * DeviceImagePreloaderImpl.
     */
    private static final class GetImagePrefetcherProvider implements Provider<ImagePrefetcher<String, InputStream>> {
      private final DevicesDependencies devicesDependencies;

      GetImagePrefetcherProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ImagePrefetcher<String, InputStream> get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getImagePrefetcher());
      }
}

    /**
     * Adapter for the dependency Retrofit behind DeviceRest, DoorOpenerLandedexRest and
     * IntegrationRest; the DSR Retrofit does not use it.
     */
    private static final class GetRetrofitProvider implements Provider<Retrofit> {
      private final DevicesDependencies devicesDependencies;

      GetRetrofitProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getRetrofit());
      }
}

    /**
     * Adapter for LocationsRepository, read by many screens, holders and sync use cases.
     */
    private static final class GetLocationsRepositoryProvider implements Provider<LocationsRepository> {
      private final DevicesDependencies devicesDependencies;

      GetLocationsRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getLocationsRepository());
      }
}

    /**
     * Adapter for ToastEventsEmitter, read by ExternalDeviceUnbindAccountViewModel; the call
     * service controller reads the dependency directly instead.
     */
    private static final class GetToastEventsEmitterProvider implements Provider<ToastEventsEmitter> {
      private final DevicesDependencies devicesDependencies;

      GetToastEventsEmitterProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ToastEventsEmitter get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getToastEventsEmitter());
      }
}

    /**
     * Adapter for AnalyticsEventTracker, read by many screen ViewModels and holders.
     */
    private static final class GetAnalyticsEventTrackerProvider implements Provider<AnalyticsEventTracker> {
      private final DevicesDependencies devicesDependencies;

      GetAnalyticsEventTrackerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public AnalyticsEventTracker get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getAnalyticsEventTracker());
      }
}

    /**
     * Adapter for PermissionRequester, read by the QR, Tuya, DaichiDeviceConnect and door-opener
     * connect screens and by PermissionsScreenNavigator.
     */
    private static final class GetPermissionRequesterProvider implements Provider<PermissionRequester> {
      private final DevicesDependencies devicesDependencies;

      GetPermissionRequesterProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public PermissionRequester get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getPermissionRequester());
      }
}

    /**
     * Adapter for CopyToClipboardHandler, read by DeviceSettingsInfoViewModel.
     */
    private static final class GetCopyToClipboardHandlerProvider implements Provider<CopyToClipboardHandler> {
      private final DevicesDependencies devicesDependencies;

      GetCopyToClipboardHandlerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public CopyToClipboardHandler get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getCopyToClipboardHandler());
      }
}

    /**
     * Adapter for AppConfig, read by REST setup, repositories, partner factories, the
     * OkHttpClient, the DSR Retrofit and several ViewModels.
     */
    private static final class GetAppConfigProvider implements Provider<AppConfig> {
      private final DevicesDependencies devicesDependencies;

      GetAppConfigProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getAppConfig());
      }
}

    /**
     * Adapter for AppConfigRest, read by DevicesRepositoryImpl and the partners remote data
     * source.
     */
    private static final class GetAppConfigRestProvider implements Provider<AppConfigRest> {
      private final DevicesDependencies devicesDependencies;

      GetAppConfigRestProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public AppConfigRest get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getAppConfigRest());
      }
}

    /**
     * Adapter for ImageLoader, read by the category holder, partner list UI factory and some
     * ViewModels; fragments fetch ImageLoader from the dependencies directly.
     */
    private static final class GetImageLoaderProvider implements Provider<ImageLoader> {
      private final DevicesDependencies devicesDependencies;

      GetImageLoaderProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getImageLoader());
      }
}

    /**
     * Adapter for LogsManager, passed to nearly every ViewModel and holder; fragments fetch it
     * from the dependencies directly.
     */
    private static final class GetLogsManagerProvider implements Provider<LogsManager> {
      private final DevicesDependencies devicesDependencies;

      GetLogsManagerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public LogsManager get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getLogsManager());
      }
}

    /**
     * Adapter for NetworkStatusProvider, read by DsrHubInstructionViewModel, the DSR Retrofit and
     * WifiConnectionManagerImpl.
     */
    private static final class GetNetworkStatusProviderProvider implements Provider<NetworkStatusProvider> {
      private final DevicesDependencies devicesDependencies;

      GetNetworkStatusProviderProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public NetworkStatusProvider get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getNetworkStatusProvider());
      }
}

    /**
     * Adapter for CamerasRepository, read by the current-location holder.
     */
    private static final class GetCamerasRepositoryProvider implements Provider<CamerasRepository> {
      private final DevicesDependencies devicesDependencies;

      GetCamerasRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public CamerasRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getCamerasRepository());
      }
}

    /**
     * Adapter for RoomsRepository, read by DevicesRepositoryImpl, the device rooms holder, the
     * door-opener settings holder and the select-room ViewModel.
     */
    private static final class GetRoomsRepositoryProvider implements Provider<RoomsRepository> {
      private final DevicesDependencies devicesDependencies;

      GetRoomsRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public RoomsRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getRoomsRepository());
      }
}

    /**
     * Adapter for AuthenticationRepository, read by the push-token use case provider.
     */
    private static final class GetAuthenticationRepositoryProvider implements Provider<AuthenticationRepository> {
      private final DevicesDependencies devicesDependencies;

      GetAuthenticationRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public AuthenticationRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getAuthenticationRepository());
      }
}

    /**
     * Adapter for CameraScreenManager, read by the current-location holder.
     */
    private static final class GetCameraScreenManagerProvider implements Provider<CameraScreenManager> {
      private final DevicesDependencies devicesDependencies;

      GetCameraScreenManagerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public CameraScreenManager get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getCameraScreenManager());
      }
}

    /**
     * Adapter for ConnectionInfoProvider, read by the image preloader and the category holder.
     */
    private static final class GetConnectionInfoProviderProvider implements Provider<ConnectionInfoProvider> {
      private final DevicesDependencies devicesDependencies;

      GetConnectionInfoProviderProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ConnectionInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getConnectionInfoProvider());
      }
}

    /**
     * Adapter for the external screens object, read by many ViewModels and holders.
     */
    private static final class GetExternalScreensProvider implements Provider<DevicesDependencies.ExternalScreens> {
      private final DevicesDependencies devicesDependencies;

      GetExternalScreensProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public DevicesDependencies.ExternalScreens get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getExternalScreens());
      }
}

    /**
     * Adapter for DeviceNotificationsContentHolder, read by the sensor and offline ViewModels and
     * the door-opener control holder.
     */
    private static final class GetDeviceNotificationsContentHolderProvider implements Provider<DeviceNotificationsContentHolder> {
      private final DevicesDependencies devicesDependencies;

      GetDeviceNotificationsContentHolderProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public DeviceNotificationsContentHolder get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getDeviceNotificationsContentHolder());
      }
}

    /**
     * Adapter for SocketEventRepository, read by repositories, connect use cases and several
     * ViewModels and holders.
     */
    private static final class GetSocketEventRepositoryProvider implements Provider<SocketEventRepository> {
      private final DevicesDependencies devicesDependencies;

      GetSocketEventRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public SocketEventRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getSocketEventRepository());
      }
}

    /**
     * Adapter for Router, passed to nearly every ViewModel and to the navigators and holders.
     */
    private static final class GetRouterProvider implements Provider<Router> {
      private final DevicesDependencies devicesDependencies;

      GetRouterProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public Router get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getRouter());
      }
}

    /**
     * Adapter for SnackbarEventsEmitter, read by DsrHubQrCodeViewModel and the door-opener
     * settings holder.
     */
    private static final class GetSnackbarEventsEmitterProvider implements Provider<SnackbarEventsEmitter> {
      private final DevicesDependencies devicesDependencies;

      GetSnackbarEventsEmitterProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public SnackbarEventsEmitter get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getSnackbarEventsEmitter());
      }
}

    /**
     * Adapter whose dependency method is getResources(), although the field holding it is named
     * getResourcesProvider.
     */
    private static final class GetResourcesProvider implements Provider<ResourcesProvider> {
      private final DevicesDependencies devicesDependencies;

      GetResourcesProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public ResourcesProvider get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getResources());
      }
}

    /**
     * Adapter for RestExceptionHandler, read only by the DSR Retrofit factory.
     */
    private static final class GetRestExceptionHandlerProvider implements Provider<RestExceptionHandler> {
      private final DevicesDependencies devicesDependencies;

      GetRestExceptionHandlerProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public RestExceptionHandler get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getRestExceptionHandler());
      }
}

    /**
     * Adapter for GetRemoteMessages, read by DoorOpenerCallRepositoryImpl.
     */
    private static final class GetGetRemoteMessagesProvider implements Provider<GetRemoteMessages> {
      private final DevicesDependencies devicesDependencies;

      GetGetRemoteMessagesProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public GetRemoteMessages get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getGetRemoteMessages());
      }
}

    /**
     * Adapter for FeatureToggle, read by repositories, use cases and many ViewModels.
     */
    private static final class GetFeatureToggleProvider implements Provider<FeatureToggle> {
      private final DevicesDependencies devicesDependencies;

      GetFeatureToggleProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public FeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getFeatureToggle());
      }
}

    /**
     * Adapter for PushRepository, read by the push-token use case provider.
     */
    private static final class GetPushRepositoryProvider implements Provider<PushRepository> {
      private final DevicesDependencies devicesDependencies;

      GetPushRepositoryProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public PushRepository get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getPushRepository());
      }
}

    /**
     * Adapter for SyncCurrentLocationUseCase, read by the current-location holder.
     */
    private static final class GetSyncCurrentLocationUseCaseProvider implements Provider<SyncCurrentLocationUseCase> {
      private final DevicesDependencies devicesDependencies;

      GetSyncCurrentLocationUseCaseProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public SyncCurrentLocationUseCase get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getSyncCurrentLocationUseCase());
      }
}

    /**
     * Adapter for FeaturesPreferencesStore, read by DevicesRepositoryImpl, WifiRepositoryImpl, the
     * current-location holder and the conditioner and door-opener permissions ViewModels.
     */
    private static final class GetFeaturesPreferencesStoreProvider implements Provider<FeaturesPreferencesStore> {
      private final DevicesDependencies devicesDependencies;

      GetFeaturesPreferencesStoreProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public FeaturesPreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getFeaturesPreferencesStore());
      }
}

    /**
     * Adapter for DeviceCategoryDao, read by DevicesRepositoryImpl.
     */
    private static final class GetDeviceCategoryDaoProvider implements Provider<DeviceCategoryDao> {
      private final DevicesDependencies devicesDependencies;

      GetDeviceCategoryDaoProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public DeviceCategoryDao get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getDeviceCategoryDao());
      }
}

    /**
     * Adapter for DeviceDao, read by DevicesRepositoryImpl and the door-opener repository.
     */
    private static final class GetDeviceDaoProvider implements Provider<DeviceDao> {
      private final DevicesDependencies devicesDependencies;

      GetDeviceDaoProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public DeviceDao get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getDeviceDao());
      }
}

    /**
     * Adapter for the enabled-partners DAO, read by PartnerLinkRepositoryImpl.
     */
    private static final class GetPartnersDaoProvider implements Provider<EnabledPartnersDao> {
      private final DevicesDependencies devicesDependencies;

      GetPartnersDaoProvider(DevicesDependencies devicesDependencies) {
        this.devicesDependencies = devicesDependencies;
      }

      @Override
      public EnabledPartnersDao get() {
        return Preconditions.checkNotNullFromComponent(devicesDependencies.getPartnersDao());
      }
}
}

  /**
   * Collects the one required input. build() may be called more than once, and each call makes an
   * independent component with its own singletons.
   */
  public static final class Builder {
    private DevicesDependencies devicesDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException through checkNotNull; calling again replaces
     * the stored value.
     */
    public Builder devicesDependencies(DevicesDependencies devicesDependencies) {
      this.devicesDependencies = Preconditions.checkNotNull(devicesDependencies);
      return this;
    }

    public DevicesComponent build() {
      // checkBuilderRequirement throws IllegalStateException when devicesDependencies was never
      // set, so a missing setter call fails here rather than later inside a provider.
      Preconditions.checkBuilderRequirement(devicesDependencies, DevicesDependencies.class);
      // Constructs the root graph, running all four of its initialize stages before returning.
      return new DevicesComponentImpl(devicesDependencies);
    }
}
}
