/*
 * Fetches paged notification events for the current location from a REST source and maps them to
 * domain models. getEvents turns the selected filter types into category and device-type lists,
 * then sends one of four request shapes: unfiltered, category-only, device-type-only, or both. The
 * combined case runs two concurrent requests through getMultipleEvents and merges them. Both
 * public methods return null when no current location id is set, and getEvents also drops
 * script-run events tagged leak or smoke.
 */
package ru.dortavo.smarthome.features.notifications.data

import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsRemote
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsRest
import ru.dortavo.smarthome.features.notifications.domain.NotificationsFilterType
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository
import ru.dortavo.smarthome.features.notifications.domain.model.Notifications

class NotificationsRepositoryImpl @Inject constructor(
    private val notificationsRest: NotificationsRest,
    private val locationsRepository: LocationsRepository,
    private val notificationsMapper: NotificationsMapper
) : NotificationsRepository {

    override suspend fun getEvents(
        pageNumber: Int,
        dateFrom: String?,
        dateTo: String?,
        filterTypes: List<NotificationsFilterType>?
    ): Notifications? {
        val locationId = getCurrentLocationId() ?: return null
        // This map is built fresh on each call and only the device-only branch adds to it later,
        // so no request leaks keys into another call.
        val params: HashMap<String, Any?> = hashMapOf()
        params[LOCATION_ID_PARAM] = locationId
        params[PAGE_NUMBER_PARAM] = pageNumber
        params[FROM_PARAM] = dateFrom
        params[TO_PARAM] = dateTo

        // A null or empty filter list gives the unfiltered request. A list holding only SCRIPT
        // ends up there too, through the final else branch.
        val notificationsRemote = if (filterTypes.isNullOrEmpty()) {
            notificationsRest.getNotificationsEvents(params)
        } else {
            val categoryParams = mutableListOf<String>()
            val deviceTypeParams = mutableListOf<Int>()
            // Selecting the same filter type twice adds its values twice; the lists are not
            // deduplicated before being sent.
            filterTypes.forEach {
                when (it) {
                    NotificationsFilterType.SECURITY -> {
                        categoryParams.add(CATEGORY_SECURITY_PARAM)
                        categoryParams.add(CATEGORY_LEAK_PARAM)
                        categoryParams.add(CATEGORY_SMOKE_PARAM)
                        categoryParams.add(CATEGORY_GAS_PARAM)
                        categoryParams.add(CATEGORY_SOS_PARAM)
                    }

                    NotificationsFilterType.VIDEO -> {
                        deviceTypeParams.add(Device.KnownDeviceType.CAMERA_LANDEDEX.code)
                        deviceTypeParams.add(Device.KnownDeviceType.CAMERA_BACKEND.code)
                        deviceTypeParams.add(Device.KnownDeviceType.CAMERA_LEG_ZENTARIX.code)
                    }

                    NotificationsFilterType.SOCKET -> {
                        deviceTypeParams.add(10035)
                    }

                    NotificationsFilterType.LIGHT -> {
                        deviceTypeParams.add(10036)
                    }

                    NotificationsFilterType.SCRIPT -> {

                    }
                }
            }

            // Example: [SECURITY, VIDEO] fills five categories and three camera codes, so both
            // lists are non-empty and the merged path runs. [VIDEO] alone leaves the categories
            // empty and takes the device-only branch.
            if (categoryParams.isNotEmpty()) {
                if (deviceTypeParams.isNotEmpty()) {
                    getMultipleEvents(params, categoryParams, deviceTypeParams)
                } else {
                    notificationsRest.getNotificationsEvents(params, categoryParams)
                }
            } else {
                if (deviceTypeParams.isNotEmpty()) {
                    // Only this branch adds the device source key. The combined path passes params
                    // to both requests without it.
                    params[SOURCE_PARAM] = DEVICE_SOURCE
                    notificationsRest.getNotificationsEvents(params, null, deviceTypeParams)
                } else {
                    notificationsRest.getNotificationsEvents(params)
                }
            }
        }
        val notifications = notificationsMapper.toDomain(notificationsRemote)
        // A null result from the mapper is returned as null and the script filter is skipped.
        return notifications?.let { removeLeakAndSmokeScriptEvents(it) }
    }

    /**
     * Removes an event only when its type is "scriptRun" and its categories include leak or smoke.
     * Events with null categories are kept, because orEmpty turns the missing intersection into an
     * empty set.
     */
    private fun removeLeakAndSmokeScriptEvents(notifications: Notifications): Notifications {
        return notifications.copy(
            events = notifications.events.filterNot {
                it.eventType == "scriptRun" &&
                    it.categories?.intersect(listOf(CATEGORY_LEAK_PARAM, CATEGORY_SMOKE_PARAM))
                        .orEmpty().isNotEmpty()
            }
        )
    }

    /**
     * The source is always the device value here, and sourceId is sent only when deviceId is
     * non-null. The leak and smoke script filter from getEvents is not applied to this result.
     */
    override suspend fun getDeviceEvents(
        deviceTypeId: Int,
        pageNumber: Int,
        dateFrom: String?,
        dateTo: String?,
        deviceId: String?
    ): Notifications? {
        val locationId = getCurrentLocationId() ?: return null

        val params: HashMap<String, Any?> = hashMapOf()

        params[LOCATION_ID_PARAM] = locationId
        params[PAGE_NUMBER_PARAM] = pageNumber
        params[SOURCE_PARAM] = DEVICE_SOURCE
        params[DEVICE_TYPE_ID_PARAM] = deviceTypeId
        params[FROM_PARAM] = dateFrom
        params[TO_PARAM] = dateTo
        if (deviceId != null) {
            params[SOURCE_ID_PARAM] = deviceId
        }

        val notificationsRemote = notificationsRest.getNotificationsEvents(params)
        return notificationsMapper.toDomain(notificationsRemote)
    }

    private fun getCurrentLocationId(): String? {
        return locationsRepository.currentLocationId
    }

    // Loads category and device-type events in parallel and merges them, newest first.
    private suspend fun getMultipleEvents(
        params: HashMap<String, Any?>,
        categoryParams: List<String>,
        deviceTypeParams: List<Int>
    ): NotificationsRemote {
        // coroutineScope waits for both children. If either request throws, the other is cancelled
        // and the exception reaches the caller.
        return coroutineScope {
            val deferredCategory = async {
                notificationsRest.getNotificationsEvents(
                    params,
                    categoryParams
                )
            }

            val deferredDevice = async {
                notificationsRest.getNotificationsEvents(
                    params,
                    null,
                    deviceTypeParams
                )
            }

            val categoryAsync = deferredCategory.await()
            val deviceAsync = deferredDevice.await()

            // The responses are concatenated without deduplication, so an event returned by both
            // requests appears twice.
            val events = categoryAsync.events + deviceAsync.events

            // The merged list is ordered by descending date, using the natural ordering of the
            // date field. count and page come from the category response only. totalPages is the
            // larger of the two; for example, 3 and 5 pages give 5.
            NotificationsRemote(
                events = events.sortedByDescending {
                    it.date
                },
                count = categoryAsync.count,
                page = categoryAsync.page,
                totalPages = max(categoryAsync.totalPages, deviceAsync.totalPages)
            )
        }
    }

    /**
     * These keys and values form the query parameters passed to the REST calls. The leak and smoke
     * values are reused when filtering script events.
     */
    private companion object {

        const val FROM_PARAM = "dateFrom"
        const val TO_PARAM = "dateTo"
        const val LOCATION_ID_PARAM = "locationId"
        const val PAGE_NUMBER_PARAM = "pageNumber"
        const val SOURCE_PARAM = "source"
        const val SOURCE_ID_PARAM = "sourceId"
        const val DEVICE_SOURCE = "device"
        const val DEVICE_TYPE_ID_PARAM = "deviceTypeId"
        const val CATEGORY_SECURITY_PARAM = "security"
        const val CATEGORY_LEAK_PARAM = "leak"
        const val CATEGORY_SMOKE_PARAM = "smoke"
        const val CATEGORY_GAS_PARAM = "gas"
        const val CATEGORY_SOS_PARAM = "sos"
    }
}
