/*
 * Hosts a demo screen for the device state switch widget. On view creation it first places a modal
 * bottom sheet holding DeviceStateSwitchSettingsFragment into the child container, then hooks a
 * toast onto the switch's text click. It then collects the view model's state and applies each
 * non-null value to the switch. The settings sheet and this screen share no object here; state
 * reaches the switch only through the view model flow.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch

import android.os.Bundle
import android.view.View
import android.widget.Toast
import ru.telvolin.design.MTSModalPageBottomSheetFragment
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitDeviceStateSwitchBinding
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.settings.DeviceStateSwitchSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class DeviceStateSwitchFragment :
    BaseFragment<DeviceStateSwitchViewModel>(
        viewModelClass = DeviceStateSwitchViewModel::class,
        layoutId = R.layout.fragment_ui_kit_device_state_switch
    ) {

    private companion object {
        private const val TOAST_MESSAGE = "Clicked"
    }

    override fun injectDependencies() {
        // Injection goes through the feature's shared screen component, which is where
        // DeviceStateSwitchViewModel gets its holder.
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    private val binding by viewBinding(FragmentUiKitDeviceStateSwitchBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the state is collected, so the modal container is set up before the first
        // state is applied to the switch.
        setupBottomSheet()
        setListener()
        handleState()
    }

    private fun setListener() = with(binding) {
        stateSwitchUiKit.setTextClickListener {
            Toast.makeText(context, TOAST_MESSAGE, Toast.LENGTH_LONG).show()
        }
    }

    private fun handleState() {
        viewModel.state.collectOnStart {
            // Null states are skipped, so the switch keeps whatever state it last had.
            if (it != null) {
                binding.stateSwitchUiKit.setState(it)
            }
        }
    }

    private fun setupBottomSheet() {
        // The check stops a second sheet from being added when the child fragment manager has
        // already restored one into the container, for example after a configuration change.
        if (childFragmentManager.findFragmentById(R.id.container_ui_kit_device_state_switch) == null) {
        childFragmentManager.beginTransaction()
            .add(
                R.id.container_ui_kit_device_state_switch,
                MTSModalPageBottomSheetFragment(
                    title = getString(R.string.demo_app_display_settings),
                    isPeekHeightStatic = true,
                    backgroundColor = R.color.background_primary_elevated,
                    content = DeviceStateSwitchSettingsFragment()
                )
            )
            .addToBackStack(null)
            .commit()
        }

        // Runs on every call, including when the sheet was restored rather than newly added.
        BaseUiKitSettingsFragment.applyModalSettings(binding.containerUiKitDeviceStateSwitch)
    }
}
