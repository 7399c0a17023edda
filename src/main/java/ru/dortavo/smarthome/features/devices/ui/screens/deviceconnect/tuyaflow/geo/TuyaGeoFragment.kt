/*
 * Gates the device-connection flow on GPS being on and location permission being granted. The Next
 * button runs checkAndAskPermissions, which turns on GPS first, then requests the permission or
 * opens app settings, and moves on only when both hold. The GPS and location helpers call back
 * into that same check, so each success re-runs it until every condition passes. A view-model
 * flag, set just before opening settings, makes the screen re-check the permission when it starts
 * again and move on if the user granted it there.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo

import android.os.Bundle
import android.view.View

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentTuyaGeoBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.manager.geo.GeoManagerApi
import ru.dortavo.smarthome.features.devices.manager.geo.geoManagerApi
import ru.dortavo.smarthome.features.devices.manager.gps.EnableGpsResult
import ru.dortavo.smarthome.features.devices.manager.gps.GpsManagerApi
import ru.dortavo.smarthome.features.devices.manager.gps.gpsManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.wifiManagerApi

class TuyaGeoFragment : BaseFragment<TuyaGeoViewModel>(
    viewModelClass = TuyaGeoViewModel::class,
    layoutId = R.layout.fragment_tuya_geo
) {
    private val binding by viewBinding(FragmentTuyaGeoBinding::class.java)
    private val gpsManager by gpsManagerApi { onEnableGpsResult(it) }
    /**
     * The callback re-runs the check only on a true result; a false result leaves the user on this
     * screen.
     */
    private val geoManager by (this@TuyaGeoFragment).geoManagerApi({ if (it) checkAndAskPermissions() }, true)
    private var wifiManager: WifiManagerApi? = null

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(screen = this@TuyaGeoFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wired to the view model's SSID event and result callback, so the view model can ask for
        // a scan and receive the SSID.
        wifiManager = wifiManagerApi(
            scanSsidEvent = viewModel.fetchSsidEvent,
            scanSsidResult = { result -> viewModel.takeSsidResult(result) }
        )

        binding.btnNext.setOnSingleClickListener { checkAndAskPermissions() }
        // After returning from the app settings, continue if the permission was granted there
        collectOnStart(
            flow = viewModel.checkPermissionOnStart,
            action = { shouldCheck ->
                if (shouldCheck && geoManager.isGeoPermissionGranted(context)) {
                    viewModel.nextStep()
                }
            })
        binding.btnManually.setOnSingleClickListener { viewModel.goToManualWifiStep() }
    }

    private fun checkAndAskPermissions() {
        when {
            // GPS comes first; the outcome arrives in onEnableGpsResult, which re-enters this
            // check and moves on to the permission branch.
            gpsManager.isGpsEnabled(context).not() -> gpsManager.enableGps(requireActivity())

            geoManager.isGeoPermissionGranted(context).not() -> {
                // When a rationale is due, the user is sent to app settings instead of being asked
                // again; the on-start collector handles the return.
                if (geoManager.shouldShowRequestPermissionRationale(requireActivity())) {
                    viewModel.goToSettings()
                } else {
                    geoManager.requestGeoPermission(requireActivity())
                }
            }

            else -> viewModel.nextStep()
        }
    }

    private fun onEnableGpsResult(result: EnableGpsResult) {
        when (result) {
            EnableGpsResult.Success, EnableGpsResult.IsAlreadyEnabled -> checkAndAskPermissions()
            EnableGpsResult.Error -> viewModel.showError()
            // Cancelling leaves the user on the screen with no error, so they can press Next
            // again.
            EnableGpsResult.Canceled -> Unit
        }
    }
}
