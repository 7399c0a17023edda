/*
 * Draws BluetoothDeviceConnectUi states from the view model and carries out the Bluetooth, GPS and
 * provisioning work that the view model asks for through bluetoothStep events. Each event maps to
 * one manager call, and the results go back to the view model through its methods. GeoEnable leads
 * to enableGps, which on success chains into enableBluetooth and then nextPermissionStep.
 * StartScan feeds device lists back to the view model, ConnectToSearchWiFi feeds a Wi-Fi list, and
 * WiFiProvisioning runs token, endpoint and Wi-Fi provisioning in strict order before
 * startConnectJob. Two pieces of state are shared across calls: currentAnimator, which every
 * render replaces, and the GPS result callback, which every enableGps call replaces.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telvolin.design.dismissMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.core.ui.animator.defaultInterpolator
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handle
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.FragmentBlueDeviceConnectFlowBinding
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon.CameraTurnOnSelector
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.Point
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothEvent
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerApi
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BluetoothPermissionsError
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ProvisionUrlResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ProvisionWiFiResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ScanBluetoothResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ScanWiFiResult
import ru.dortavo.smarthome.features.devices.manager.gps.EnableGpsResult
import ru.dortavo.smarthome.features.devices.manager.gps.gpsManagerApi
import timber.log.Timber

/**
 * Negative, so when a checkmark is visible the icon is lifted by 8dp. With no checkmark,
 * translationY is 0.
 */
private const val DEVICE_ICON_WITH_CHECKMARK_MARGIN_DP = -8f

/**
 * Horizontal shift applied to the title and text when a checkmark is visible. SUCCESS or FAILURE
 * moves them 48dp, and NONE moves them 0.
 */
private const val DEVICE_TITLE_WITH_CHECKMARK_MARGIN_DP = 48f

/**
 * Passed as the drag duration in showContent, so the icon's move to imageIndex gets no animation
 * time.
 */
private const val DEVICE_ICON_ANIMATION_DURATION = 0L

private const val DEFAULT_ANIMATION_DURATION = 400L

/**
 * The fragment is the ContentHandler for handle(viewModel.state), so states arrive at showContent,
 * showProgress and showError. System back is routed through the current step's backAction.
 */
class DoorOpenerConnectFragment : BaseFragment<DoorOpenerConnectViewModel>(
    DoorOpenerConnectViewModel::class,
    R.layout.fragment_blue_device_connect_flow,
), OnBackPressedHandler, ContentHandler<BluetoothDeviceConnectUi> {

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Bound to this fragment in onCreate. Prepare later gives it the view model's
     * permissionRequester, and it serves every scan, connect and provisioning call.
     */
    @Inject
    lateinit var bluetoothManager: BluetoothManagerApi

    private val binding by viewBinding<FragmentBlueDeviceConnectFlowBinding>()
    /**
     * The one transition running now. Every render cancels it before starting the next, so two
     * animators never drive the same views' alpha at once.
     */
    private var currentAnimator: Animator? = null

    /**
     * Step list content. footerAdapter holds only the single checkbox row built by
     * toggleNextStepEnabled.
     */
    private val adapter = GroupieAdapter()
    private val footerAdapter = GroupieAdapter()

    /**
     * enableGps replaces this before each request, and gpsManager's result lambda forwards to it,
     * so the handler of the latest request gets the result. The default ignores any result that
     * comes before the first request.
     */
    private var onEnableGpsResult: (EnableGpsResult) -> Unit = {}
    private val gpsManager by gpsManagerApi {
        onEnableGpsResult(it)
    }

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, before onViewCreated starts collecting the events that use the
        // manager.
        bluetoothManager.init(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts every child hidden at alpha 0, so the first state's animator fades in only the
        // views that state needs.
        hideAllViews()
        handle(viewModel.state)
        binding.rvBlueDeviceConnectList.adapter = adapter
        binding.rvFooterContent.adapter = footerAdapter

        // Each event triggers one platform action. The Check* events are answered at once through
        // their own callbacks with the current enabled state.
        collectOnStart(viewModel.bluetoothStep) {
            when (it) {
                is BluetoothEvent.Prepare -> {
                    // Without the BLE system feature, the user sees an error and this screen is
                    // popped off the back stack. The permissionRequester is only handed over when
                    // BLE exists.
                    if (requireActivity().packageManager.hasSystemFeature("android.hardware.bluetooth_le")) {
                        bluetoothManager.permissionRequester = viewModel.permissionRequester
                    } else {
                        viewModel.showError(getString(R.string.error_ble_not_supported))
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }

                is BluetoothEvent.StartScan -> scanBluetooth()
                is BluetoothEvent.Enable -> enableBluetooth()
                is BluetoothEvent.CheckIsEnable -> it.onEnableBluetoothResult(bluetoothManager.isBleEnabled())

                is BluetoothEvent.ConnectToSearchWiFi -> connectToScanWiFi(it.device)
                is BluetoothEvent.WiFiProvisioning -> sendDataToDevice(it.ssidValue, it.passphraseValue)

                is BluetoothEvent.GeoEnable -> enableGps()
                is BluetoothEvent.CheckIsGeoEnable -> it.onEnableGeoResult(bluetoothManager.isLocationEnabled())
            }
        }
    }

    /**
     * Static properties are bound after the transition starts. The listeners are set again on
     * every call, so back and swipe always call the actions of the content shown last.
     */
    override fun showContent(isInProgress: Boolean, content: BluetoothDeviceConnectUi) {
        val binding = binding

        currentAnimator?.cancel()
        currentAnimator = binding.animator(content).apply { start() }

        with(binding) {
            with(tlbBlueDeviceConnect) {
                title = content.toolbarTitle.orEmpty()
            }

            with(viewBlueDeviceConnectIcon) {
                setImage(content.imageIndex, content.image, imageLoader)
                drag(content.imageIndex, DEVICE_ICON_ANIMATION_DURATION, defaultInterpolator)
            }

            with(tlbBlueDeviceConnect) {
                // The back icon shows only when the step has a backAction.
                backIconEnabled = content.backAction != null
                setOnBackIconClickListener {
                    content.backAction?.invoke()
                }
            }

            // Shows whole seconds, so 90.7s reads as 90. A null countdown sets null text, and the
            // animator hides the timer.
            tvBlueDeviceConnectTimer.text = content.countdown?.let {
                getString(R.string.tuya_connect_search_countdown, it.inWholeSeconds)
            }

            // A null list becomes an empty update. The list view itself is hidden by the animator
            // only for null.
            adapter.update(content.listItems.orEmpty())
            srlBlueDeviceWifiList.setOnRefreshListener {
                content.swipeAction?.invoke()
                // The spinner is stopped at once, so it does not wait for the work that
                // swipeAction starts.
                srlBlueDeviceWifiList.isRefreshing = false
            }
            rvFooterContent.run {
                // Each render that shows the checkbox resets it to unchecked and disables the main
                // button. Any state update therefore requires the user to tick it again.
                if (content.showCheckBox) {
                    toggleNextStepEnabled(false)
                }
                isVisible = content.showCheckBox
            }
        }
    }

    override fun showProgress() {
        val binding = binding

        hideAllViews()

        currentAnimator?.cancel()
        // hideAllViews has already zeroed everything, so only the progress bar fades in.
        currentAnimator = binding.pbBlueDeviceConnect.animator(true).apply { start() }
    }

    /**
     * The message comes from the Throwable, with a generic text when it is null. Reload calls
     * clearConnectingState.
     */
    override fun showError(error: Throwable) {
        val binding = binding

        hideAllViews()

        binding.errorBlueDeviceConnect.handle(
            EmptyScreenUi(
                title = getString(R.string.something_went_wrong_title),
                text = error.message ?: getString(R.string.something_went_wrong_description),
                image = R.drawable.ic_default_error,
                primaryAction = ActionUi(
                    title = getString(R.string.something_went_wrong_reload),
                    onClick = viewModel::clearConnectingState,
                ),
            ),
        )

        currentAnimator?.cancel()
        currentAnimator = binding.errorBlueDeviceConnect.animator(true).apply { start() }
    }

    override fun onError(throwable: Throwable) {
        showError(throwable)
    }

    /**
     * With no content yet this returns false and lets default back handling run. With content it
     * always consumes back, even when backAction is null, and then nothing happens.
     */
    override fun onBackPressed(): Boolean {
        val content = viewModel.state.value.content ?: return false
        content.backAction?.invoke()
        return true
    }

    /**
     * Builds the transition for one state and sets the checkmark images at once. Resource 0 leaves
     * the image empty, as NONE and SUCCESS do for the overlay. The animators for every view are
     * combined into one AnimatorSet that runs them together.
     */
    private fun FragmentBlueDeviceConnectFlowBinding.animator(ui: BluetoothDeviceConnectUi): Animator {
        val animatorSet = AnimatorSet()

        with(layoutBlueDeviceConnectCheckmark) {
            ui.checkmarkState.also { checkmarkState ->
                ivCheckmarkOverlay.setImageResource(checkmarkState.overlay)
                ivCheck.setImageResource(checkmarkState.icon)
            }
        }

        with(ivBlueDeviceConnectBackgroundLight) {
            // Only FAILURE switches the light background to the orange variant. NONE and SUCCESS
            // use the light one.
            if (ui.checkmarkState == CheckmarkState.FAILURE) {
                setImageResource(R.drawable.background_placeholder_toner_orange)
            } else {
                setImageResource(R.drawable.background_placeholder_light)
            }
        }

        val translationX = if (ui.checkmarkState.isVisible) DEVICE_TITLE_WITH_CHECKMARK_MARGIN_DP.fromDpToPx() else 0f

        // The icon runs its image transition when either the current or the next image is set.
        val withImageTransition = ui.image != null || ui.nextImage != null
        val translationY = if (ui.checkmarkState.isVisible) DEVICE_ICON_WITH_CHECKMARK_MARGIN_DP.fromDpToPx() else 0f

        // Every animator is chained with play(...).with(...), so they all start together. Views
        // the state does not use get an animator toward hidden.
        animatorSet
            .play(pbBlueDeviceConnect.animator(false))
            .with(ivBlueDeviceConnectBackgroundLight.animator(true))
            .with(svBlueDeviceConnectContent.animator(true))
            .with(ivBlueDeviceConnectBackground.animator(ui.showBackgroundWaves))
            .with(pbBlueDeviceConnect.animator(false))
            .with(errorBlueDeviceConnect.animator(false))
            .with(tlbBlueDeviceConnect.animator(true))
            .with(
                viewBlueDeviceConnectIcon.animator(
                    withImageTransition = withImageTransition,
                    translationY = translationY,
                    duration = 200,
                ),
            )
            .with(
                tvBlueDeviceConnectTitle.animator(
                    visible = ui.showErrorStep.not(),
                    text = ui.title,
                    textAlign = null,
                ),
            )
            .with(ObjectAnimator.ofFloat(tvBlueDeviceConnectTitle, View.TRANSLATION_X, translationX))
            .with(
                tvBlueDeviceConnectText.animator(
                    visible = ui.showErrorStep.not(),
                    text = ui.text,
                    textAlign = ui.textAlign,
                ),
            )
            .with(ObjectAnimator.ofFloat(tvBlueDeviceConnectText, View.TRANSLATION_X, translationX))
            .with(btnBlueDeviceConnectMain.animator(ui.mainAction))
            .with(btnBlueDeviceConnectAdditional.animator(ui.additionalAction))
            .with(ivBlueDeviceConnectConfetti.animator(ui.showConfetti))
            .with(layoutBlueDeviceConnectCheckmark.animator(ui.checkmarkState.isVisible))
            .with(tvBlueDeviceConnectTimer.animator(ui.countdown != null))
            .with(pbBlueDeviceLoader.animator(ui.showLoader))
            .with(rvFooterContent.animator(ui.showCheckBox, duration = 200))
            .with(rvBlueDeviceConnectList.animator(ui.listItems != null))
            .with(srlBlueDeviceWifiList.animator(true))

        return animatorSet
    }

    /**
     * Hides both levels because the content container's children are animated one by one and need
     * their own reset to alpha 0.
     */
    private fun hideAllViews() {
        binding.root.children.forEach {
            it.isVisible = false
            it.alpha = 0f
        }
        binding.clBlueDeviceConnectContent.children.forEach {
            it.isVisible = false
            it.alpha = 0f
        }
    }

    /**
     * Rebuilds the footer row with the new checked state and passes itself as the row's change
     * callback. Each tick re-renders the row and keeps the main button's enabled state equal to
     * the checkbox.
     */
    private fun toggleNextStepEnabled(isChecked: Boolean) {
        footerAdapter.update(
            listOf(
                CameraTurnOnSelector(isChecked, R.string.door_opener_checkBox, ::toggleNextStepEnabled),
            ),
        )
        binding.btnBlueDeviceConnectMain.isEnabled = isChecked
    }

    private fun enableGps() {
        // Success or IsAlreadyEnabled continues to enableBluetooth. Canceled or Error shows the
        // GPS message, and the chain stops there.
        onEnableGpsResult = {
            when (it) {
                EnableGpsResult.Success,
                EnableGpsResult.IsAlreadyEnabled,
                -> enableBluetooth()

                EnableGpsResult.Canceled,
                EnableGpsResult.Error,
                -> {
                    viewModel.showError(getString(R.string.bluedev_connect_msg_enable_gps))
                }
            }
        }
        gpsManager.enableGps(requireActivity())
    }

    /**
     * Enable BLE service and permissions
     */
    private fun enableBluetooth() {
        // A false result does nothing, so only a true one advances to the next permission step. A
        // permission error shows a message instead.
        bluetoothManager.enableBluetooth(
            activity = requireActivity(),
            onEnableBluetoothResult = { result ->
                if (result) {
                    viewModel.nextPermissionStep()
                }
            },
            onPermissionError = {
                viewModel.showError(
                    getString(R.string.error_bluetooth_not_granted),
                )
            },
        )
    }

    /**
     * Scan all BLE devices and search required device
     */
    private fun scanBluetooth() {
        // Results arriving after the step has left DEVICE_SEARCH and DEVICE_LIST are dropped, so a
        // late scan cannot change a later step. Handling runs on Main in viewModelScope, which
        // follows the view model's lifetime, not the view's.
        bluetoothManager.scanBluetooth { result ->
            if (viewModel.currentStep.type !in listOf(ConnectionStep.Type.DEVICE_SEARCH, ConnectionStep.Type.DEVICE_LIST)) {
                return@scanBluetooth
            }
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                when (result) {
                    is ScanBluetoothResult.Success -> {
                        viewModel.setBluetoothList(result.data, result.isCompleted)
                    }

                    is ScanBluetoothResult.Error -> when (result.t) {
                        is BluetoothPermissionsError.NeedBluetoothEnabled -> {
                            viewModel.showError(getString(R.string.bluedev_connect_msg_enable_ble))
                        }

                        is BluetoothPermissionsError.NeedGeoEnabled -> {
                            viewModel.showError(getString(R.string.bluedev_connect_msg_enable_gps))
                        }

                        is BluetoothPermissionsError.NeedBluetoothPermissions -> {
                            viewModel.showError(getString(R.string.bluedev_connect_msg_enable))
                        }

                        else -> {
                            // Any other error, or a null one, is shown as the can't-find-device
                            // error, with the message or an empty reason.
                            viewModel.showCantFindDeviceError(result.t?.message ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * The connect callback switches to Main before touching the view model. Disconnect goes to the
     * fragment's onDisconnect, which the qualified call makes explicit inside with(viewModel).
     */
    private fun connectToScanWiFi(device: BleDevice) = with(viewModel) {
        bluetoothManager.connect(device) { result ->
            viewModelScope.launch(Dispatchers.Main) {
                when (result) {
                    ScanWiFiResult.Disconnect -> this@DoorOpenerConnectFragment.onDisconnect()
                    is ScanWiFiResult.Success -> {
                        // A network counts as secured for any nonzero security value, so 0 maps to
                        // open and 3 maps to secured.
                        val list = result.list.map { Point(it.wifiName, it.rssi, it.security != 0) }
                        setWiFiList(list)
                    }

                    is ScanWiFiResult.Error -> {
                        showCantFindWiFiError()
                    }
                }
            }
        }
    }

    /**
     * Requests a token, sends it to the device's custom endpoint and then provisions Wi-Fi
     */
    private fun sendDataToDevice(ssidValue: String, passphraseValue: String) = with(viewModel) {
        // The steps run strictly one after another. join waits for the token job, so token is read
        // only after it finishes. Any exception in the chain is only logged, and the state is left
        // as it was.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                getTokenAndStartInstallation(ssidValue).join()
                // A non-Success result clears the connecting state. sendDataToCustomEndPoint has
                // already shown the error or the disconnect for its own cases, while an empty
                // token clears without any message.
                if (this@DoorOpenerConnectFragment.sendDataToCustomEndPoint(token) is ProvisionUrlResult.Success) {
                    wiFiProvisionToDevice(ssidValue, passphraseValue)
                } else {
                    clearConnectingState()
                }
            }.onFailure { error ->
                Timber.d(error.stackTraceToString())
            }
        }
    }

    /**
     * Send entered data to device for attached to WiFi
     */
    private suspend fun wiFiProvisionToDevice(
        ssidValue: String,
        passphraseValue: String,
    ) {
        // isDeviceConnected is read after the call returns, so ErrorWiFiConnect reports whether
        // the link was lost during provisioning.
        val result = bluetoothManager.wiFiProvisionToDevice(
            ssid = ssidValue,
            passphraseValue = passphraseValue,
            onDisconnect = ::onDisconnect,
        )
        val isDisconnect = !bluetoothManager.isDeviceConnected
        when (result) {
            is ProvisionWiFiResult.Success -> viewModel.startConnectJob()
            is ProvisionWiFiResult.Error -> viewModel.showProvisioningError(
                reason = result.t?.message ?: "",
            )

            is ProvisionWiFiResult.ErrorWiFiConnect -> viewModel.showProvisioningError(
                reason = result.reason?.name ?: "",
                isDisconnected = isDisconnect,
            )
        }
    }

    /**
     * Sends the token to the device's custom endpoint
     */
    private suspend fun sendDataToCustomEndPoint(tokenData: String?): ProvisionUrlResult {
        // A null or empty token returns Error(null) without contacting the device.
        return if (tokenData.isNullOrEmpty()) {
            ProvisionUrlResult.Error(null)
        } else {
            val result = bluetoothManager.sendDataToCustomEndPoint(tokenData)
            when (result) {
                is ProvisionUrlResult.Error -> {
                    viewModel.showProvisioningError(
                        reason = result.t?.message ?: "",
                    )
                }

                is ProvisionUrlResult.Success -> Unit
                is ProvisionUrlResult.Disconnect -> onDisconnect()
            }
            // The result is returned in every branch, so the caller decides whether to continue.
            result
        }
    }

    /**
     * Closes an open modal card and reports the lost connection
     */
    fun onDisconnect() {
        // Both steps run inside runCatching, so an exception from dismissing the card also skips
        // the error report, and nothing is thrown to the callers, Bluetooth callbacks among them.
        kotlin.runCatching {
            dismissMTSModalCard()
            viewModel.showProvisioningError(
                isDisconnected = true,
            )
        }
    }
}
