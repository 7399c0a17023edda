/*
 * Shows the demo switch cell with a progress indicator, plus a modal bottom sheet holding its
 * settings fragment in a container on the same screen. The view model's state flow drives the
 * cell. Each emitted state becomes a switch state, a title, a subtitle and a title icon. This
 * fragment keeps no reference to the sheet after adding it and only reads the flow.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress

import android.os.Bundle
import android.view.View

import ru.telvolin.design.MTSModalPageBottomSheetFragment
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.handleState
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitMtsCellSwitchProgressBinding
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.settings.MtsCellSwitchWithProgressSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class MtsCellSwitchWithProgressFragment :
    BaseFragment<MtsCellSwitchWithProgressViewModel>(
        viewModelClass = MtsCellSwitchWithProgressViewModel::class,
        layoutId = R.layout.fragment_ui_kit_mts_cell_switch_progress,
    ) {

    private val binding: FragmentUiKitMtsCellSwitchProgressBinding by viewBinding(
        FragmentUiKitMtsCellSwitchProgressBinding::class.java,
    )

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(screen = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Base setup runs first, then the sheet is added and state collection starts.
            super.onViewCreated(view, savedInstanceState)

            setupBottomSheet()
            handleState()
        }
    }

    private fun setupBottomSheet() {
        // This check stops a second sheet from being added when the fragment manager restores its
        // children, for example after a configuration change. In that case the container already
        // holds the restored sheet.
        if (childFragmentManager.findFragmentById(R.id.container_ui_kit_cell_switch_with_progress) == null) {
        childFragmentManager
            .beginTransaction()
            .add(
                R.id.container_ui_kit_cell_switch_with_progress,
                MTSModalPageBottomSheetFragment(
                    title = getString(R.string.demo_app_display_settings),
                    isPeekHeightStatic = true,
                    backgroundColor = R.color.background_primary_elevated,
                    content = MtsCellSwitchWithProgressSettingsFragment(),
                ),
            )
            .addToBackStack(null)
            .commit()
        }

        // Modal settings are applied to the container on every view creation, even when the sheet
        // already existed.
        BaseUiKitSettingsFragment.applyModalSettings(binding.containerUiKitCellSwitchWithProgress)
    }

    private fun handleState() {
        // Each emitted state sets every visible property of the cell, so no field keeps a value
        // from an earlier state.
        viewModel.state
            .collectOnStart { state ->
                with(binding.cellSwitchWithProgress) {
                    // The progress, enabled and checked flags travel together as one SwitchState
                    // for the kit's handleState extension to apply.
                    handleState(
                        state = SwitchState(
                            isInProgress = state.isInProgress,
                            isEnabled = state.isEnabled,
                            isChecked = state.isChecked,
                        ),
                    )
                    setTitle(state.title)
                    setSubtitle(state.subtitle)
                    setTitleIcon(
                        titleIcon = state.icon,
                        tip = state.tip,
                    )
                }
            }
    }
}
