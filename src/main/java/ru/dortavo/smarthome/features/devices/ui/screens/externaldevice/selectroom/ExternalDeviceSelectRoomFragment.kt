/*
 * Shows the room-selection step for an external device as a list built entirely from the view
 * model's state, and forwards taps on the Next button to viewModel.nextStep. The fragment keeps no
 * list data of its own: each emitted state replaces what one Groupie adapter shows.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom

import android.os.Bundle
import android.view.View

import com.xwray.groupie.GroupieAdapter

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.adjustResize
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.SimpleItemDecoration
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentExternalDeviceSelectRoomBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class ExternalDeviceSelectRoomFragment : BaseFragment<ExternalDeviceSelectRoomViewModel>(ExternalDeviceSelectRoomViewModel::class, R.layout.fragment_external_device_select_room), OnBackPressedHandler {

    private val binding by viewBinding(FragmentExternalDeviceSelectRoomBinding::class.java)
    /**
     * Created with the fragment instance rather than with its view, so the same adapter is
     * attached again whenever the view is recreated.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustResize()

        // Each emitted list goes to updateAsync, which compares it with the current items off the
        // main thread and then applies only the differences.
        collectOnStart(viewModel.state) { newData ->
            adapter.updateAsync(newData)
        }

        with(binding) {
            rvExternalDeviceSelectRoom.adapter = adapter
            rvExternalDeviceSelectRoom.addItemDecoration(SimpleItemDecoration(0, 6, 0, 0))

            btnExternalDeviceSelectRoomNext.setOnSingleClickListener {
                // Only signals the step change; room choices and names are not passed from here
                // and stay with the view model.
                viewModel.nextStep()
            }
        }
    }

    /**
     * Returns true for every back press and does nothing else, so the screen adds no back
     * navigation of its own.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
