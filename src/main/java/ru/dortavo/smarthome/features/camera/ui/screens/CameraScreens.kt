/*
 * Cicerone screen definitions for the camera feature, each wrapping the arguments a camera screen
 * needs and building its fragment on demand in getFragment. Callers create a screen object and
 * hand it to the router, which calls getFragment. Most screens pass a Parcelable args class to a
 * new fragment through withData; CameraToggles puts its argument into a Bundle itself under a
 * fixed key. Main, MotionDetection and MotionDetectorSensitivity choose between a newer and a
 * legacy fragment, by camera type or by a flag. RemoveCamera builds a modal card whose buttons
 * close it through a closure that is filled in only once the card is created.
 */
package ru.dortavo.smarthome.features.camera.ui.screens

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.dismissMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.util.onCreate
import ru.dortavo.smarthome.core.utils.lang.getClassName
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardRecordMode
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.tariff.TariffDetails
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present.AddCameraPresentFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.CameraSettingsAreaDetectionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio.CameraSettingsAudioFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity.CameraSettingsAudioSensitivityFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery.CameraSettingsBatteryFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.CameraInfoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo.IrSensorInfoFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainFragmentLegacy
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsMainFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.CameraSettingsMotionSensitivityFragmentLegacy
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.CameraSettingsMotionSensitivityFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content.CameraSettingsSdCardRecordModeFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren.CameraSettingsSirenFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.CameraSettingsSoundFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity.CameraSettingsSoundSensitivityFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone.CameraSettingsTimezoneFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list.WifiListDialogFragment
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription.CheckCameraSubscriptionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveFragment
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.CameraSubscriptionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CameraDevices
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesFragment
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Singleton namespace that groups the screens, so callers write CameraScreens.X or
 * CameraScreens.CameraSettings.X.
 */
object CameraScreens {

    /**
     * Returns a DialogFragment rather than a plain Fragment, so the toggles are shown as a dialog
     * built from the passed CameraDevices.
     */
    class CameraToggles(private val cameraDevices: CameraDevices) : SupportAppScreen() {

        override fun getFragment(): DialogFragment =
            CamerasTogglesFragment().withArguments {
                // The fragment has to read its argument under the same "data" key; changing the
                // key on one side only leaves the fragment without its devices.
                it.putParcelable(
                    "data",
                    cameraDevices
                )
            }
    }

    /**
     * Being a data class, two archive screens with equal Data compare equal, and the key below is
     * the same for every instance whatever the data.
     */
    data class MtsCameraArchive(private val data: Data) : AppScreen() {
        /**
         * Overrides the key with a fixed class-based value, so other code can refer to this screen
         * by SCREEN_KEY without holding an instance.
         */
        override fun getScreenKey(): String {
            return SCREEN_KEY
        }

        override fun getFragment() =
            ArchiveFragment().withData(data)

        /**
         * isClipProcessing, isNavigatedFromLive and externalCameraId have no defaults and must
         * always be passed; every other field may be left out, and cloudMode then starts as
         * Camera.Mode.UNKNOWN.
         */
        @Parcelize
        data class Data(
            val cameraType: CameraType, val cameraId: Int? = null,
            val deviceId: String? = null, val clipId: String? = null,
            val eventDate: String? = null,  val aiEventDate: ZonedDateTime? = null,
            val isClipProcessing: Boolean?, val isNavigatedFromLive: Boolean,
            val externalCameraId: String?,
            val cloudMode: Camera.Mode = Camera.Mode.UNKNOWN

        ) : Parcelable

        companion object {
            /**
             * A getter, so the value is computed again on each read; it falls back to
             * getClassName() only when canonicalName is null.
             */
            val SCREEN_KEY: String
                get() = MtsCameraArchive::class.java.canonicalName ?: getClassName()
        }
    }

    /**
     * Keeps the default screen key, unlike MtsCameraArchive; only cameraType in Args has no
     * default and must be given, even if as null.
     */
    data class MtsCameraLive(private val args: Args) : AppScreen() {
        override fun getFragment(): Fragment =
            MtsCameraLiveFragment().withData(args)

        @Parcelize
        data class Args(
            val cameraId: Int? = null, val cameraName: String? = null,
            val isUpdating: Boolean? = null, val deviceId: String? = null,
            val cameraType: CameraType?, val sosStatus: SosStatus? = null,
            val externalCameraId: String? = null,
            val cloudMode: Camera.Mode = Camera.Mode.UNKNOWN
        ) : Parcelable
    }

    /**
     * Plain SupportAppScreen, not a data class, so two instances with the same args are not equal.
     */
    class CameraPresent(private val args: Args) : SupportAppScreen() {

        override fun getFragment() = AddCameraPresentFragment().withData(args)

        /**
         * routeFromSettings tells the fragment how it was reached; cameraId and cameraType are
         * required and non-null here.
         */
        @Parcelize
        data class Args(
            val cameraPublicId: String?,
            val cameraId: Int,
            val cameraType: CameraType,
            val routeFromSettings: Boolean,
        ) : Parcelable
    }

    /**
     * Carries firmware details for display; cameraNewFirmwareVersion may be null while the current
     * version is always a non-null String.
     */
    data class CameraInfo(private val args: Args) : AppScreen() {

        override fun getFragment() = CameraInfoFragment().withData(args)

        /**
         * showUpdateFromLive defaults to false, while isCameraUpdateStarted must always be set by
         * the caller.
         */
        @Parcelize
        data class Args(
            val cameraId: Int?, val cameraName: String,
            val cameraModel: String, val cameraSerialNumber: String,
            val cameraFirmwareVersion: String, val cameraNewFirmwareVersion: String?,
            val cameraType: CameraType, val deviceId: String?,
            val showUpdateFromLive: Boolean = false, val isCameraUpdateStarted: Boolean,
        ) : Parcelable
    }

    /**
     * The args types for this screen and the next one are declared elsewhere in the package, not
     * nested here.
     */
    data class CheckCameraSubscription(private val args: CheckCameraSubscriptionArgs) : AppScreen() {

        override fun getFragment(): Fragment =
            CheckCameraSubscriptionFragment().withData(args)
    }

    data class CameraSubscription(private val args: CameraSubscriptionArgs) : AppScreen() {

        override fun getFragment(): Fragment =
            CameraSubscriptionFragment().withData(args)
    }

    /**
     * No arguments, so every instance builds the same IrSensorInfoFragment.
     */
    class CameraIrSensorInfo : SupportAppScreen() {

        override fun getFragment() = IrSensorInfoFragment()
    }

    /**
     * Args combine the tariff type with the camera type and the route flag, all non-null.
     */
    data class CameraCombinedTariff(private val args: Args): AppScreen() {

        override fun getFragment(): Fragment = CameraCombinedTariffFragment().withData(args)

        @Parcelize
        data class Args(
            val tariffType: TariffDetails.TariffType,
            val cameraType: CameraType,
            val routeFromSettings: Boolean,
        ) : Parcelable
    }

    /**
     * Used as a namespace for settings screens and their shared args; it declares no members of
     * its own.
     */
    interface CameraSettings {

        data class Main(val data: Data) : AppScreen() {

            override fun getFragment(): Fragment {
                // The list is rebuilt on each call; for example, PTZ_BACKEND_AI gives
                // CameraSettingsMainFragment, and any type outside the three listed gives the
                // legacy fragment. Both receive the same Data.
                return if (
                    listOf(
                        CameraType.MTS_BACKEND_AI,
                        CameraType.PTZ_BACKEND_AI,
                        CameraType.LEG_ZENTARIX
                    ).contains(data.cameraType)
                ) {
                    CameraSettingsMainFragment().withData(data)
                } else {
                    CameraSettingsMainFragmentLegacy().withData(data)
                }
            }

            /**
             * cameraType is non-null because the fragment choice above depends on it.
             */
            @Parcelize
            data class Data(
                val cameraId: Int?, val deviceId: String? = null,
                val isCameraUpdating: Boolean?,
                val cameraType: CameraType, val cameraName: String
            ) : Parcelable
        }

        /**
         * motionDetectionRegion is a required String passed to the fragment unchanged.
         */
        data class CameraAreaDetection(private val args: Args) : AppScreen() {

            override fun getFragment(): Fragment = CameraSettingsAreaDetectionFragment().withData(args)

            @Parcelize
            data class Args(
                val cameraId: Int?, val motionDetectionRegion: String,
                val cameraType: CameraType, val deviceType: Int?, val deviceId: String?
            ) : Parcelable
        }

        data class ChooseWifi(private val args: Args) : AppScreen() {

            override fun getFragment(): Fragment = CameraChooseWifiFragment().withData(args)

            /**
             * ssidList and selectedSsid are passed as given; nothing here checks that the selected
             * name is in the list.
             */
            @Parcelize
            data class Args(
                val cameraId: Int,
                val selectedSsid: String,
                val ssidList: List<String>,
                val isAutoWifiAvailable: Boolean,
                val cameraType: CameraType
            ) : Parcelable
        }

        /**
         * Carries only the list of network names shown by the dialog fragment.
         */
        data class WiFiListDialog(private val args: Args) : AppScreen() {

            override fun getFragment() = WifiListDialogFragment().withData(args)

            @Parcelize
            data class Args(val ssidList: List<String>) : Parcelable
        }

        /**
         * currentSsid may be null, and it is forwarded unchanged.
         */
        data class WiFiList(private val args: Args) : AppScreen() {

            override fun getFragment() = CameraSettingsWiFiListFragment().withData(args)

            @Parcelize
            data class Args(
                val cameraId: Int?,
                val currentSsid: String?,
                val cameraType: CameraType,
            ) : Parcelable
        }

        data class ManageEventsScreen(
            val deviceId: String, val deviceType: Int
        ) : AppScreen() {

            /**
             * Always passes cameraId = null, so this screen is addressed only through deviceId and
             * deviceType.
             */
            override fun getFragment(): Fragment =
                CameraSettingsManageEventsFragment().withData(
                    SimpleSettingsArgs(
                        deviceType = deviceType,
                        deviceId = deviceId,
                        cameraId = null
                    )
                )
        }

        data class MotionDetection(
            private val args: SimpleSettingsArgs,
            private val isNewSettingsEnabled: Boolean,
        ) : AppScreen() {

            /**
             * true opens CameraSettingsMotionDetectionFragment, false opens
             * CameraSettingsMotionFragment; both get the same SimpleSettingsArgs.
             */
            override fun getFragment(): Fragment = if (isNewSettingsEnabled) {
                CameraSettingsMotionDetectionFragment().withData(args)
            } else {
                CameraSettingsMotionFragment().withData(args)
            }
        }

        data class MotionDetectorSensitivity(
            private val args: DetectionSensitivityArgs,
            private val isNewSettingsEnabled: Boolean,
        ) : AppScreen() {

            /**
             * Same flag rule as MotionDetection: true opens the v2 sensitivity fragment, false the
             * legacy one, with the same DetectionSensitivityArgs.
             */
            override fun getFragment(): Fragment {
                return if (isNewSettingsEnabled) {
                    CameraSettingsMotionSensitivityFragment().withData(args)
                } else {
                    CameraSettingsMotionSensitivityFragmentLegacy().withData(args)
                }
            }
        }

        /**
         * Shares DetectionSensitivityArgs with the motion screen but has no legacy variant.
         */
        data class AudioDetectorSensitivity(
            val args: DetectionSensitivityArgs,
        ) : AppScreen() {

            override fun getFragment(): Fragment =
                CameraSettingsAudioSensitivityFragment().withData(args)
        }


        /**
         * Unlike SimpleSettingsArgs, both fields are non-null; used by SdCard.
         */
        @Parcelize
        data class MtsBackendSimpleSettingsArgs(
            val deviceId: String,
            val deviceType: Int
        ) : Parcelable

        /**
         * All three fields are nullable, so each screen that builds one fills only the ids it has
         * and leaves the rest null.
         */
        @Parcelize
        data class SimpleSettingsArgs(val deviceType: Int?, val deviceId: String?, val cameraId: Int?) : Parcelable

        /**
         * sensitivity is nullable and is passed as given.
         */
        @Parcelize
        data class DetectionSensitivityArgs(
            val cameraType: CameraType,
            val deviceId: String?,
            val cameraId: Int?,
            val sensitivity: Int?,
        ) : Parcelable


        data class SdCard(
            val deviceId: String, val deviceType: Int
        ) : AppScreen() {


            /**
             * Repacks the two non-null constructor values into MtsBackendSimpleSettingsArgs for
             * the fragment.
             */
            override fun getFragment(): Fragment = CameraSettingsSdCardFragment().withData(
                MtsBackendSimpleSettingsArgs(deviceId, deviceType)
            )
        }

        data class SdCardRecordMode(val title: String, val currentMode: CameraSdCardRecordMode?) : AppScreen() {
            /**
             * The fragment returned is the modal page built around
             * CameraSettingsSdCardRecordModeFragment, and Args are attached to that page rather
             * than to the inner fragment instance.
             */
            override fun getFragment(): Fragment = (MTSModalPage.Builder()
                    .title(title)
                    .isHandleVisible(true)
                    .fragment(CameraSettingsSdCardRecordModeFragment())
                    .forceTitle(true)
                    .build()).withData(
                Args(currentMode = currentMode)
            )

            /**
             * currentMode may be null and is forwarded as is.
             */
            @Parcelize
            data class Args(val currentMode: CameraSdCardRecordMode?) : Parcelable
        }

        data class Battery(
            val cameraId: Int?,
            val deviceId: String?
        ) : AppScreen() {

            /**
             * Positional order is deviceType, deviceId, cameraId, so deviceType is always null for
             * the battery screen.
             */
            override fun getFragment(): Fragment = CameraSettingsBatteryFragment().withData(
                SimpleSettingsArgs(null, deviceId, cameraId)
            )
        }

        data class PowerMode(
            val cameraId: Int?,
            val deviceId: String?,
            val deviceType: Int
        ) : AppScreen() {

            /**
             * Named arguments here, so every id reaches its matching field; unlike Battery,
             * deviceType is required.
             */
            override fun getFragment(): Fragment =
                CameraSettingsPowerModeFragment().withData(
                    SimpleSettingsArgs(
                        deviceType = deviceType,
                        deviceId = deviceId,
                        cameraId = cameraId
                    )
                )
        }

        /**
         * Notifications, Sound, SoundSensitivity and Siren each pass a caller-built
         * SimpleSettingsArgs straight to their fragment.
         */
        data class Notifications(
            val args: SimpleSettingsArgs
        ) : AppScreen() {

            override fun getFragment(): Fragment = CameraSettingsNotificationsFragment().withData(args)
        }

        data class Sound(
            val args: SimpleSettingsArgs
        ) : AppScreen() {

            override fun getFragment(): Fragment = CameraSettingsSoundFragment().withData(args)
        }

        data class SoundSensitivity(
            val args: SimpleSettingsArgs
        ) : AppScreen() {

            override fun getFragment(): Fragment = CameraSettingsSoundSensitivityFragment().withData(args)
        }

        data class Siren(
            val args: SimpleSettingsArgs
        ) : AppScreen() {

            override fun getFragment(): Fragment = CameraSettingsSirenFragment().withData(args)
        }

        /**
         * Plain class with lambda fields, so it is not meant to be compared or parcelled; onCancel
         * defaults to a no-op and only onApply is required.
         */
        class RemoveCamera(
            private val resources: ResourcesProvider,
            private val cameraName: String?,
            private val onCancel: () -> Unit = {},
            private val onApply: () -> Unit
        ): AppScreen() {

            // Uses MTSModalCard.TAG when it is non-null, and otherwise falls back to the inherited
            // screenKey.
            override fun getScreenKey(): String = MTSModalCard.TAG ?: screenKey

            // A null cameraName becomes an empty-string argument to the formatted message, so
            // formatting never receives null.
            override fun getFragment(): Fragment {
                // Set once the card is created so that both buttons can close it.
                var dismissModal: (() -> Unit)? = null
                // The listeners capture the local dismissModal variable rather than its value, so
                // they see the closure assigned later in onCreate.
                return MTSModalCard.Builder()
                    .title(resources.getString(R.string.camera_settings_remove))
                    .message(resources.getString(R.string.camera_settings_remove_description, cameraName ?: ""))
                    .primaryButtonText(resources.getString(R.string.remove_device))
                    .primaryButtonClickListener {
                        // The card is closed before onApply runs; a click before onCreate, or with
                        // a null TAG, skips closing and only runs the callback.
                        dismissModal?.invoke()
                        onApply()
                    }
                    .secondaryButtonText(resources.getString(R.string.cancel))
                    .secondaryButtonClickListener {
                        // Same order as the primary button: close the card first, then call
                        // onCancel.
                        dismissModal?.invoke()
                        onCancel()
                    }.build().onCreate {
                        // The closure is assigned only when TAG is non-null; otherwise
                        // dismissModal stays null and the safe calls above do nothing.
                        if (MTSModalCard.TAG != null) {
                            dismissModal = { it.dismissMTSModalCard() }
                        }
                    }
            }
        }

        /**
         * AudioDetectionArgs defaults only cameraId; cameraType and deviceId must be passed,
         * though either may be null.
         */
        data class AudioDetection(val args: AudioDetectionArgs) : AppScreen() {
            override fun getFragment(): Fragment = CameraSettingsAudioFragment().withData(args)

            @Parcelize
            data class AudioDetectionArgs(
                val cameraId: Int? = null,
                val cameraType: CameraType?, val deviceId: String?
            ) : Parcelable
        }
    }

    /**
     * Declared outside CameraSettings, so callers reach it as
     * CameraScreens.CameraSettingsTimezone; cameraType and cameraName are required and non-null.
     */
    class CameraSettingsTimezone(private val args: TimezoneArgs) : AppScreen() {
        override fun getFragment(): Fragment = CameraSettingsTimezoneFragment().withData(args)

        @Parcelize
        data class TimezoneArgs(
            val cameraId: Int? = null,
            val cameraType: CameraType,
            val deviceId: String?, val cameraName: String
        ) : Parcelable
    }
}
