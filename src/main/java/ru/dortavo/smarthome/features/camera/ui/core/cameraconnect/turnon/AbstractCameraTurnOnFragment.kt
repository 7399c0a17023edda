/*
 * Base screen that holds back a next step behind a confirmation checkbox, then routes to
 * permission, Wi-Fi or connection screens. onViewCreated builds the toolbar, a next button, a help
 * button and a footer holding one checkbox. Ticking the checkbox rebuilds that footer item and
 * enables the primary button. Subclasses supply navigationEvents and may override the image and
 * texts.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon

import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import kotlin.reflect.KClass

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.decorator.ItemOffsets
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.FooterExtraContent
import ru.dortavo.smarthome.features.devices.manager.geo.GeoManagerApi
import ru.dortavo.smarthome.features.devices.manager.geo.geoManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiPermissions

abstract class AbstractCameraTurnOnFragment<VM : BaseCameraConnectionViewModel>(
    viewModelClass: KClass<VM>
) : BaseCameraConnectionFragment<VM>(viewModelClass) {

    @get:DrawableRes
    protected open val cameraImage
        get() = R.drawable.img_camera_connection_turned_off

    /**
     * Текст чекбокса
     */
    @get:StringRes
    protected open val checkboxText
        get() = R.string.camera_connection_indicator_is_green

    @get:StringRes
    protected open val helpText
        get() = R.string.camera_connection_turn_on_faq_button

    /**
     * Requests fine location with a callback that does nothing. It is only read in onNextStep, to
     * decide whether the rationale screen comes first.
     */
    private val geoManager: GeoManagerApi by geoManagerApi(
        callback = { },
        needFineLocation = true,
    )

    /**
     * Each subclass supplies this, and every button and check result here navigates to one of its
     * screens.
     */
    protected abstract val navigationEvents: CameraTurnOnNavigationEvents

    protected var cameraType: CameraType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            configureToolbar()
            // The checkbox starts unchecked, so moving on depends on toggleNextStepEnabled, which
            // sets primaryButton.isEnabled directly.
            val nextButtonEvent = ControlUi(R.string.camera_connection_next, false) { onNextStep() }
            val helpButtonEvent = ControlUi(helpText) {
                onNavigationEvent(navigationEvents.help())
            }
            val footer = FooterExtraContent(
                content = listOf(
                    CameraTurnOnSelector(isChecked = false, title = checkboxText) { isChecked ->
                        toggleNextStepEnabled(isChecked)
                    }
                ),
                ItemOffsets(lastItemBottomOffset = 34),
            )
            this.configureControls(
                nextButtonEvent,
                null,
                footer,
                helpButtonEvent,
                true,
            )
            configureCircularGlow(isVisible = true)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs after onViewCreated, so it overrides any enabled state restored for the button and
        // keeps it in step with the checkbox, which is rebuilt unchecked.
        binding.primaryButton.isEnabled = false
    }

    private fun toggleNextStepEnabled(isChecked: Boolean) {
        // Replaces the footer with a fresh selector carrying the new state and the same callback,
        // so later taps keep working.
        footerAdapter.updateAsync(
            listOf(
                CameraTurnOnSelector(isChecked = isChecked, title = checkboxText) { isChecked ->
                    toggleNextStepEnabled(isChecked)
                }
            )
        )
        binding.primaryButton.isEnabled = isChecked
    }

    private fun onNextStep() {
        // The checks run in order and the first match wins. For example, with permission granted,
        // GPS on and Wi-Fi off, the first two checks pass and needWifiPermissions opens. If every
        // check passes, autoWifiConnect opens.
        when {
            geoManager.shouldShowRequestPermissionRationale(requireActivity()) -> onNavigationEvent(navigationEvents.geoPermissionRationale())
            checkLackOfGeoRequirements() -> onNavigationEvent(navigationEvents.needGeoPermissions())
            !WifiPermissions.isWifiEnabled(context) -> onNavigationEvent(navigationEvents.needWifiPermissions())
            else -> onNavigationEvent(navigationEvents.autoWifiConnect())
        }
    }

    /**
     * True when GPS is off or location permission is missing; either case leads to
     * needGeoPermissions.
     */
    private fun checkLackOfGeoRequirements() =
        !WifiPermissions.isGpsEnabled(context) || !WifiPermissions.isGeoPermissionGranted(context)
}
