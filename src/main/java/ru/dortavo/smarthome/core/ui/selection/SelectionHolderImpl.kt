/*
 * Keeps selected items in a mutable set and publishes notifications through a shared flow without
 * suspending. Every mutator changes the set before emitting, so a collector that reads
 * selectedCount or isSelected sees the new state.
 */
package ru.dortavo.smarthome.core.ui.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

open class SelectionHolderImpl<T : Any> : SelectionHolder<T> {
    override var payload: Any? = PAYLOAD_MARKER

    /**
     * tryEmit does not suspend; with collectors lagging ten changes behind, further changes are
     * dropped, and with no collectors they are discarded.
     */
    private val changesFlow = MutableSharedFlow<ChangesInfo>(extraBufferCapacity = 10)

    override val changes: Flow<ChangesInfo>
        get() = changesFlow

    private var selectedItems: MutableSet<T> = mutableSetOf()

    override val selectedCount: Int
        get() = selectedItems.size

    /**
     * Returns a copy, so callers cannot change the selection through it.
     */
    override val selected: Set<T>
        get() = selectedItems.toSet()

    override fun notify(position: Int?, payload: Any?) {
        changesFlow.tryEmit(ChangesInfo(position, payload))
    }

    override fun select(
        item: T,
        position: Int?,
        notify: Boolean
    ): Boolean {
        val isAdded = selectedItems.add(item)
        if (isAdded && notify) {
            // The payload argument comes from the interface default, which reads this holder's
            // current payload property.
            this.notify(position)
        }
        return isAdded
    }

    override fun unselect(
        item: T,
        position: Int?,
        notify: Boolean
    ): Boolean {
        val isRemoved = selectedItems.remove(item)
        if (isRemoved && notify) {
            this.notify(position)
        }
        return isRemoved
    }

    override fun unselect(items: Set<T>, notify: Boolean) {
        // Notifies even when none of the items were selected; the null position makes
        // handleChanges refresh more than one row.
        selectedItems.removeAll(items)
        if (notify) {
            this.notify(null)
        }
    }

    override fun selectAll(items: Collection<T>, notify: Boolean) {
        // Notifies even when every item was already selected.
        selectedItems.addAll(items)
        if (notify) {
            this.notify(null)
        }
    }

    override fun isSelected(item: T) = selectedItems.contains(item)

    override fun unselectAll(notify: Boolean) {
        selectedItems = mutableSetOf()
        if (notify) {
            this.notify(null)
        }
    }
}
