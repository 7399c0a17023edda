package ru.dortavo.smarthome.core.ui.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

public interface SingleSelectionHolder<T : Any> {

    /**
     * Generic payload to send with each [changes] emission
     */
    public val payload: Any
        get() = "selection"

    /**
     * Observe this to know when the item is selected or unselected
     */
    public val changes: Flow<Any>

    /**
     * Contains the currently selected item
     */
    public val selected: T?

    /**
     * Check whether [item] should be highlighted as selected or not
     */
    public fun isSelected(item: T): Boolean = selected?.let { it == item } ?: false

    /**
     * Select an [item]
     */
    public fun select(item: T)

    public fun unselect()

    public fun changeSelection(item: T) {
        // Toggles the item: selecting the already selected item clears it, otherwise the item
        // replaces any current selection.
        if (isSelected(item)) unselect()
        else select(item)
    }

    public fun trackSelected(): Flow<T?> {
        // The start emission gives collectors the current item at once, since changes carries only
        // a payload.
        return changes.map { selected }.onStart { emit(selected) }.distinctUntilChanged()
    }
}
