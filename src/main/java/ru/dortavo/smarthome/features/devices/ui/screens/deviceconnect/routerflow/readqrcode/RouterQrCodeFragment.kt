/*
 * Runs the router QR scanning screen by collecting the view model's ReadQrCodeUi states and
 * turning each one into barcode reader actions, an error card, a toast or an inline error view.
 * Scanned text goes from the barcode view's single-decode callback to viewModel.onQrRead, and the
 * state that comes back decides whether scanning starts again. The camera preview follows the
 * fragment lifecycle, resumed in onResume and paused in onPause. onResume also asks the user to
 * turn on location services whenever they are off.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.model.ButtonStatesModel
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.dismissChildManagerMtsModalCard
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.hardware.DeviceSettingsUtil
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentReadRouterQrBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class RouterQrCodeFragment : BaseFragment<RouterQrCodeViewModel>(
    RouterQrCodeViewModel::class,
    R.layout.fragment_read_router_qr
) {

    private val binding by viewBinding(FragmentReadRouterQrBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreenEvent()

        // Any toolbar menu item toggles the torch, and whatever switchTorch returns becomes the
        // listener's click-handled result.
        binding.nbReadRouterQrCodeToolbar.setOnMenuItemClickListener {
            viewModel.switchTorch()
        }

        collectOnStart(viewModel.state) { state ->
            when (state) {
                is ReadQrCodeUi.Start -> startReader(state.isTorchOn)

                is ReadQrCodeUi.Stop -> stopReader(state.isTorchOn)

                is ReadQrCodeUi.QrCodeError -> {
                    showQrError(state.isTorchOn)
                }

                is ReadQrCodeUi.ShowNeedPermission -> {
                    // Permission and request failures stop decoding before their message appears,
                    // so no further scan results reach the view model meanwhile.
                    stopReader(state.isTorchOn)
                    showNeedPermissions()
                }

                is ReadQrCodeUi.RequestError -> {
                    stopReader(state.isTorchOn)
                    showRequestError()
                }
            }
        }

        // Retry on the inline error view resumes the camera that showRequestError paused, then
        // asks the view model to retry the last QR.
        binding.esQrRouter.primaryButton.setOnSingleClickListener {
            binding.barcodeView.resume()
            viewModel.retryLastQr()
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so coming back from the location settings screen with
        // location still off shows the card again.
        if (!DeviceSettingsUtil.isLocationServicesEnable(requireContext())) {
            MTSModalCard.Builder()
                .apply {
                    title(getString(R.string.connect_wifi_permission_title))
                    message(getString(R.string.connect_wifi_permission_description))
                    primaryButtonText(getString(R.string.connect_wifi_permission_go_to))
                    cancelButtonText(getString(R.string.connect_wifi_permission_cancel))
                    cancelButtonClickListener {
                        this@RouterQrCodeFragment.dismissChildManagerMtsModalCard()
                        viewModel.back()
                    }
                    primaryButtonClickListener {
                        this@RouterQrCodeFragment.dismissChildManagerMtsModalCard()
                        // Opens the system location settings. When the user returns, onResume
                        // checks location again.
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }.build().show(childFragmentManager, MTSModalCard.TAG)
        }

        with(binding.barcodeView) {
            resume()
        }
    }

    override fun onPause() {
        super.onPause()

        with(binding.barcodeView) {
            pause()
        }
    }

    private fun startReader(isTorchOn: Boolean) {
        binding.esQrRouter.hide()
        binding.barcodeView.setTorch(isTorchOn)

        // decodeSingle delivers one result and then stops decoding, so another Start state or the
        // wrong-QR card's retry is needed to scan again.
        binding.barcodeView.decodeSingle {
            viewModel.onQrRead(it.text)
        }
    }

    private fun stopReader(isTorchOn: Boolean) {
        binding.esQrRouter.hide()
        binding.barcodeView.setTorch(isTorchOn)
        binding.barcodeView.stopDecoding()
    }

    private fun showNeedPermissions() {
        binding.esQrRouter.hide()
        MTSToast.Builder(requireView())
            .message(getString(R.string.read_router_qr_toast_permissions))
            .build()
            .show()
    }

    /**
     * The card has only a primary button, so the user's sole way out of it is to scan again.
     */
    private fun showQrError(isTorchOn: Boolean) {
        binding.esQrRouter.hide()
        MTSModalCard.Builder()
            .apply {
                title(getString(R.string.error))
                message(getString(R.string.read_router_qr_wrong_description))
                primaryButtonText(getString(R.string.read_router_qr_wrong_primary_text))
                primaryButtonClickListener {
                    this@RouterQrCodeFragment.dismissChildManagerMtsModalCard()
                    // Restarts decoding directly in the fragment with the same torch flag, without
                    // sending anything to the view model.
                    startReader(isTorchOn)
                }
                buttonStatesModel(ButtonStatesModel(ButtonTypeState.PRIMARY))
            }.build().show(childFragmentManager, MTSModalCard.TAG)
    }

    private fun showRequestError() {
        // Pausing the camera stops the live preview while the inline error view is shown; its
        // retry button resumes the camera.
        binding.barcodeView.pause()
        binding.esQrRouter.show()
    }

}
