/*
 * Turns the outcome of adding an installed camera into a navigation event, and each event's
 * getScreen builds the screen the flow opens next. mapFrom is the entry point. It picks one of
 * five event types from the AddCameraResult and the optional serial number. Each type stores only
 * the camera type, plus the serial number for Success. When asked, it builds either a final step
 * screen or a camera connection error screen for that camera type.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.AddCameraResult
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.NavigationEvent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.error.Errors
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish.FinalStepArgs
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Screens are not created when an event is made. They are built only when getScreen is called on
 * it.
 */
sealed interface AddCameraInstalledNavigationEvents : NavigationEvent {

    class Success(
        private val serialNumber: String,
        private val cameraType: CameraType,
    ) : AddCameraInstalledNavigationEvents {

        override fun getScreen(
            resources: ResourcesProvider,
        ): SupportAppScreen {
            // Both final step screens receive the same NeedName args, carrying the camera type and
            // the serial number.
            val stepArgs = FinalStepArgs.NeedName(cameraType, serialNumber)
            return when {
                // Landedex-type cameras get their own final step screen; all other types share
                // the default one.
                cameraType.isLandedexType() -> {
                    CameraConnectionScreens.FinalStepLandedex(stepArgs)
                }

                else -> {
                    CameraConnectionScreens.FinalStep(stepArgs)
                }
            }
        }
    }

    /**
     * Used for UNKNOWN_ERROR and also for a success that arrives without a serial number.
     */
    data class CommonError(
        val cameraType: CameraType,
    ) : AddCameraInstalledNavigationEvents {

        override fun getScreen(
            resources: ResourcesProvider,
        ): SupportAppScreen =
            CameraConnectionScreens.Error(Errors.CameraConnectionCommonError(cameraType, null))
    }

    data class ConvergentCameraErrorScreen(
        private val cameraType: CameraType,
    ) : AddCameraInstalledNavigationEvents {

        override fun getScreen(
            resources: ResourcesProvider,
        ): SupportAppScreen =
            CameraConnectionScreens.Error(Errors.CameraGenericError(cameraType))
    }

    data class CameraIdError(
        private val cameraType: CameraType,
    ) : AddCameraInstalledNavigationEvents {

        override fun getScreen(
            resources: ResourcesProvider,
        ): SupportAppScreen =
            CameraConnectionScreens.Error(Errors.CameraIdError(cameraType))
    }

    /**
     * Despite its name, this event opens the CameraNotSupported error screen.
     */
    data class CameraAlreadyPinned(
        private val cameraType: CameraType,
    ) : AddCameraInstalledNavigationEvents {

        override fun getScreen(
            resources: ResourcesProvider,
        ): SupportAppScreen =
            CameraConnectionScreens.Error(Errors.CameraNotSupported(cameraType))
    }

    companion object {

        /**
         * This is a when expression over an enum with no else branch. Adding a new AddCameraResult
         * constant stops compilation here until it is mapped.
         */
        fun mapFrom(
            result: AddCameraResult,
            serialNumber: String?,
            cameraType: CameraType,
        ): NavigationEvent = when (result) {
            // Success needs a non-null serial number to build its final step args. A successful
            // add without one is therefore shown as the common error.
            AddCameraResult.SUCCESS -> if (serialNumber != null) {
                Success(serialNumber, cameraType)
            } else {
                CommonError(
                    cameraType = cameraType,
                )
            }

            AddCameraResult.CONVERGENT_ADD_ERROR -> ConvergentCameraErrorScreen(cameraType)
            // NON_CONVERGENT_ADD_ERROR goes to CameraAlreadyPinned, whose screen is
            // CameraNotSupported. PINNED_TO_ANOTHER_AGREEMENT_ERROR goes to the CameraIdError
            // screen.
            AddCameraResult.NON_CONVERGENT_ADD_ERROR -> CameraAlreadyPinned(cameraType)
            AddCameraResult.PINNED_TO_ANOTHER_AGREEMENT_ERROR -> CameraIdError(cameraType)
            AddCameraResult.UNKNOWN_ERROR -> CommonError(cameraType)
        }
    }
}
