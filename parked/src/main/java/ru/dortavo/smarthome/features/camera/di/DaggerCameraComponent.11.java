package ru.dortavo.smarthome.features.camera.di;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider;
import ru.dortavo.smarthome.core.database.camera.AgreementDao;
import ru.dortavo.smarthome.core.database.camera.CameraDao;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.data.AgreementRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.ArchiveRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.CamerasRepositoryImpl;
import ru.dortavo.smarthome.features.camera.data.remote.AgreementRest;
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest;
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManagerImpl;
import ru.dortavo.smarthome.features.camera.face.data.FacesRepositoryImpl;
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.help.AddHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.AddCameraPrepareSettingsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.AddCameraPrepareSettingsFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraIndicatorCheckHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraQrHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.indicator.ReconnectBatteryCameraCheckIndicatorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.help.ReconnectHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ArchiveVideoClipDownloader;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiverImpl;
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesHolder;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolderImpl;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase.DefaultTrackCamerasWidgetUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase;

/**
 * Holds the Dagger component implementations for the camera feature. It only wires objects
 * together, so any behaviour change belongs in the modules and classes it wires.
 */
public final class DaggerCameraComponent {
  /**
   * Root camera component. Screen-level components keep a reference to it and read shared objects
   * through it, so one instance serves all screens created from it.
   */
  private static final class CameraComponentImpl extends CameraComponent {
    /**
     * Each binding lives behind a dagger.internal.Provider, so dependents get a provider they can
     * call later instead of an instance resolved when this component is built.
     */
    private Provider<Gson> getGsonProvider;

    private Provider<AuthApi> getAuthApiProvider;

    private Provider<FeaturesPreferencesStore> getFeaturesPreferencesStoreProvider;

    private Provider<FeatureToggle> getFeatureToggleProvider;

    private Provider<AuthenticationRepository> getAuthRepositoryProvider;

    private Provider<ChangeBaseUrlInterceptor> getChangeBaseUrlInterceptorProvider;

    private Provider<Context> getContextProvider;

    private Provider<RestExceptionHandler> getExceptionHandlerProvider;

    private Provider<CamerasRest> camerasRestProvider;

    /**
     * Implementation-typed and interface-typed providers are kept as separate fields, for example
     * CameraScreenManagerImpl and CameraScreenManager. Consumers declared against the interface go
     * through the bind-named field.
     */
    private Provider<CameraScreenManagerImpl> cameraScreenManagerImplProvider;

    private Provider<CameraScreenManager> bindCameraScreenManagerProvider;

    private Provider<CameraDependencies.ExternalScreens> getExternalScreensProvider;

    /**
     * Same split as the screen manager: CamerasHolderImpl and CamerasHolder are separate provider
     * fields.
     */
    private Provider<CamerasHolderImpl> camerasHolderImplProvider;

    private Provider<CamerasHolder> bindCamerasHolderProvider;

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

    private Provider<FacesRepositoryImpl> facesRepositoryImplProvider;

    private Provider<DefaultTrackCamerasWidgetUseCase> defaultTrackCamerasWidgetUseCaseProvider;

    /**
     * The interface-typed field is declared before its implementation-typed counterpart here, the
     * reverse of the other pairs. Field order in this class carries no meaning.
     */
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
  }

  /**
   * Component for the camera connect and reconnect screens. It injects fragment fields and shares
   * the parent's dependencies rather than creating its own.
   */
  private static final class CameraConnectFlowScreenComponentImpl implements CameraConnectFlowScreenComponent {
    /**
     * Every logger and image loader below is read through this parent reference, so screens in
     * this flow see whatever the parent's dependencies return.
     */
    private final CameraComponentImpl cameraComponentImpl;

    /**
     * BaseFragment members are injected before members declared on the subclass, so base-class
     * fields are already set when subclass fields are assigned.
     */
    private AddCameraPrepareSettingsFragment injectAddCameraPrepareSettingsFragment(
        AddCameraPrepareSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfPrepareSettingsViewModel());
      // checkNotNullFromComponent throws a NullPointerException if getLogsManager returns null. A
      // null logger fails injection at once instead of later inside the fragment.
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      // This fragment declares its own image loader field, so its own members injector sets it
      // rather than a shared base injector.
      AddCameraPrepareSettingsFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      // Returns the same instance it was given, already populated, so a caller can inject and use
      // it in one expression.
      return instance;
    }

    /**
     * Only a view model factory and a logger are injected. This fragment gets no image loader.
     */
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

    /**
     * AddHelpFragment and ReconnectHelpFragment get the same CameraConnectionHelpViewModel
     * factory. A change to that view model affects both the add flow and the reconnect flow.
     */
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
     * Add and reconnect info fragments share AbstractCameraInfoFragment. The image loader goes
     * through that class's injector, while each fragment keeps its own view model factory.
     */
    private AddCameraInfoFragment injectAddCameraInfoFragment(AddCameraInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraInfoViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      // getImageLoader is called again on every injection instead of being cached here. Whether
      // fragments share one loader depends on what CameraDependencies returns.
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
      // Geo-declined, battery turn-on and indicator-help fragments get the image loader through
      // BaseCameraByConnectionInfoFragment. Moving that field to another class would require
      // changing which injector is called here.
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

    /**
     * The reconnect battery turn-on fragment has its own view model factory but, unlike the
     * add-flow BatteryCameraTurnOnFragment, gets no image loader.
     */
    private ReconnectBatteryCameraTurnOnFragment injectReconnectBatteryCameraTurnOnFragment(
        ReconnectBatteryCameraTurnOnFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReconnectBatteryCameraTurnOnViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private ReconnectBatteryCameraCheckIndicatorFragment injectReconnectBatteryCameraCheckIndicatorFragment(
        ReconnectBatteryCameraCheckIndicatorFragment instance) {
      // The three reconnect battery fragments here and below all use the
      // BaseCameraConnectionViewModel factory, while their add-flow counterparts each have a
      // dedicated view model.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Same factory as the check-indicator fragment above. A view model change here therefore
     * reaches all three reconnect battery screens.
     */
    private ReconnectBatteryCameraIndicatorCheckHelpFragment injectReconnectBatteryCameraIndicatorCheckHelpFragment(
        ReconnectBatteryCameraIndicatorCheckHelpFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    /**
     * Third user of the shared BaseCameraConnectionViewModel factory, with no image loader, unlike
     * BatteryCameraQrHelpFragment below.
     */
    private ReconnectBatteryCameraQrHelpFragment injectReconnectBatteryCameraQrHelpFragment(
        ReconnectBatteryCameraQrHelpFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      return instance;
    }

    private BatteryCameraTurnOnFragment injectBatteryCameraTurnOnFragment(
        BatteryCameraTurnOnFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBatteryCameraTurnOnViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }

    /**
     * The add-flow check-indicator fragment gets no image loader, although the turn-on and
     * indicator-help fragments around it do.
     */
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
     * Like AddCameraPrepareSettingsFragment, this fragment declares the image loader field itself,
     * so its own members injector is used.
     */
    private BatteryCameraQrHelpFragment injectBatteryCameraQrHelpFragment(
        BatteryCameraQrHelpFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBatteryCameraQrHelpViewModel());
      BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getLogsManager()));
      // A null image loader throws here, after the view model factory and logger have already been
      // set on the instance.
      BatteryCameraQrHelpFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(cameraComponentImpl.cameraDependencies.getImageLoader()));
      return instance;
    }
  }
}
