/*
 * Keeps per-screen multi-selection of clip ids on top of SelectionHolderImpl and adds a
 * select-mode flag and a "selected all" flag. Only selectAll can set the flag to true. Unselecting
 * keeps it true only while something stays selected. Each override suppresses the base
 * notification and notifies once, after the flag is updated.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.selection.SelectionHolderImpl
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
class ArchiveEventsMultiSelector @Inject constructor() : SelectionHolderImpl<Long>() {

    var isInSelectMode: Boolean = false
        set(value) {
            // Assigning the current value does nothing. Leaving the mode clears the selection
            // silently, then sends one notify(null) for both changes.
            if (field != value) {
                field = value
                if (!value) unselectAll(false)
                notify(null)
            }
        }

    var isSelectedAllState = false
        private set

    override fun selectAll(items: Collection<Long>, notify: Boolean) {
        super.selectAll(items, notify = false)
        // Selecting from an empty collection, with nothing selected before, leaves the flag false.
        isSelectedAllState = selectedCount > 0
        if (notify) notify(null)
    }

    override fun unselect(item: Long, position: Int?, notify: Boolean): Boolean =
        super.unselect(item, position, notify = false)
            .also { unselected ->
                if (unselected) {
                    checkIsSelectedAllState(notify, position)
                }
            }

    override fun unselect(items: Set<Long>, notify: Boolean) {
        super.unselect(items, notify = false)
        checkIsSelectedAllState(notify)
    }

    override fun unselectAll(notify: Boolean) {
        isSelectedAllState = false
        super.unselectAll(notify)
    }

    /**
     * A null result means the item is not in select mode, which is distinct from false (in the
     * mode but not selected).
     */
    fun isChosen(id: Long): Boolean? = if (isInSelectMode) isSelected(id) else null

    fun toggleMode() {
        isInSelectMode = !isInSelectMode
    }

    private fun checkIsSelectedAllState(notify: Boolean, position: Int? = null) {
        // The flag can only be lowered here, once the selection is empty, and never raised.
        isSelectedAllState = isSelectedAllState && selectedCount > 0
        if (notify) {
            notify(position)
        }
    }
}
