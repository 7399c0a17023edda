/*
 * Declares what a SOS widget source offers: Groupie content, SOS status as a flow, a location flag
 * and a status reset, plus closing and Unit sync.
 */
package ru.dortavo.smarthome.features.sos.ui.widget

import com.xwray.groupie.Group

import java.io.Closeable

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

interface SosProgressWidgetHolder :
    ContentHolder<List<Group>>,
    Closeable,
    Sync<Unit> {
    val sosStatusFlow: Flow<SosStatus>
    val hasSosButtonInLocation: Boolean

    fun resetSosStatus()
}
