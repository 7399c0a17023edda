/*
 * Scans a hub QR code with the camera reader view and passes the decoded text to the view model,
 * which responds by emitting states. Those states start one-shot decoding, stop it, or show an
 * error card whose buttons send retry or close back to the view model. A separate torch flow
 * switches the flashlight, and toolbar menu clicks toggle it. The reader view is resumed and
 * paused together with the fragment.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode

import android.os.Bundle
import android.view.View
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.model.ButtonStatesModel
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.dismissChildManagerMtsModalCard
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentDsrHubQrCodeBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeViewModel.QrCodeState

class DsrHubQrCodeFragment : BaseFragment<DsrHubQrCodeViewModel>(
    DsrHubQrCodeViewModel::class,
    R.layout.fragment_dsr_hub_qr_code
) {

    private val binding: FragmentDsrHubQrCodeBinding by viewBinding(FragmentDsrHubQrCodeBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreenEvent()

        // The lambda's value is switchTorch's result, which becomes the handled flag for the menu
        // click.
        binding.nbDsrHubQrCodeToolbar.setOnMenuItemClickListener {
            viewModel.switchTorch()
        }

        // Null states are skipped, so nothing happens until the view model emits a concrete state.
        collectOnStart(viewModel.state) {
            it?.let(::handleState)
        }

        collectOnStart(viewModel.torchState) { isTorchActive ->
            binding.bvDsrHubQrCodeReader.setTorch(isTorchActive)
        }
    }

    override fun onResume() {
        super.onResume()

        binding.bvDsrHubQrCodeReader.resume()
    }

    override fun onPause() {
        super.onPause()

        binding.bvDsrHubQrCodeReader.pause()
    }

    private fun handleState(state: QrCodeState) {
        when (state) {
            QrCodeState.Start -> startReader()
            QrCodeState.Stop -> stopReader()
            QrCodeState.Error -> showQrError()
            // A missing camera permission is handled the same way as Stop, so decoding halts.
            QrCodeState.NeedCameraPermission -> stopReader()
        }
    }

    private fun startReader() {
        // The retry button in showQrError moves the state back to Start, which calls this again to
        // scan after a rejected code.
        binding.bvDsrHubQrCodeReader.decodeSingle { result ->
            viewModel.onQrRead(result.text)
        }
    }

    /**
     * Halts the reader, so no more decoded text reaches onQrRead until a new Start state calls
     * startReader again.
     */
    private fun stopReader() {
        binding.bvDsrHubQrCodeReader.stopDecoding()
    }

    private fun showQrError() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.read_router_qr_wrong_title))
            primaryButtonText(getString(R.string.read_router_qr_wrong_primary_text))
            primaryButtonClickListener {
                // Both buttons dismiss the card from the child fragment manager before notifying
                // the view model, so a retry that restarts scanning does not leave the card on
                // screen.
                this@DsrHubQrCodeFragment.dismissChildManagerMtsModalCard()
                viewModel.onRetryClicked()
            }
            secondaryButtonText(getString(R.string.close))
            secondaryButtonClickListener {
                this@DsrHubQrCodeFragment.dismissChildManagerMtsModalCard()
                viewModel.onCloseClicked()
            }
            buttonStatesModel(
                ButtonStatesModel(
                    ButtonTypeState.PRIMARY,
                    ButtonTypeState.BLUR
                )
            )
        }
            .build()
            .show(childFragmentManager, MTSModalCard.TAG)
    }
}
