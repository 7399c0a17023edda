/*
 * Declares the contract for a paged device notifications source: callers set the device filters,
 * observe list content and pagination loading, and request further pages.
 */
package ru.dortavo.smarthome.features.notifications.ui

import com.xwray.groupie.Group
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder

abstract class DeviceNotificationsContentHolder : BaseContentHolder<List<Group>>() {

    abstract fun isPaginationLoading(): Flow<Boolean>

    abstract fun setDeviceTypeId(deviceTypeId: Int)

    abstract fun setDeviceId(deviceId: String)

    /**
     * Returns null when no new page request is started.
     */
    abstract fun loadNextPage(): Job?
}
