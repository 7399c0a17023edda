/*
 * Shows an empty-state screen saying no suitable device exists for a script, with the script's
 * name put into the description. The view model supplies that name and handles the close and
 * primary-button clicks, which navigate back or on to choosing a device category. Dependencies
 * come from the scripts screen component.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentNoProperDeviceBinding
import ru.dortavo.smarthome.features.scripts.ScriptsComponentHolder

class NoProperDeviceFragment : BaseFragment<NoProperDeviceViewModel>(
    NoProperDeviceViewModel::class,
    R.layout.fragment_no_proper_device
) {

    private val binding: FragmentNoProperDeviceBinding by viewBinding(FragmentNoProperDeviceBinding::class.java)

    override fun injectDependencies() {
        ScriptsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            tbNoProperDevice.setOnMenuItemClickListener { viewModel.onCloseClick() }
            emptyScreenNoProperDevice.primaryButton.setOnSingleClickListener { viewModel.goToChooseDevice() }

            // The text is set only after a name is emitted, because the flow drops its null start
            // value; until then this code leaves the text unchanged.
            collectOnCreate(viewModel.scriptNameFlow) { scriptName ->
                emptyScreenNoProperDevice.text = resources.getString(R.string.no_proper_devices_description, scriptName)
            }
        }
    }
}
