/*
 * Tracks which menu items are running their action. It emits a change event for the item's
 * position when the item enters and when it leaves that state, so the list can redraw it.
 */
package ru.dortavo.smarthome.core.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.selection.ChangesInfo
import ru.dortavo.smarthome.core.utils.lang.BlockingAction
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction

class MenuViewModel : ViewModel() {

    private val itemsInProgress = mutableSetOf<MenuItem>()
    var menu: List<MenuItem> = emptyList()
    var isAutoClose: Boolean = true

    private val _changes = MutableSharedFlow<ChangesInfo>()
    val changes: Flow<ChangesInfo> = _changes

    fun isInProgress(item: MenuItem): Boolean {
        return itemsInProgress.contains(item)
    }

    fun onItemClick(item: MenuItem, position: Int) = viewModelScope.launch {
        // A second click on an equal item that is still running is ignored, because add returns
        // false.
        if (!itemsInProgress.add(item)) return@launch
        _changes.emit(ChangesInfo(position, Unit))

        // Only a BlockingAction or a SuspendableAction is invoked. Any other action runs nothing,
        // but still produces both progress events.
        item.action.apply {
            if (this is BlockingAction) invoke()
            else if (this is SuspendableAction) invoke()
        }

        if (itemsInProgress.remove(item)) {
            _changes.emit(ChangesInfo(position, Unit))
        }
    }
}
