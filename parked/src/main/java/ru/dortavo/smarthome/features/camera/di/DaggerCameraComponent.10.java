package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraIndicatorTurnOnHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraIndicatorCheckHelpViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help.BatteryCameraQrHelpViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.indicator.BatteryCameraCheckIndicatorViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon.BatteryCameraTurnOnViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.landedex.AddCameraLandedexFinishFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.mtsbe.AddCameraMtsBeFinishFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware.AddCameraFirmwareFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo.AddCameraGeoLocationDeclinedFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.help.AddHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info.AddCameraInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare.AddCameraPrepareSettingsFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrFragment_MembersInjector;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wificonnector.AddCameraWifiConnectorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wifienabler.AddCameraWifiEnablerFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraIndicatorCheckHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.help.ReconnectBatteryCameraQrHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.indicator.ReconnectBatteryCameraCheckIndicatorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.battery.turnon.ReconnectBatteryCameraTurnOnViewModel_Factory;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.check.ReconnectCheckFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.geo.ReconnectCameraGeoLocationDeclinedFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.help.ReconnectHelpFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.info.ReconnectCameraInfoFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr.ReconnectCameraShowQrFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.turnon.ReconnectCameraTurnOnFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wificonnector.ReconnectCameraWifiConnectorFragment;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.wifienabler.ReconnectCameraWifiEnablerFragment;

/*
 * Generated component. Its nested screen component injects the camera-connection
 * fragments: it builds several view-model providers and wires each fragment's
 * view-model factory, logs manager and related dependencies.
 */
public final class DaggerCameraComponent {
    /**
     * Subcomponent scoped to the camera connect flow. It owns no bindings of its own. Every
     * provider and dependency it hands out is read through cameraComponentImpl, so it must be
     * built with a fully constructed parent component.
     */
    private static final class CameraConnectFlowScreenComponentImpl implements CameraConnectFlowScreenComponent {
        private final CameraComponentImpl cameraComponentImpl;

        /**
         * The provider fields are not final and hold null until initialize2 assigns them. Any
         * view-model factory that reads one before that point would wrap a null provider.
         */
        private Provider<ReconnectBatteryCameraTurnOnViewModel> reconnectBatteryCameraTurnOnViewModelProvider;

        private Provider<BatteryCameraTurnOnViewModel> batteryCameraTurnOnViewModelProvider;

        private Provider<BatteryCameraCheckIndicatorViewModel> batteryCameraCheckIndicatorViewModelProvider;

        private Provider<BatteryCameraIndicatorCheckHelpViewModel> batteryCameraIndicatorCheckHelpViewModelProvider;

        private Provider<BatteryCameraQrHelpViewModel> batteryCameraQrHelpViewModelProvider;

        /**
         * Only factories are created here, wrapping the parent's providers. Dagger factories build
         * a new view model on each get() call, so no view model exists and no dependency is
         * resolved when this runs.
         */
        private void initialize2() {
            // The reconnect turn-on view model is the only one here that takes the features
            // preferences store. It gets no connection info, resources or feature toggle. Its
            // argument list therefore cannot be copied from the battery add-camera lines below.
            this.reconnectBatteryCameraTurnOnViewModelProvider = ReconnectBatteryCameraTurnOnViewModel_Factory.create(cameraComponentImpl.getFeaturesPreferencesStoreProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
            this.batteryCameraTurnOnViewModelProvider = BatteryCameraTurnOnViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
            this.batteryCameraCheckIndicatorViewModelProvider = BatteryCameraCheckIndicatorViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
            this.batteryCameraIndicatorCheckHelpViewModelProvider = BatteryCameraIndicatorCheckHelpViewModel_Factory.create(cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
            this.batteryCameraQrHelpViewModelProvider = BatteryCameraQrHelpViewModel_Factory.create(cameraComponentImpl.getExternalScreensProvider, cameraComponentImpl.getFeatureToggleProvider, cameraComponentImpl.getConnectionInfoProvider, cameraComponentImpl.getResourcesProvider, cameraComponentImpl.getRouterProvider, cameraComponentImpl.getLogsManagerProvider);
        }

        /**
         * Each inject override hands the fragment to its private injectX method. The returned
         * instance is discarded, so injection only has effect through the fields it sets on the
         * fragment.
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

        /**
         * Every fragment receives at least the view-model factory and the logs manager through
         * BaseFragment_MembersInjector. That setter accepts all these fragment types, so they
         * share that base.
         */
        private AddCameraTurnOnFragment injectAddCameraTurnOnFragment(AddCameraTurnOnFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraTurnOnViewModel());
            // checkNotNullFromComponent throws a NullPointerException at injection time if
            // cameraDependencies returns null. The fragment is then left partly injected: its
            // view-model factory is already set, but the logs manager is not. The logs manager is
            // fetched from cameraDependencies on every injection and is not kept in a field here.
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            return instance;
        }

        private ReconnectCameraTurnOnFragment injectReconnectCameraTurnOnFragment(ReconnectCameraTurnOnFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReconnectCameraTurnOnViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            return instance;
        }

        /**
         * The help screen only gets the two base members. It has no image loader and no feature
         * toggle.
         */
        private CameraIndicatorTurnOnHelpFragment injectCameraIndicatorTurnOnHelpFragment(
                CameraIndicatorTurnOnHelpFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraIndicatorTurnOnHelpViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            return instance;
        }

        /**
         * Geo, wifi enabler and wifi connector fragments also get an image loader. It is set
         * through BaseCameraByConnectionInfoFragment_MembersInjector, which accepts these
         * instances, so they extend that fragment type.
         */
        private AddCameraGeoFragment injectAddCameraGeoFragment(AddCameraGeoFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraGeoViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            return instance;
        }

        private ReconnectCameraGeoFragment injectReconnectCameraGeoFragment(ReconnectCameraGeoFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfBaseCameraConnectionViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            BaseCameraByConnectionInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            return instance;
        }

        private ReconnectCameraWifiEnablerFragment injectReconnectCameraWifiEnablerFragment(
                ReconnectCameraWifiEnablerFragment instance) {
            // The reconnect wifi enabler shares the same BaseCameraConnectionViewModel factory as
            // reconnect geo. Changing that binding affects both screens.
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
            // The add and reconnect wifi connector screens use one view-model factory,
            // CameraWifiConnectorViewModel. The two flows are told apart only by the fragment
            // class, not by the view model.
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
         * The QR info fragment gets its image loader through its own
         * CameraQrInfoFragment_MembersInjector, not the connection-info base. It is also the only
         * fragment here that receives both an image loader and a feature toggle.
         */
        private CameraQrInfoFragment injectCameraQrInfoFragment(CameraQrInfoFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfCameraQrInfoViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            CameraQrInfoFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getImageLoader()));
            // The feature toggle is checked for null after the image loader. If it is null, the
            // fragment keeps the image loader but has no toggle.
            CameraQrInfoFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getFeatureToggle()));
            return instance;
        }

        private AddCameraShowQrFragment injectAddCameraShowQrFragment(AddCameraShowQrFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfAddCameraShowQrViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            // This is the only member set by AddCameraShowQrFragment_MembersInjector. A null
            // feature toggle fails here, after the base members are already injected.
            AddCameraShowQrFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getFeatureToggle()));
            return instance;
        }

        /**
         * This screen has its own ReconnectCameraShowQrViewModel factory and only the two base
         * members. Unlike the wifi connector pair, it does not share a view model with its
         * add-camera counterpart.
         */
        private ReconnectCameraShowQrFragment injectReconnectCameraShowQrFragment(
                ReconnectCameraShowQrFragment instance) {
            BaseFragment_MembersInjector.injectViewModelFactory(instance, providerViewModelFactoryOfReconnectCameraShowQrViewModel());
            BaseFragment_MembersInjector.injectLogsManager(instance, Preconditions.checkNotNullFromComponent(this.cameraComponentImpl.cameraDependencies.getLogsManager()));
            return instance;
        }

    }
}
