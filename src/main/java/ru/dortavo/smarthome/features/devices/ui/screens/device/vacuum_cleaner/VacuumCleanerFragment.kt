/*
 * Shows a vacuum cleaner control screen driven by its view model: device states arrive through the
 * ContentHandler contract and are rendered either as an online control panel or as an offline
 * placeholder. Buttons call view model actions and switch on a loader that stays until the view
 * model's progress flow emits, which then clears the loaders on every button. The parent
 * SwipeRefreshLayout, if the parent view is one, is disabled when this view is created.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentVacuumCleanerBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class VacuumCleanerFragment : BaseFragment<VacuumCleanerViewModel>(
    viewModelClass = VacuumCleanerViewModel::class,
    layoutId = R.layout.fragment_vacuum_cleaner
),
    ContentHandler<VacuumCleanerStateUi> {

    private val binding by viewBinding(FragmentVacuumCleanerBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment?.view as? SwipeRefreshLayout)?.isEnabled = false

        // deviceInfo feeds this handler, whose showContent override renders each state.
        handle(viewModel.deviceInfo)

        // Any emission clears the loaders on all three buttons, since which one was pressed is not
        // tracked.
        collectOnStart(viewModel.progressFlow) {
            disableLoader()
        }

        // Start sends true and return-to-station sends false to the same setState call.
        btnVacuumCleanerStartCleaning.setOnSingleClickListener {
            (it as? Button)?.enableLoader()
            viewModel.setState(true)
        }

        btnVacuumCleanerToStation.setOnSingleClickListener {
            (it as? Button)?.enableLoader()
            viewModel.setState(false)
        }

        btnVacuumCleanerPauseOrContinue.setOnSingleClickListener {
            (it as? Button)?.enableLoader()
            viewModel.setPause()
        }

        // No loader here; the icon changes only when a later state carries a new workSpeedMode.
        ivVacuumCleanerPower.setOnSingleClickListener {
            viewModel.setWorkSpeedMode()
        }
    }

    override fun showContent(isInProgress: Boolean, content: VacuumCleanerStateUi) = with(binding) {
        when (content) {
            is VacuumCleanerStateUi.Online -> content.uiState.let {
                renderContent(it)

                vacuumCleanerContentGroup.show()
                vacuumCleanerOfflineGroup.root.hide()

                // When idle only start is shown; while cleaning, return-to-station shows and
                // pause/continue shows only if hasPause, so state=true with hasPause=false leaves
                // just return-to-station.
                btnVacuumCleanerStartCleaning.isVisible = !it.state
                btnVacuumCleanerPauseOrContinue.isVisible = it.state && it.hasPause
                btnVacuumCleanerToStation.isVisible = it.state
            }

            is VacuumCleanerStateUi.Offline -> {
                content.uiState.bind(vacuumCleanerOfflineGroup, 0)
                vacuumCleanerContentGroup.hide()
                vacuumCleanerOfflineGroup.root.show()
            }
        }
    }

    /**
     * The qualified super selects ContentHandler's onError rather than BaseFragment's.
     */
    override fun onError(throwable: Throwable) {
        super<ContentHandler>.onError(throwable)
    }

    override fun showError(error: Throwable) {
        viewModel.showError(error)
    }

    /**
     * Status text depends on both state and isPaused; a batteryLevel of 35, for example, picks the
     * LOW battery icon.
     */
    private fun renderContent(content: VacuumCleanerUi) = with(binding) {
        tvVacuumCleanerStatus.text = getString(mapContentToStatusRes(content.state, content.isPaused))

        btnVacuumCleanerPauseOrContinue.setText(getString(mapIsPausedToBtnRes(content.isPaused)))

        tvVacuumCleanerBatteryCharge.text = getString(R.string.device_sensor_battery_level, content.batteryLevel)
        ivVacuumCleanerBatteryCharge.setImageResource(
            VacuumCleanerBatteryLevel.resolveBatteryLvlRange(content.batteryLevel).iconRes
        )

        ivVacuumCleanerPower.setImageResource(mapModeToIconRes(content.workSpeedMode))
    }

    private fun disableLoader() = with(binding) {
        btnVacuumCleanerStartCleaning.disableLoader()
        btnVacuumCleanerPauseOrContinue.disableLoader()
        btnVacuumCleanerToStation.disableLoader()
    }
}
