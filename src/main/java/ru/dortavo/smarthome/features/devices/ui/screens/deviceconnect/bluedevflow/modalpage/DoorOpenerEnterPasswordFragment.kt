/*
 * Shows a screen where the user enters a Wi-Fi password, plus a network name when the network is
 * new, and passes each edit and the Next tap to the view model. The view model's state drives the
 * screen in return. It chooses between a typed name field and a fixed name with a lock icon, and
 * it sets the Next button's loader and enabled flag. Arguments reach the view model through
 * handleArguments, and no state is shown until they have been processed.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.adjustResize
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentDaichiEnterPasswordBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DoorOpenerEnterPasswordFragment :
    BaseFragment<DoorOpenerEnterPasswordViewModel>(
        viewModelClass = DoorOpenerEnterPasswordViewModel::class,
        layoutId = R.layout.fragment_daichi_enter_password
    ) {

    private val binding by viewBinding(FragmentDaichiEnterPasswordBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustResize()

        // Null text becomes an empty string, so the view model always gets a non-null value. The
        // view model drops these edits until its state has been seeded from the arguments.
        binding.inputDaichiEnterWifiName.doAfterTextChanged { viewModel.takeName(it?.toString().orEmpty()) }
        binding.inputDaichiEnterPassword.doAfterTextChanged { viewModel.takePassword(it?.toString().orEmpty()) }

        binding.btnDaichiEnterPasswordNext.setOnSingleClickListener {
            viewModel.nextStep()
        }

        collectOnStart(viewModel.state) {
            // A new network needs a typed name, so the fixed-name group is hidden. A known network
            // shows its name as text, with the lock icon only when it is secure.
            if (it.isNewWifi) {
                binding.daichiWifiNameGroup.hide()
                binding.inputDaichiEnterWifiName.show()
            } else {
                binding.daichiWifiNameGroup.show()
                binding.inputDaichiEnterWifiName.hide()
                binding.tvDaichiEnterPasswordNetworkName.text = it.name
                binding.ivDaichiEnterPasswordLock.visibility = if (it.isSecure) View.VISIBLE else View.GONE
            }
            configureNextButton(binding, it)
        }
    }

    override fun handleArguments() {
        // The request code comes from the parent fragment's arguments, not this fragment's own. It
        // is stored before the screen's arguments are handed over, so a nextStep triggered while
        // they are processed already has a code to post the result under.
        viewModel.getRequestCode(parentFragment?.arguments)
        viewModel.takeArguments(arguments)
    }

    private fun configureNextButton(binding: FragmentDaichiEnterPasswordBinding, uiState: DoorOpenerPasswordUi) {
        // isLoading becomes true once nextStep posts a result, so the button shows its loader
        // after a successful tap.
        if (uiState.isLoading) binding.btnDaichiEnterPasswordNext.enableLoader()
        else binding.btnDaichiEnterPasswordNext.disableLoader()

        binding.btnDaichiEnterPasswordNext.isEnabled = uiState.isNextButtonEnabled
    }
}
