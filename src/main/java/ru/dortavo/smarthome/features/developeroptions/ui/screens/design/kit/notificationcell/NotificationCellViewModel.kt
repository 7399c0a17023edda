/*
 * Exposes the holder's single notification cell as list content for the screen's recycler.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content.NotificationCellContentHolder

class NotificationCellViewModel @Inject constructor(
    private val notificationCellContentHolder: NotificationCellContentHolder
) : BaseViewModel(), ContentHolder<List<Group>> {

    override val state: Flow<ContentState<List<Group>>>
        get() = notificationCellContentHolder.state.map {
            // Progress and error pass through unchanged; a present cell becomes a one-element list
            // and a missing one stays null. The getter builds a fresh mapped flow on each read.
            ContentState(it.isInProgress, it.error, it.content?.let { listOf(it) })
        }
}
