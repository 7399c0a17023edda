/*
 * Maps a tariff type to a title string resource, and to the screen to open next in one of two
 * flows. provideCameraTariffScreen dispatches on the flow to one of two private builders. Each
 * builder copies fields from CameraArgs into the target screen's arguments, and a null result
 * means the flow has no screen for that tariff.
 */
package ru.dortavo.smarthome.features.camera.domain.tariff

import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

class CameraTariffScreenProvider @Inject constructor() {
    /**
     * Carries the camera fields that the screen builders copy; cameraType is non-null, while
     * cameraPublicId may be null.
     */
    class CameraArgs(val cameraPublicId: String?, val cameraId: Int, val cameraType: CameraType)

    enum class CameraFlow {
        CAMERA_INSTALLATION, CAMERA_SETTINGS
    }

    /**
     * UNKNOWN falls to the else branch and yields null, so callers need their own fallback title.
     */
    fun getCameraTariffName(tariffType: TariffDetails.TariffType): Int? {
        return when (tariffType) {
            TariffDetails.TariffType.FREE -> R.string.camera_settings_free_tariff_title
            TariffDetails.TariffType.TRIAL -> R.string.camera_settings_trial_tariff_title
            TariffDetails.TariffType.CONVERGENT -> R.string.camera_settings_convergent_tariff_title
            else -> null
        }
    }

    fun provideCameraTariffScreen(
        tariffType: TariffDetails.TariffType,
        args: CameraTariffScreenProvider.CameraArgs,
        flow: CameraTariffScreenProvider.CameraFlow
    ): SupportAppScreen? {
        // The when covers both flows without an else branch, so adding a CameraFlow value fails
        // compilation until it is handled here.
        return when (flow) {
            CameraTariffScreenProvider.CameraFlow.CAMERA_SETTINGS -> provideScreenForSettingsFlow(
                tariffType,
                args
            )
            CameraTariffScreenProvider.CameraFlow.CAMERA_INSTALLATION -> provideScreenForInstallationFlow(
                tariffType,
                args
            )
        }
    }

    private fun provideScreenForInstallationFlow(
        tariffType: TariffDetails.TariffType,
        args: CameraArgs
    ): SupportAppScreen? {
        // In installation, only TRIAL opens a screen, and its last argument is false; FREE,
        // CONVERGENT and UNKNOWN return null.
        return when (tariffType) {
            TariffDetails.TariffType.TRIAL -> CameraScreens.CameraPresent(
                CameraScreens.CameraPresent.Args(
                    args.cameraPublicId,
                    args.cameraId,
                    args.cameraType,
                    false
                )
            )
            else -> null
        }
    }

    private fun provideScreenForSettingsFlow(
        tariffType: TariffDetails.TariffType,
        args: CameraArgs
    ): SupportAppScreen? {
        // Every settings screen gets true as its last argument. FREE and CONVERGENT open the same
        // combined tariff screen and differ only in the tariff they pass, while UNKNOWN returns
        // null.
        return when (tariffType) {
            TariffDetails.TariffType.FREE -> CameraScreens.CameraCombinedTariff(
                CameraScreens.CameraCombinedTariff.Args(
                    TariffDetails.TariffType.FREE,
                    args.cameraType,
                    true
                )
            )
            TariffDetails.TariffType.TRIAL -> CameraScreens.CameraPresent(
                CameraScreens.CameraPresent.Args(
                    args.cameraPublicId,
                    args.cameraId,
                    args.cameraType,
                    true
                )
            )
            TariffDetails.TariffType.CONVERGENT -> CameraScreens.CameraCombinedTariff(
                CameraScreens.CameraCombinedTariff.Args(
                    TariffDetails.TariffType.CONVERGENT,
                    args.cameraType,
                    true
                )
            )
            else -> null
        }
    }
}
