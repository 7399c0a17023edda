/*
 * Shows the rooms of a location and passes user actions to the view model: back and add-room from
 * the toolbar, edit, reorder and remove from each row, and retry from the error layout. The view
 * model's room list is collected into the adapter for as long as the view exists. Removal first
 * asks for confirmation in a modal card, which locks itself while the request runs and closes when
 * the view model emits on its dismiss flow.
 */
package ru.dortavo.smarthome.features.rooms.ui.screens

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.findMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentRoomsBinding
import ru.dortavo.smarthome.features.rooms.RoomsComponentHolder
import ru.dortavo.smarthome.features.rooms.domain.Room

class RoomsFragment : BaseFragment<RoomsViewModel>(
    viewModelClass = RoomsViewModel::class,
    R.layout.fragment_rooms,
) {
    private val binding by viewBinding(FragmentRoomsBinding::class.java)

    override fun injectDependencies() {
        RoomsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()

        tlbRooms.setOnBackIconClickListener(viewModel::onBackClick)
        tlbRooms.setOnMenuItemClickListener {
            viewModel.onCreateRoomClick()
        }

        // Remove goes through this fragment so it can confirm first; edit and reorder go straight
        // to the view model.
        val adapter = RoomsAdapter(
            onRoomRemoveClick = ::onRoomRemoveClick,
            onRoomEditClick = viewModel::onRoomEditClick,
            onRoomsOrderChanged = viewModel::saveRoomsOrders,
        )

        rvRooms.adapter = adapter

        errorLayout.primaryButton.setOnSingleClickListener {
            viewModel.onRefreshClick()
        }

        // Collecting in the view lifecycle scope stops updates once the view is destroyed. An
        // empty list hides the RecyclerView but is still submitted to the adapter.
        viewModel.roomsState
            .onEach { rooms ->
                rvRooms.isVisible = rooms.isNotEmpty()
                adapter.submitList(rooms)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This is the only close path for a confirmed removal, because the primary button listener
        // leaves the card open with its loader running.
        collectOnStart(viewModel.dismissDialogFlow) {
            dismissMTSModalCard()
        }
    }

    private fun onRoomRemoveClick(room: Room) {
        viewModel.trackEventOnRoomRemoveClick()
        MTSModalCard.Builder().apply {
            title(getString(R.string.rooms_delete_room))
            message(getString(R.string.rooms_are_you_sure))
            primaryButtonText(getString(R.string.delete))
            primaryButtonClickListener {
                viewModel.trackEventOnRoomRemovePrimaryButton()
                // The card is looked up rather than captured, so if none is found the loader and
                // the cancel lock are skipped and only the removal runs.
                val dialog = findMTSModalCard() as SimpleMTSModalCard?
                dialog?.primaryButton?.enableLoader()
                dialog?.cancelButton?.isEnabled = false

                viewModel.removeRoom(room)
            }
            cancelButtonText(getString(R.string.cancel))
            cancelButtonClickListener {
                dismissMTSModalCard()
                viewModel.trackEventOnRoomCancelButton()
            }
        }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }
}
