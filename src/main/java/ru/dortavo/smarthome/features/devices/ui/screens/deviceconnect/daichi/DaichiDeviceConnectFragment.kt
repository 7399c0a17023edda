/*
 * Drives a device-connection screen: it renders the view model's DeviceConnectUi state and
 * forwards user actions (refresh, close, back) back to the view model. Flags from the view model
 * make the screen ask for Wi-Fi, Bluetooth or GPS to be turned on, and the GPS result goes back
 * through onEnableGpsResult. showContent, showProgress and onError share one animator slot, and
 * each cancels the running transition before starting its own. onStart asks the view model to
 * recheck location and Bluetooth permissions and to clear the Wi-Fi flag each time the screen
 * starts.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handle
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.manager.bluetooth.bluetoothDelegate
import ru.dortavo.smarthome.features.devices.manager.gps.gpsManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.wifiManagerApi
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.BaseDeviceConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.DeviceConnectUi

class DaichiDeviceConnectFragment :
    BaseDeviceConnectFragment<DaichiDeviceConnectViewModel>(DaichiDeviceConnectViewModel::class),
    ContentHandler<DeviceConnectUi> {
    @Inject
    lateinit var imageLoader: ImageLoader

    private val wifiManager by wifiManagerApi()
    private val bluetoothManager by bluetoothDelegate()
    /**
     * The callback value from the GPS request goes straight to the view model, so the screen keeps
     * no GPS state of its own.
     */
    private val gpsManager by gpsManagerApi {
        viewModel.onEnableGpsResult(it)
    }
    /**
     * Two adapters: one feeds the home Wi-Fi list and the other the error list, and both are
     * updated in place by showContent.
     */
    private val adapter = GroupieAdapter()
    private val errorsAdapter = GroupieAdapter()

    /**
     * Holds the one transition that may run at a time; every state method cancels it before
     * replacing it, so an older animation never keeps running next to a newer one.
     */
    private var currentAnimator: Animator? = null
    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        handle(viewModel.state)
        collectOnStart(viewModel.isNeedWifiTurnOn) {
            if (it) {
                // The result callback is empty here; the Wi-Fi flag is reset in onStart through
                // clearWifiFlag instead.
                wifiManager.enableWifi(requireActivity()) {}
            }
        }
        collectOnStart(viewModel.isNeedBluetoothTurnOn) {
            if (it) {
                // Only the Bluetooth request resets its flag from its own callback.
                bluetoothManager.enableBluetooth(requireActivity()) {
                    viewModel.clearBluetoothFlag()
                }
            }
        }
        collectOnStart(viewModel.isNeedLocationTurnOn) {
            if (it) {
                gpsManager.enableGps(requireActivity())
            }
        }
        collectOnStart(viewModel.specialErrorFlow, action = ::onError)
        collectOnStart(viewModel.clearCheckBox) {
            binding.cbDeviceConnect.isChecked = false
        }
        with(binding) {
            rvDeviceConnectHomeWifi.adapter = adapter
            rvDeviceConnectErrors.adapter = errorsAdapter
            ivDeviceConnectCloseError.setOnSingleClickListener {
                viewModel.goToMainScreen()
            }
            // Sets the pull indicator's end offset to 0 with scaling turned off.
            deviceConnectSwipe.setProgressViewEndTarget(false, 0)
            deviceConnectSwipe.setOnRefreshListener {
                viewModel.loadWifiNets()
            }
        }
    }

    override fun showContent(
        isInProgress: Boolean,
        content: DeviceConnectUi
    ) {
        with(binding) {
            currentAnimator?.cancel()
            currentAnimator = animator(content)
            currentAnimator?.start()
            // A null list leaves the adapter's current items as they are, so the state can omit a
            // list without clearing it.
            content.wifiNets?.let {
                adapter.update(it)
            }
            content.errorItems?.let {
                errorsAdapter.update(it)
            }
            setImage(content, imageLoader)
            initToolbar(content)
            deviceConnectSwipe.isEnabled = content.swipeEnabled
            deviceConnectSwipe.isRefreshing = content.showLoader
            // The main button follows the checkbox. Its state is set once from the current check
            // and then on every change. Each render sets a new listener that replaces the previous
            // one. With no checkbox text, neither the checkbox nor the button is touched.
            content.checkBoxText?.let {
                cbDeviceConnect.text = it
                btnDeviceConnectMain.isEnabled = cbDeviceConnect.isChecked
                cbDeviceConnect.setOnCheckedChangeListener { _, isChecked ->
                    btnDeviceConnectMain.isEnabled = isChecked
                }
            }
            // A null countdown sets the timer text to null. For 45 seconds the text is formatted
            // with 45. At zero the error is requested, and the text is still formatted with 0.
            tvDeviceConnectTimer.text = content.countdown?.let {
                // The search has timed out once the countdown reaches zero
                if (it == 0.toDuration(DurationUnit.SECONDS)) {
                    viewModel.showCountdownError()
                }
                getString(R.string.tuya_connect_search_countdown, it.inWholeSeconds)
            }
        }
    }

    /**
     * Hides every view and then animates in only the progress bar, replacing any running
     * transition.
     */
    override fun showProgress() {
        with(binding) {
            hideAllViews()
            currentAnimator?.cancel()
            currentAnimator =
                pbDeviceConnect.animator(true)
            currentAnimator?.start()
        }
    }

    /**
     * Also handles specialErrorFlow. It replaces the screen with a generic error with the back
     * icon turned off, so Close, which leads to the main screen, is the only way out. The error
     * view and the toolbar are animated in together.
     */
    override fun onError(throwable: Throwable) {
        with(binding) {
            hideAllViews()
            currentAnimator?.cancel()
            tlbDeviceConnect.title = getString(R.string.zigbee_connect_title)
            tlbDeviceConnect.backIconEnabled = false
            errorDeviceConnect.handle(
                EmptyScreenUi(
                    title = getString(R.string.something_went_wrong_title),
                    text = getString(R.string.something_went_wrong_description),
                    image = R.drawable.ic_default_error,
                    primaryAction = ActionUi(
                        title = getString(R.string.close),
                        onClick = viewModel::goToMainScreen
                    ),
                    primaryButtonTypeState = ButtonTypeState.BLUR
                )
            )
            currentAnimator = AnimatorSet().apply {
                play(errorDeviceConnect.animator(true)).with(
                    tlbDeviceConnect.animator(
                        true
                    )
                )
            }
            currentAnimator?.start()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.checkLocationPermissionOnStart()
        viewModel.checkBluetoothPermissionOnStart()
        viewModel.clearWifiFlag()
    }

    /**
     * With no content yet it returns false and does not handle the press. Once content exists it
     * runs backAction, if there is one, and returns true even when backAction is null, so the
     * press is always consumed.
     */
    override fun onBackPressed(): Boolean {
        val content = viewModel.state.value.content ?: return false
        content.backAction?.invoke()
        return true
    }
}
