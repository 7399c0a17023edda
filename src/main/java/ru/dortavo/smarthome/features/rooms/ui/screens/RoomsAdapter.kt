/*
 * Shows rooms in a RecyclerView list and forwards remove and edit taps on a row to callbacks with
 * that row's Room. Reordering goes through an ItemTouchHelper: swapItemsOnMove resubmits a copy of
 * the list with two positions swapped. Whenever RoomsTouchHelperCallback invokes its lambda, the
 * adapter's whole current list goes to onRoomsOrderChanged. Dragging works only once the adapter
 * is attached to a RecyclerView.
 */
package ru.dortavo.smarthome.features.rooms.ui.screens

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.databinding.ItemRoomsBinding
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.rooms.domain.isCorrectId

class RoomsAdapter(
    private val onRoomRemoveClick: (Room) -> Unit,
    private val onRoomEditClick: (Room) -> Unit,
    private val onRoomsOrderChanged: (List<Room>) -> Unit,
) : ListAdapter<Room, RoomsAdapter.RoomViewHolder>(
    DiffUtilCallback
) {

    private val touchHelper: ItemTouchHelper = ItemTouchHelper(
        RoomsTouchHelperCallback {
            // Reports the complete list rather than only the moved items, so the receiver gets
            // every room in its displayed order.
            onRoomsOrderChanged.invoke(currentList)
        }
    )

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(
            ItemRoomsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * currentList is read-only, so the swap is done on a copy; for example, swapping 0 and 2 in
     * [A, B, C] submits [C, B, A]. Indices outside the list make Collections.swap throw.
     */
    fun swapItemsOnMove(itemPosition: Int, targetPosition: Int) {
        val list = currentList.toMutableList()
        Collections.swap(list, itemPosition, targetPosition)
        submitList(list)
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<Room>() {

        override fun areItemsTheSame(oldItem: Room, newItem: Room): Boolean =
            oldItem.id == newItem.id

        /**
         * From a room whose id already matches, only the name is shown, so a change in order alone
         * does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: Room, newItem: Room): Boolean =
            oldItem.name == newItem.name
    }

    inner class RoomViewHolder(
        private val binding: ItemRoomsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set in bind; because holders are reused, the click handlers act on the room bound most
         * recently.
         */
        private lateinit var room: Room

        init {
            binding.ivRoomsRemove.setOnSingleClickListener {
                onRoomRemoveClick.invoke(room)
            }

            binding.ivEditIcon.setOnSingleClickListener {
                onRoomEditClick.invoke(room)
            }

            // Dragging starts on the first move event over the handle; the event is still passed
            // to the view's own handling, and the listener returns that result.
            binding.ivDragIcon.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    touchHelper.startDrag(this)
                }
                return@setOnTouchListener v.onTouchEvent(event)
            }
        }

        fun bind(room: Room) {
            this.room = room

            binding.tvRoomsName.text = room.name

            // Rows whose id fails isCorrectId hide remove and edit, so those callbacks only
            // receive rooms with a correct id.
            if (room.isCorrectId()) {
                binding.ivRoomsRemove.visibility = View.VISIBLE
                binding.ivEditIcon.visibility = View.VISIBLE
            } else {
                binding.ivRoomsRemove.visibility = View.GONE
                binding.ivEditIcon.visibility = View.GONE
            }

            // While ivDragIcon is gone, the touch listener above is never
            // triggered, so dragging is disabled
            binding.ivDragIcon.visibility = View.GONE
        }
    }
}
