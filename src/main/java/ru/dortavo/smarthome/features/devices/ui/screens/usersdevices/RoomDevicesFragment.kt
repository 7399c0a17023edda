/*
 * Shows one room's devices in a two-column grid. The room arrives as a parcelable in the fragment
 * arguments, set by newInstance. Once the view exists, the grid is set up, then the room's flow
 * from the parent-scoped view model is collected and each emission is pushed into the Groupie
 * adapter.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentRoomDevicesBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.DeviceControllerDecorator
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room

class RoomDevicesFragment : Fragment(R.layout.fragment_room_devices), FlowLifecycleBinder {

    companion object {

        private const val KEY_ROOM = "KEY_ROOM"
        private const val SPAN_COUNT = 2

        fun newInstance(room: Room) = RoomDevicesFragment().apply {
            arguments = bundleOf(KEY_ROOM to room)
        }
    }

    /**
     * Gives the binder the view's lifecycle owner rather than the fragment's, matching the view
     * the items are drawn into.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    private val binding by viewBinding(FragmentRoomDevicesBinding::class.java)
    private val adapter = GroupieAdapter()
    /**
     * Scoped to the parent fragment, so every room page under one parent shares this view model;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel by viewModels<CurrentLocationDevicesViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        DevicesComponentHolder.screenComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeList()

        arguments?.let { data ->
            val room = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable(KEY_ROOM, Room::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable(KEY_ROOM)
            } ?: return@let
            viewModel.onDevicesByRoomRequired(room)?.collectOnStart { data ->
                adapter.updateAsync(data)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so it is unhooked here to stop it holding the
        // destroyed recycler.
        binding.rvDevices.adapter = null
    }

    private fun initializeList() {
        with(binding.rvDevices) {
            layoutManager = GridLayoutManager(context, SPAN_COUNT, RecyclerView.VERTICAL, false)
            adapter = this@RoomDevicesFragment.adapter
            addItemDecoration(DeviceControllerDecorator())
            setHasFixedSize(true)
        }
    }
}
