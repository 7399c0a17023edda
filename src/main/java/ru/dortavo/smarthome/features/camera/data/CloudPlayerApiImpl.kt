/*
 * Wraps a cloud player SDK in suspend-style calls for timeline days, paged timeline events, clip
 * creation and clip lookup. Before most calls, a camera token is set with setCloudPlayerSdkToken,
 * which points the SDK at that camera. Each timeline period is mapped to one archive event. Those
 * events are cached by cloud event id, so later calls can reuse them for the same period.
 * deleteEvents only works for ids that are in that cache, so it depends on an earlier
 * getEventsFromTimeline call that stored them.
 */
package ru.dortavo.smarthome.features.camera.data

import android.util.Pair
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Interfaces.IInterruptedCallback
import com.calvinex.cloudsdk.Objects.CloudClip
import com.calvinex.cloudsdk.Objects.CloudEvent
import com.calvinex.cloudsdk.Objects.CloudTimeline
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import ru.dortavo.smarthome.features.camera.domain.CloudArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.CloudPlayerApi
import ru.dortavo.smarthome.features.camera.domain.MtsAiEventType
import timber.log.Timber

class CloudPlayerApiImpl @Inject constructor() : CloudPlayerApi {
    private var cloudPlayerCameraToken: String? = null
    /**
     * The SDK is built on first use, whether that is a token change or a query.
     */
    private val cloudPlayerSdk: CloudPlayerSDK by lazy { CloudPlayerSDK(null, null, null) }

    /**
     * A concurrent map, because lookups and deletes run in parallel coroutines.
     */
    private val events: MutableMap<Long, CloudArchiveEvent> = ConcurrentHashMap()

    override fun setCloudPlayerSdkToken(cameraToken: String?) {
        // Repeated or null tokens are ignored, so the SDK source is reset only when the camera
        // actually changes.
        if (cameraToken != null && cloudPlayerCameraToken != cameraToken) {
            cloudPlayerCameraToken = cameraToken
            cloudPlayerSdk.setSourceForAPIOnly(cameraToken)
        }
    }

    override suspend fun getTimelineDays(timeStart: Long, timeEnd: Long, timeZone: String): List<Long> =
        cloudPlayerSdk.getTimelineDaysSync(
            timeStart, timeEnd, 0, 31, arrayListOf(), null, false, false, timeZone,
        )

    override suspend fun getEvents(timeStart: Long, timeEnd: Long, pageNumber: Int, pageSize: Int): CloudTimeline? =
        try {
            // Page numbers are 1-based and become an offset: for example, page 3 with size 20
            // gives offset 40. On failure the error is logged and null is returned.
            cloudPlayerSdk.getTimelineSync(timeStart, timeEnd, (pageNumber - 1) * pageSize, pageSize, false, "time", arrayListOf(1))
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

    /**
     * Results keep the order of periods, minus periods whose SDK lookup failed.
     */
    override suspend fun getEventsFromTimeline(periods: List<Pair<Long, Long>>): List<CloudArchiveEvent> = coroutineScope {
        // Freshly fetched events are collected here and merged into the cache only after every
        // lookup finishes. Two periods in the same call therefore never see each other's new
        // entries.
        val newEvents = HashMap<Long, CloudArchiveEvent>()
        val cachedEvents = events
        periods.map { range ->
            async {
                getEventFromCache(cachedEvents, range.first, range.second)
                    ?: getEventFromSdk(range.first, range.second)?.also { newEvent -> newEvents[newEvent.cloudEvent.id] = newEvent }
            }
        }.awaitAll().also {
            saveEventsInCache(newEvents)
        }.filterNotNull()
    }

    /**
     * Asks for at most one event of the listed types in the period. If there is none, a
     * placeholder is used, so the period still yields an event that can be cached. Any throwable
     * gives null, and nothing is cached.
     */
    private fun getEventFromSdk(timeStart: Long, timeEnd: Long): CloudArchiveEvent? {
        try {
            return CloudArchiveEvent(
                timeStart,
                timeEnd,
                cloudPlayerSdk.getEventsSync(
                    cloudPlayerSdk.getCamera().getID(),
                    timeStart,
                    timeEnd,
                    0,
                    1,
                    ArrayList(MtsAiEventType.entries.map { it.key }),
                    true,
                    "",
                    arrayListOf(),
                ).firstOrNull()
                    ?: createEmptyCloudEvent(timeStart),
            )
        } catch (e: Throwable) {
            Timber.e(e)
            return null
        }
    }

    /**
     * Deletions run concurrently and finish before this returns.
     */
    override suspend fun deleteEvents(ids: Set<Long>) {
        coroutineScope {
            ids.map { id ->
                async { deleteEvent(id) }
            }.awaitAll()
        }
    }

    private fun deleteEvent(id: Long) {
        // Ids not in the cache are skipped silently. A found event deletes the timeline segments
        // over its whole period. Failures are only logged, and the cache entry is kept.
        getEventFromCache(id)?.also {
            try {
                cloudPlayerSdk.deleteTimelineSegmentsSync(it.periodStart, it.periodEnd)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    private fun saveEventsInCache(newEvents: HashMap<Long, CloudArchiveEvent>) {
        events.putAll(newEvents)
    }

    /**
     * Linear scan matching the exact start and end of a period.
     */
    private fun getEventFromCache(
        map: MutableMap<Long, CloudArchiveEvent>,
        timeStart: Long,
        timeEnd: Long,
    ): CloudArchiveEvent? = map.entries.find { it.value.periodStart == timeStart && it.value.periodEnd == timeEnd }?.value

    private fun getEventFromCache(id: Long): CloudArchiveEvent? = events[id]

    override fun clearEventsCache() {
        events.clear()
    }

    override suspend fun createClip(
        title: String,
        timeStart: Long,
        timeStop: Long,
        deleteAt: Long,
        params: JSONObject?,
        pollingDelay: Int,
        interruptedCallback: IInterruptedCallback?,
    ): CloudClip =
        cloudPlayerSdk.createClipSync(title, timeStart, timeStop, deleteAt, params, pollingDelay, interruptedCallback)

    override suspend fun getClipDescription(clipId: Long): CloudClip = cloudPlayerSdk.getClipDescriptionSync(clipId)

    /**
     * The random id keeps placeholders from colliding in the id-keyed cache.
     */
    private fun createEmptyCloudEvent(startTime: Long): CloudEvent =
        CloudEvent().apply {
            id = Random.nextLong()
            name = ""
            time = startTime
        }
}
