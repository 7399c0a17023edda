/*
 * Shows a screen with a timer label, taken from the "data" argument, and a delete button; tapping
 * it puts the button into its loading state and asks the view model for the result.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer

import android.os.Bundle
import android.view.View
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentRemoveTimerBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class RemoveTimerFragment : BaseFragment<RemoveTimerViewModel>(
    RemoveTimerViewModel::class,
    R.layout.fragment_remove_timer,
) {

    private val binding by viewBinding(FragmentRemoveTimerBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun handleArguments() {
        // The request code comes from the parent fragment's arguments, not this fragment's own; if
        // there is none, setResult closes the screen instead of sending RESULT_OK.
        viewModel.getRequestCode(parentFragment?.arguments)
        viewModel.takeArguments(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDeleteTimerTime.text = arguments?.getString("data")

        with(binding) {
            btnDeleteTimer.setOnSingleClickListener {
                (it as? Button)?.enableLoader()
                viewModel.setResult()
            }
        }
    }
}
