package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode

import android.os.Bundle
import android.view.View
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentReadQrBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

/**
 * Reads a device's QR code with the camera and returns it as the screen's result ("id"); the
 * manual-input button closes the reader with an empty result, so the caller asks for the code.
 */
class ReadQrCodeFragment : BaseFragment<ReadQrCodeViewModel>(
    ReadQrCodeViewModel::class,
    R.layout.fragment_read_qr,
) {

    private val binding by viewBinding(FragmentReadQrBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()

        binding.nbQrCode.setOnBackIconClickListener { viewModel.back() }
        binding.nbQrCode.setOnMenuItemClickListener { viewModel.switchTorch() }
        binding.btnQrCodeManual.setOnSingleClickListener { viewModel.onQrCancel() }

        collectOnStart(viewModel.state) { state ->
            binding.bvQrCodeReader.setTorch(state.isTorchOn)
            when (state) {
                // decodeSingle stops after one result, so every Start arms it again.
                is ReadQrCodeState.Start -> binding.bvQrCodeReader.decodeSingle { viewModel.onQrRead(it.text) }
                is ReadQrCodeState.Stop, is ReadQrCodeState.Success -> binding.bvQrCodeReader.stopDecoding()
                is ReadQrCodeState.ShowNeedPermission -> {
                    binding.bvQrCodeReader.stopDecoding()
                    MTSToast.Builder(requireView())
                        .message(getString(R.string.read_router_qr_toast_permissions))
                        .build()
                        .show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.bvQrCodeReader.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.bvQrCodeReader.pause()
    }
}
