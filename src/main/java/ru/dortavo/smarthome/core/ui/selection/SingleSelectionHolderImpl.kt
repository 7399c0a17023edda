/*
 * Holds at most one selected item and emits its payload on a shared flow when the selection
 * changes. select and unselect both go through the selected setter, so selecting the same item
 * twice emits nothing.
 */
package ru.dortavo.smarthome.core.ui.selection

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

public open class SingleSelectionHolderImpl<T : Any> @Inject constructor(): SingleSelectionHolder<T> {

    final override var payload: Any = super.payload

    public constructor(payload: Any) : this() {
        this.payload = payload
    }

    // Emits the payload only when the selected item actually changes
    final override var selected: T? = null
        private set(value) {
            if (field != value) {
                field = value

                changesFlow.tryEmit(payload)
            }
        }

    /**
     * With no collectors tryEmit drops the payload; the 10 extra slots let it queue for slow
     * collectors without suspending.
     */
    private val changesFlow = MutableSharedFlow<Any>(
        extraBufferCapacity = 10
    )

    override val changes: Flow<Any> = changesFlow

    override fun select(item: T) {
        selected = item
    }

    override fun unselect() {
        selected = null
    }

    /**
     * Since item is non-null, this is false whenever nothing is selected.
     */
    override fun isSelected(item: T): Boolean {
        return item == selected
    }
}
