/*
 * Screen for calibrating a thermohead. A checkbox controls whether the calibrate button can be
 * pressed, and each tap asks the view model to calibrate. Events from the view model's
 * calibrationFlow are rendered as they arrive. Calibrating switches the screen to a loading state,
 * Error opens a modal card, and Success is passed back to the view model to open the thermohead
 * screen.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.databinding.FragmentThermoheadCalibrationBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class CalibrationFragment :
    BaseFragment<CalibrationViewModel>(
        CalibrationViewModel::class,
        R.layout.fragment_thermohead_calibration
    ) {

    private val binding: FragmentThermoheadCalibrationBinding by viewBinding()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        collectOnStart(viewModel.calibrationFlow, action = ::renderCalibrationEvent)
    }

    private fun renderCalibrationEvent(event: CalibrationEvent) {
        when (event) {
            CalibrationEvent.Success -> viewModel.showThermoheadScreen()
            CalibrationEvent.Calibrating -> showLoading()
            CalibrationEvent.Error -> showError()
        }
    }

    private fun initViews() {
        // Only a ticked checkbox enables the button, and unticking disables it again. The button's
        // state before the first toggle is not set here.
        binding.cbInstalled.setOnCheckedChangeListener { _, isChecked ->
            binding.btnCalibrate.isEnabled = isChecked
        }
        binding.btnCalibrate.setOnSingleClickListener {
            viewModel.calibrate()
        }
    }

    private fun showLoading() {
        binding.btnCalibrate.enableLoader()
        // The checkbox decides whether the button is enabled, so it is hidden while calibration
        // runs and the user cannot change that state.
        binding.cbInstalled.hide()
        // The title and subtitle are swapped to the in-progress texts, and nothing here puts them
        // back.
        binding.tvCalibrationTitle.text = getString(R.string.thermohead_is_calibrated)
        binding.tvCalibrationSubtitle.text = getString(R.string.thermohead_calibration_about_a_minute)
    }

    /**
     * A failure is shown as a modal card shown on the parent fragment manager, and the screen
     * stays as it was behind it.
     */
    private fun showError() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.thermohead_calibration_failed))
            message(getString(R.string.thermohead_calibration_make_sure))
            drawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_update_error))
            primaryButtonText(getString(R.string.something_went_wrong_repeat))
            secondaryButtonText(getString(R.string.thermohead_calibration_not_now))
            // Retry first dismisses the card and then calls calibrate again, in the same way as
            // the main button.
            primaryButtonClickListener {
                dismissMTSModalCard()
                viewModel.calibrate()
            }
            // The secondary button gives up: it dismisses the card and asks the view model to go
            // back.
            secondaryButtonClickListener {
                dismissMTSModalCard()
                viewModel.goBack()
            }
        }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }
}
