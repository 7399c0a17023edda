/*
 * Defines a selection of items that reports each change as a ChangesInfo on a flow, which adapters
 * can turn into row refreshes through handleChanges. Mutators take a notify flag, and the
 * single-item ones default it to notify only when a position is given.
 */
package ru.dortavo.smarthome.core.ui.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

interface SelectionHolder<T : Any> {
    /**
     * Payload used when notify is called without one.
     */
    val payload: Any? get() = PAYLOAD_MARKER

    val changes: Flow<ChangesInfo>

    val selectedCount: Int

    val selected: Collection<T>

    fun isSelected(item: T): Boolean

    /**
     * Emits the count when collection starts, then the count after each change, skipping values
     * equal to the last one.
     */
    fun trackSelectedCount() = changes.map { selectedCount }.onStart { emit(selectedCount) }.distinctUntilChanged()

    fun notify(position: Int?, payload: Any? = this.payload)

    fun select(
        item: T,
        position: Int? = null,
        notify: Boolean = position != null
    ): Boolean

    fun unselect(
        item: T,
        position: Int? = null,
        notify: Boolean = position != null
    ): Boolean

    fun unselect(
        items: Set<T>,
        notify: Boolean = true
    )

    fun toggleSelection(
        item: T,
        position: Int? = null,
        notify: Boolean = position != null
    ) {
        // select returns false when the item was already selected, which is what lets the call
        // fall through to unselect and act as a toggle.
        if (!select(item, position, notify)) {
            unselect(item, position, notify)
        }
    }

    fun selectAll(
        items: Collection<T>,
        notify: Boolean = true
    )

    fun unselectAll(notify: Boolean = true)
}
