package ru.dortavo.smarthome.core.ui.selection

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A [SelectionHolderImpl] with a selection mode that can be switched on and off and tracked.
 * Leaving the selection mode unselects all items.
 *
 * @property isInSelectMode is in SelectionMode
 */
public open class SelectionHolderWithModeImpl<T : Any> @Inject constructor() : SelectionHolderImpl<T>() {
    public var isInSelectMode: Boolean = false
        set(value) {
            // Assigning the same value again does nothing and notifies nobody.
            if (field != value) {
                field = value

                if (!value) unselectAll(false)

                notify(null)
            }
        }

    public fun toggleMode() {
        isInSelectMode = !isInSelectMode
    }

    public fun trackIsInSelection(): Flow<Boolean> {
        // Selection changes also arrive here, so distinctUntilChanged drops those that leave the
        // mode as it was.
        return changes.map { isInSelectMode }
            .onStart { emit(isInSelectMode) }
            .distinctUntilChanged()
    }
}
