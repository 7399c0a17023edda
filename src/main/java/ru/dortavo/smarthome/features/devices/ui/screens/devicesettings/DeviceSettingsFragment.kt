/*
 * Shows a device's settings list and guides the user through thermohead calibration with modal
 * cards. RecyclerListContentHandler takes the view model's state and either fills the Groupie
 * adapter or shows the progress or error view. The name flow sets the toolbar subtitle.
 * Calibration events drive the cards: Calibrating opens a prompt, and confirming it opens a
 * non-cancelable status card with a loader and asks the view model to calibrate. Error swaps in a
 * retry card, and Success closes the card and moves to the thermohead screen. Every card is shown
 * on the parent fragment manager under MTSModalCard.TAG.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.groupie.decorator.VerticalSpaceDecoration
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.util.onStart
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.databinding.FragmentDeviceSettingsBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.device.thermohead.calibration.CalibrationEvent

class DeviceSettingsFragment : BaseFragment<DeviceSettingsViewModel>(DeviceSettingsViewModel::class, R.layout.fragment_device_settings), OnBackPressedHandler {

    private val binding by viewBinding(FragmentDeviceSettingsBinding::class.java)
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreenEvent()

        with(binding) {
            // The handler watches viewModel.state with the view lifecycle and switches between the
            // list, progress and error views; the error view's action retries by calling
            // viewModel.sync().
            RecyclerListContentHandler(
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                recycler = rvDeviceSettingsContent,
                emptyView = error,
                progressView = progress,
                errorAction = { viewModel.sync() }
            ).handle(viewModel.state)
        }

        binding.rvDeviceSettingsContent.adapter = adapter
        // The section card decoration is limited to the counter and switch cell layouts passed as
        // viewTypes.
        binding.rvDeviceSettingsContent.addItemDecoration(
            SectionCardLayerDecoration(
                context = binding.context,
                viewTypes = *intArrayOf(
                    R.layout.item_cell_counter_with_data,
                    R.layout.item_cell_switch_with_progress
                )
            )
        )
        // Extra space of base_margin_top pixels goes to button items only, which are identified by
        // ButtonUI's layout id.
        binding.rvDeviceSettingsContent.addItemDecoration(
            VerticalSpaceDecoration(
                verticalSpaceHeight = binding.context.resources.getDimensionPixelSize(R.dimen.base_margin_top),
                layoutIds = intArrayOf(
                    ButtonUI.layoutId()
                )
            )
        )

        binding.toolbar.setOnBackIconClickListener { onBackPressed() }

        collectOnStart(viewModel.name) { binding.toolbar.subtitle = it }
        collectOnStart(viewModel.calibrationFlow, action = ::renderCalibrationEvent)
    }

    /**
     * Navigation is left to the view model, and true is returned so the press counts as handled
     * here rather than by the default back behaviour.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    private fun renderCalibrationEvent(event: CalibrationEvent) {
        when (event) {
            CalibrationEvent.Calibrating -> showThermoheadCalibrationCard()
            // On failure the open card, which may be the loading status card, is dismissed before
            // the retry card appears.
            CalibrationEvent.Error -> {
                dismissMTSModalCard()
                showCalibrationError()
            }
            // Success closes the status card and leaves navigation to the thermohead screen to the
            // view model.
            CalibrationEvent.Success -> {
                dismissMTSModalCard()
                viewModel.showThermoheadScreen()
            }
        }
    }


    private fun showCalibrationError() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.thermohead_calibration_failed))
            message(getString(R.string.thermohead_calibration_make_sure))
            drawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_update_error))
            primaryButtonText(getString(R.string.something_went_wrong_repeat))
            secondaryButtonText(getString(R.string.thermohead_calibration_not_now))
            // Retrying repeats the prompt card's confirm path: the status card is shown first,
            // then calibration is requested.
            primaryButtonClickListener {
                dismissMTSModalCard()
                showThermoheadCalibrationStatusCard()
                viewModel.calibrateThermohead()
            }
            secondaryButtonClickListener {
                dismissMTSModalCard()
            }
        }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    private fun showThermoheadCalibrationCard() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.thermohead_calibrate_it))
            message(getString(R.string.thermohead_work_correctly))
            primaryButtonText(getString(R.string.thermohead_calibrate))
            primaryButtonClickListener {
                dismissMTSModalCard()
                showThermoheadCalibrationStatusCard()
                viewModel.calibrateThermohead()
            }
            cancelButtonText(getString(R.string.thermohead_calibration_not_now))
            cancelButtonClickListener {
                dismissMTSModalCard()
            }
        }
            .build()
            .apply { isCancelable = false }
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    /**
     * The status card has no click listener and stays open until an Error or Success event
     * dismisses it.
     */
    private fun showThermoheadCalibrationStatusCard() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.thermohead_is_calibrated))
            message(getString(R.string.thermohead_calibration_few_minutes))
            primaryButtonText(getString(R.string.thermohead_calibrate))
        }
            .build()
            .onStart {
                it.primaryButton?.setTypeState(ButtonTypeState.PRIMARY)
                it.primaryButton?.enableLoader()
                it.isCancelable = false
            }
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

}
