/*
 * Demo screen for a checkbox cell with a progress indicator. A modal bottom sheet hosts
 * MtsCellCheckboxWithProgressSettingsFragment, and this fragment renders each
 * MtsCellCheckboxProgressState from its view model onto the cell. The sheet is added once to the
 * child fragment manager, and the container is styled on every view creation. Title, subtitle,
 * checked and progress values all come from the state flow.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress

import android.os.Bundle
import android.view.View

import ru.telvolin.design.MTSModalPageBottomSheetFragment
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.handleState
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitMtsCellCheckboxProgressBinding
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.settings.MtsCellCheckboxWithProgressSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment.Companion.applyModalSettings

public class MtsCellCheckboxWithProgressFragment :
    BaseFragment<MtsCellCheckboxWithProgressViewModel>(
        viewModelClass = MtsCellCheckboxWithProgressViewModel::class,
        layoutId = R.layout.fragment_ui_kit_mts_cell_checkbox_progress,
    ) {

    private val binding by viewBinding(FragmentUiKitMtsCellCheckboxProgressBinding::class.java)

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        handleState()
    }

    private fun setupBottomSheet() = with(childFragmentManager) {
        // Skips the add when a fragment already sits in the container, so a child fragment
        // restored after recreation does not get a second sheet stacked on it.
        if (findFragmentById(R.id.container_ui_kit_cell_checkbox_with_progress) == null) {
        beginTransaction()
            .add(
                R.id.container_ui_kit_cell_checkbox_with_progress,
                MTSModalPageBottomSheetFragment(
                    title = getString(R.string.demo_app_display_settings),
                    isPeekHeightStatic = true,
                    backgroundColor = R.color.background_primary_elevated,
                    content = MtsCellCheckboxWithProgressSettingsFragment(),
                ),
            )
            .addToBackStack(null)
            .commit()
        }

        // Sits outside the check so that the container view, which is new on each onViewCreated,
        // is styled even when the sheet was restored.
        applyModalSettings(binding.containerUiKitCellCheckboxWithProgress)
    }

    private fun handleState() {
        collectOnStart(flow = viewModel.state) { state ->
            with(binding.cellCheckboxWithProgress) {
                // The explicit this sends the call to the imported extension on the cell rather
                // than to this fragment's own handleState.
                this.handleState(
                    state = SwitchState(
                        isInProgress = state.isInProgress,
                        isEnabled = true,
                        isChecked = state.isChecked,
                    ),
                )
                this.setTitle(value = state.title)
                this.setSubtitle(value = state.subtitle)
            }
        }
    }
}
