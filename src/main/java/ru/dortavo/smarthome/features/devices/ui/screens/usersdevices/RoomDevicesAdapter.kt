/*
 * Supplies a ViewPager2 with one RoomDevicesFragment per room, from a list that update replaces
 * wholesale, and identifies each page by a Long id taken from the room's roomId hash.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room

class RoomDevicesAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private var rooms: List<Room> = emptyList()

    override fun getItemCount(): Int = rooms.size

    override fun createFragment(position: Int): Fragment = RoomDevicesFragment.newInstance(rooms[position])

    /**
     * containsItem must derive ids exactly this way, with a null roomId giving 0, so that kept
     * fragments match their rooms.
     */
    override fun getItemId(position: Int): Long = rooms[position].roomId?.hashCode()?.toLong() ?: 0L

    override fun containsItem(itemId: Long): Boolean =
        rooms.any { it.roomId?.hashCode()?.toLong() ?: 0L == itemId }

    fun update(rooms: List<Room>) {
        this.rooms = rooms
        notifyDataSetChanged()
    }
}
