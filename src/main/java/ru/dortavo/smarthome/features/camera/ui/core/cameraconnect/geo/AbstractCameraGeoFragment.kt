/*
 * Base screen for the camera connection step that needs location before Wi-Fi. Its first control
 * runs a fixed chain of checks (GPS on, location permission granted, Wi-Fi on) and turns the first
 * unmet check, or the final Wi-Fi state, into a navigation event built by the subclass's
 * navigationEvents. The GPS and permission managers report back through callbacks into
 * onEnableGpsResult and onRequestLocationPermissionsResult, which run the same chain again, so
 * each result moves it forward by one step. cameraType must be set in onViewCreated before any of
 * these handlers run.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.geo

import android.os.Bundle
import android.view.View
import kotlin.reflect.KClass
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.devices.manager.geo.GeoManagerApi
import ru.dortavo.smarthome.features.devices.manager.geo.geoManagerApi
import ru.dortavo.smarthome.features.devices.manager.gps.EnableGpsResult
import ru.dortavo.smarthome.features.devices.manager.gps.GpsManagerApi
import ru.dortavo.smarthome.features.devices.manager.gps.gpsManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiPermissions
import ru.terrakok.cicerone.Screen
import timber.log.Timber

abstract class AbstractCameraGeoFragment<VM : BaseCameraConnectionViewModel>(
    viewModelClass: KClass<VM>
) : BaseCameraByConnectionInfoFragment<VM>(viewModelClass) {

    protected abstract val navigationEvents: CameraGeoNavigationEvents

    /**
     * The lambda given to the delegate sends every GPS enable result into onEnableGpsResult.
     */
    private val gpsManager: GpsManagerApi by gpsManagerApi {
        onEnableGpsResult(it)
    }

    /**
     * Asks for fine location and sends the grant or denial into
     * onRequestLocationPermissionsResult.
     */
    private val geoManager: GeoManagerApi by geoManagerApi(
        callback = { onRequestLocationPermissionsResult(it) },
        needFineLocation = true
    )

    /**
     * Set in onViewCreated and read by every handler, so calling a handler earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraType: CameraType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        cameraType = CameraType.fromString(arguments?.getString("ARG_CAMERA_TYPE"))
        configureToolbar()
        configureControls(
            ControlUi(R.string.camera_connection_geo_allow) {
                checkAndAskPermissions()
            },
            ControlUi(R.string.camera_connection_manual_wifi_text) {
                viewModel.onNavigationEvent(navigationEvents.manualWifiConnect(cameraType))
            },
            hasFooter = true
        )
        configureCircularGlow(true)
        configureGeo(isVisible = true)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackNavigationEvent(navigationEvents.back(cameraType))
        // Returns true so the press counts as handled here once the view model has the back event.
        return true
    }

    fun configureStaticMainInfo() {
        binding.configureMainInfo(
            null,
            R.string.camera_connection_geo_title,
            R.string.camera_connection_geo_description,
            TextAlignment.Center,
            null
        )
    }

    /**
     * Checks run in this order and stop at the first one that fails. For example, with GPS off and
     * permission missing, only enableGps runs, and the permission check happens when
     * onEnableGpsResult calls back in.
     */
    private fun checkAndAskPermissions() {
        when {
            !gpsManager.isGpsEnabled(context) -> gpsManager.enableGps(requireActivity())
            !geoManager.isGeoPermissionGranted(context) -> {
                Timber.d("requestGeoPermission")
                // When the manager reports that a rationale should be shown, the flow goes to the
                // declined screen instead of asking again.
                if (geoManager.shouldShowRequestPermissionRationale(requireActivity())) {
                    viewModel.onNavigationEvent(navigationEvents.geoPermissionDeclined(cameraType))
                } else {
                    geoManager.requestGeoPermission(requireActivity())
                }
            }

            // GPS and permission are both in place here, so the Wi-Fi state alone picks between
            // automatic connect and the enable-Wi-Fi screen.
            WifiPermissions.isWifiEnabled(context) -> {
                viewModel.onNavigationEvent(navigationEvents.autoWifiConnect(cameraType))
            }

            else -> viewModel.onNavigationEvent(navigationEvents.enableWifi(cameraType))
        }
    }

    internal fun onEnableGpsResult(result: EnableGpsResult) {
        when (result) {
            EnableGpsResult.Success -> checkAndAskPermissions()
            // Cancel leaves the user on this screen with no navigation.
            EnableGpsResult.Canceled -> Unit
            EnableGpsResult.Error -> viewModel.onNavigationEvent(navigationEvents.error(cameraType))
            // Handled like Success: the chain runs again and moves on to the permission check.
            EnableGpsResult.IsAlreadyEnabled -> checkAndAskPermissions()
        }
    }

    internal fun onRequestLocationPermissionsResult(isGranted: Boolean) {
        // A grant runs the chain again, which now passes the permission step. A denial replaces
        // the current screen with the declined screen rather than adding it on top.
        if (isGranted) checkAndAskPermissions()
        else viewModel.router.replaceScreen(navigationEvents.geoPermissionDeclined(cameraType) as Screen)
    }

}
