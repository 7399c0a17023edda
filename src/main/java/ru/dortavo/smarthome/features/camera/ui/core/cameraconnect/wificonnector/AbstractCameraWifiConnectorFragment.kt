/*
 * Runs the Wi-Fi credentials step of camera setup. It reads the camera type from the arguments,
 * syncs the view model with the Wi-Fi manager, and shows the view model's SSID and password fields
 * in the base fragment's list. The primary button checks both fields. It then uses the subclass's
 * navigation events to open either the error screen or the QR step, which receives the
 * credentials. A separate event stream opens or dismisses the network-list bottom sheet, and the
 * stored password is cleared when the view is destroyed.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import kotlin.reflect.KClass
import ru.dortavo.smarthome.core.ui.base.adjustResize
import ru.dortavo.smarthome.core.ui.content.mapContent
import ru.dortavo.smarthome.core.ui.groupie.decorator.SimpleItemDecoration
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.control.ControlUi
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.views.applyBlur
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrScreenArgs
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.wifilist.AddCameraWifiListFragment
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.wifiManagerApi
import timber.log.Timber

abstract class AbstractCameraWifiConnectorFragment<VM : CameraWifiConnectorViewModel>(
    viewModelClass: KClass<VM>
) : BaseCameraByConnectionInfoFragment<VM>(viewModelClass) {

    /**
     * Supplied by the subclass; each of its screens takes the camera type read in onViewCreated.
     */
    protected abstract var navigationEvents: WifiConnectorNavigationEvents

    /**
     * Passed unchanged into the QR step arguments built by the primary button.
     */
    protected abstract var cameraFlow: CameraQrScreenArgs.CameraFlow

    private val wifiManager: WifiManagerApi by wifiManagerApi()
    /**
     * Lazy, so the button height is read when the keyboard first opens, after layout. The value is
     * the height plus SCROLL_ADDITIONAL_OFFSET converted by fromDpToPx. For example, if that gives
     * 64 and the button is 48 px, each keyboard opening scrolls 112 px.
     */
    private val inputScrollPx: Int by lazy { binding.primaryButton.height.plus(SCROLL_ADDITIONAL_OFFSET.fromDpToPx()) }
    /**
     * Set in onViewCreated; onBackPressed and the button callback read it, so they must not run
     * before the view is created.
     */
    private lateinit var cameraType: CameraType

    /**
     * Always consumes the back press and hands the subclass's back event to the view model.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackNavigationEvent(
            navigationEvents.back(cameraType)
        )
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read first in this method because the keyboard, button and back handlers all depend on
        // it.
        cameraType = CameraType.fromString(
            arguments?.getString("ARG_CAMERA_TYPE")
        )
        adjustResize()
        // Bound to lifecycleOwner. On opening, the scroll shift is posted so it runs after the
        // pending layout. The footer is opaque while the keyboard is open and transparent once it
        // closes.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), lifecycleOwner) { isOpen ->
            if (isOpen) {
                with(binding.scroll) {
                    post {
                        scrollY += inputScrollPx
                    }
                }
            }
            binding.footer.setBackgroundColor(
                if (isOpen) ContextCompat.getColor(
                    requireContext(),
                    ru.dortavo.smarthome.R.color.background_primary
                ) else Color.TRANSPARENT
            )
        }
        // Synced before the state and event subscriptions below start collecting.
        viewModel.sync(wifiManager)
        with(binding) {
            content.show()

            configureToolbar()
            this.configureRecycler(SimpleItemDecoration(0, 8, 0, 0))

            this.configureControls(
                ControlUi(ru.dortavo.smarthome.R.string.camera_connection_next, false) {
                    Timber.d(viewModel.wifiUiState.value.toString())
                    val wifiUi = viewModel.wifiUiState.value.content
                    // A null or empty SSID or password, or absent content, leads to the error
                    // screen. The else branch uses !! because both values were just checked to be
                    // non-empty.
                    if (wifiUi?.ssidField?.ssid.isNullOrEmpty()
                        || wifiUi?.passwordField?.password.isNullOrEmpty())
                    {
                        viewModel.onNavigationEvent(navigationEvents.error(cameraType))
                    } else {
                        viewModel.onNavigationEvent(
                            navigationEvents.nextStep(
                                CameraQrScreenArgs(
                                    ssid = wifiUi?.ssidField?.ssid!!,
                                    password = wifiUi.passwordField?.password!!,
                                    cameraType = cameraType,
                                    cameraFlow = cameraFlow
                                ),
                                cameraType
                            )
                        )
                    }
                },
                null,
                null,
                null,
                false
            )

            subscribeOnEvents()
            subscribeOnState()
            toolbarBlur.applyBlur(container)
        }
        // The base implementation runs only after the bindings and subscriptions are set up.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Mirrors the in-progress flag of the current Wi-Fi state.
     */
    override fun isInProgress(): Boolean {
        return viewModel.wifiUiState.value.isInProgress
    }

    /**
     * Fills the header with the router image and the Wi-Fi title and description, centred.
     */
    fun configureStaticMainInfo() {
        binding.configureMainInfo(
            CameraView.Type(ru.dortavo.smarthome.R.drawable.img_router_2ghz),
            ru.dortavo.smarthome.R.string.camera_connection_wifi_connect_title,
            ru.dortavo.smarthome.R.string.camera_connection_wifi_chooser_description,
            TextAlignment.Center,
            null
        )
    }

    override fun onDestroyView() {
        // Drops the entered password from the view model each time the view is destroyed, before
        // the base teardown.
        viewModel.clearPassword()
        super.onDestroyView()
    }

    private fun subscribeOnState() {
        lifecycleScope.launch {
            // Every state toggles the progress bar. Only when content is present are the SSID and
            // password fields pushed to the adapter, in that order, and the button enabled from
            // ui.validated.
            viewModel.wifiUiState.collectOnStart { contentState ->
                contentState.let {
                    if (it.isInProgress) binding.pb.show() else binding.pb.hide()

                    it.mapContent { ui ->
                        contentAdapter.updateAsync(
                            listOf(
                                ui.ssidField,
                                ui.passwordField
                            )
                        )

                        with(binding) {
                            primaryButton.isEnabled = ui.validated
                        }
                    }
                }
            }
        }
    }

    private fun subscribeOnEvents() {
        lifecycleScope.launch {
            // Handled as a one-shot event. True shows the list sheet tagged with its class name,
            // false dismisses the sheet found under that tag, and null is ignored.
            viewModel.showWifiListEvent.collectOnStart { show ->
                show?.let {
                    if (it) {
                        AddCameraWifiListFragment().show(
                            childFragmentManager,
                            AddCameraWifiListFragment::class.simpleName
                        )
                    } else {
                        (childFragmentManager.findFragmentByTag(
                            AddCameraWifiListFragment::class.simpleName
                        ) as? BottomSheetDialogFragment)?.dismiss()
                    }
                    // Reset to null after handling, so a restarted collection does not show or
                    // dismiss the sheet again.
                    viewModel.updateShowWifiListEvent(null)
                }
            }
        }
    }

    private companion object {
        /**
         * In dp, added below the button height when scrolling for the keyboard.
         */
        private const val SCROLL_ADDITIONAL_OFFSET = 32
    }
}
