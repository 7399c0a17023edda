/*
 * Serves a camera's archive (days that have recordings, events for a day, clips, faces and clip
 * info) from one of two backends. The cloud player SDK handles MtsAi cameras that have a token,
 * and CamerasRest handles Landedex cameras that have an id. Each public method picks the backend
 * with the same test and throws IllegalStateException when neither case matches. Before any SDK
 * query, the camera token is set on the main dispatcher. Landedex times travel as ISO local
 * date-time strings in the server zone and are converted from and to the caller's zone only while
 * the CAMERA_TIMEZONE toggle is on.
 */
package ru.dortavo.smarthome.features.camera.data

import android.util.Pair
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.utils.android.atMoscowZone
import ru.dortavo.smarthome.core.utils.android.atPhoneZone
import ru.dortavo.smarthome.core.utils.android.millisToReadableDuration
import ru.dortavo.smarthome.core.utils.android.toTimestamp
import ru.dortavo.smarthome.core.utils.android.withMoscowZone
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest
import ru.dortavo.smarthome.features.camera.data.remote.archive.ArchiveEventRemote
import ru.dortavo.smarthome.features.camera.data.remote.archive.ClipsListRequest
import ru.dortavo.smarthome.features.camera.data.remote.archive.toDomain
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.ArchiveEventsListResult
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.ClipInfo
import ru.dortavo.smarthome.features.camera.domain.CloudPlayerApi
import ru.dortavo.smarthome.features.camera.domain.CreatedCloudClip
import ru.dortavo.smarthome.features.camera.domain.MtsAiEventType
import ru.dortavo.smarthome.features.camera.face.data.toDomain
import ru.dortavo.smarthome.features.camera.face.domain.Face
import ru.dortavo.smarthome.features.camera.utils.isLandedexType

class ArchiveRepositoryImpl @Inject constructor(
    private val camerasRest: CamerasRest,
    private val cloudPlayerApi: CloudPlayerApi,
    private val appConfig: AppConfig,
    private val featureToggle: FeatureToggle
) : ArchiveRepository {

    /**
     * Formats a LocalDateTime with no offset, because the optional offset section is skipped when
     * no offset is present, so the end of a day prints as 23:59:59.999999999. Parsing accepts text
     * with or without a trailing offset, and LocalDateTime::from then drops it.
     */
    private val dateFormat = DateTimeFormatterBuilder()
        .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        .optionalStart()
        .appendOffsetId()
        .toFormatter()
        .withChronology(IsoChronology.INSTANCE)

    override suspend fun getDatesWithEvents(
        cameraType: CameraType,
        cameraToken: String?,
        cameraId: Int?,
        from: LocalDate,
        to: LocalDate,
        zone: ZoneId
    ) = onIO {
        // The MtsAi branch is tested first and needs a token, and the Landedex branch needs an id.
        // A matching type whose identifier is null falls through to the exception.
        when {
            CameraType.isMtsAiBackendCamera(cameraType) && cameraToken != null -> getDatesWithEventsFromMtsAi(cameraToken, from, to)
            cameraType.isLandedexType() && cameraId != null -> getDatesWithEventsFromLandedex(cameraId, from, to, zone)
            else -> throw IllegalStateException("Cannot getDatesWithEvents")
        }
    }

    /**
     * Builds a query range from the start of `from` to the last nanosecond of `to`. With the
     * toggle on, both ends are first placed in `zone` and passed through withServerZone. With the
     * toggle off they are used as plain local times and `zone` is ignored.
     */
    private suspend fun getDatesWithEventsFromLandedex(cameraId: Int, from: LocalDate, to: LocalDate, zone: ZoneId): List<LocalDate> {
        val fromDate = when {
            featureToggle.isEnabled(FeatureToggleType.CAMERA_TIMEZONE) -> ZonedDateTime.of(from, LocalTime.MIN, zone).withServerZone().toLocalDateTime()
            else -> from.atStartOfDay()
        }
        val fromStr = dateFormat.format(fromDate)
        val toDate = when {
            featureToggle.isEnabled(FeatureToggleType.CAMERA_TIMEZONE) -> to.atTime(LocalTime.MAX).atZone(zone).withServerZone().toLocalDateTime()
            else -> to.atTime(LocalTime.MAX)
        }
        val toStr = dateFormat.format(toDate)

        // Keeps only timeline entries flagged withClips, so the result lists just the days that
        // have recordings. It may hold duplicates if two server days map to one local day.
        return camerasRest.getCameraArchiveTimeline(cameraId, fromStr, toStr)
            .filter { it.withClips }
            .map {
                // The server's date text is read as server-zone local time. With the toggle on it
                // moves to the same instant in `zone`, so a server midnight can become the
                // previous calendar day in a zone behind the server.
                val atMskZone = dateFormat.parse(it.date, LocalDateTime::from).atServerZone()
                when {
                    featureToggle.isEnabled(FeatureToggleType.CAMERA_TIMEZONE) -> atMskZone.withZoneSameInstant(zone)
                    else -> atMskZone
                }.toLocalDate()
            }
    }

    private suspend fun getDatesWithEventsFromMtsAi(
        cameraToken: String,
        from: LocalDate,
        to: LocalDate
    ): List<LocalDate> {
        // The SDK's cached events are cleared and this camera's token is set before the timeline
        // query that follows. setCloudPlayerSdkToken runs on Dispatchers.Main while the rest stays
        // on the IO context.
        cloudPlayerApi.clearEventsCache()
        withContext(Dispatchers.Main) {
            cloudPlayerApi.setCloudPlayerSdkToken(cameraToken)
        }
        // The range is built in the phone's zone, not the `zone` argument. The returned
        // epoch-millisecond days are turned back into dates in the system default zone.
        val from = from.atStartOfDay().atPhoneZone().toTimestamp()
        val to = to.atTime(LocalTime.MAX).atPhoneZone().toTimestamp()
        return cloudPlayerApi
            .getTimelineDays(from, to, ZoneId.systemDefault().toString())
            .map { it.toLocalDate(ZoneId.systemDefault()) }
    }

    override suspend fun getEventsForDate(
        cameraType: CameraType,
        cameraToken: String?,
        cameraId: Int?,
        pageNumber: Int,
        pageSize: Int,
        date: LocalDate,
        zoneId: ZoneId,
        clipPublicId: String?,
        previousPageEventsList: List<ArchiveEvent>
    ) = onIO {
        when {
            CameraType.isMtsAiBackendCamera(cameraType) && cameraToken != null ->
                getEventsForDateFromMtsAi(cameraToken, pageNumber, pageSize, date, previousPageEventsList)
            cameraType.isLandedexType() && cameraId != null ->
                getEventsForDateFromLandedex(cameraId, pageNumber, pageSize, date, zoneId, clipPublicId, previousPageEventsList)
            else -> throw IllegalStateException("Cannot getEventsForDate")
        }
    }

    /**
     * The SDK call gets deleteAt ahead of two nulls and pollingDelay. A null SDK result still
     * yields a CreatedCloudClip, with null fields and the status fromString returns for null.
     */
    override suspend fun createClip(
        title: String,
        timeStart: Long,
        timeStop: Long,
        pollingDelay: Int,
        deleteAt: Long
    ) = onIO {
        cloudPlayerApi.createClip(title, timeStart, timeStop, deleteAt, null, pollingDelay, null).let {
            CreatedCloudClip(
                clipId = it?.id,
                title = it?.title,
                url = it?.url,
                size = it?.size,
                status = CreatedCloudClip.CreateClipStatus.fromString(it?.status)
            )
        }
    }

    /**
     * Uses the same null-tolerant mapping as createClip.
     */
    override suspend fun getClipDescription(clipId: Long) = onIO {
        cloudPlayerApi.getClipDescription(clipId).let {
            CreatedCloudClip(
                clipId = it?.id,
                title = it?.title,
                url = it?.url,
                size = it?.size,
                status = CreatedCloudClip.CreateClipStatus.fromString(it?.status)
            )
        }
    }

    /**
     * Requests pages until one holds clipPublicId or comes back short, recursing with the events
     * gathered so far. numOfLoadedPages counts pages fetched by this call. Example: pageSize 20,
     * pageNumber 1 and the clip on page 3, with pages 1 and 2 full and lacking it, gives
     * numOfPages 3.
     */
    private suspend fun getEventsForDateFromLandedex(
        cameraId: Int?,
        pageNumber: Int,
        pageSize: Int,
        date: LocalDate,
        zoneId: ZoneId,
        clipPublicId: String?,
        previousPageEventsList: List<ArchiveEvent>,
        numOfLoadedPages: Int = 0
    ): ArchiveEventsListResult = onIO {
        // The public caller already checks for null. Recursion passes the non-null id.
        val id = cameraId
            ?: throw IllegalStateException("Cannot get timeline while cameraId is null")

        val fromDate = when {
            featureToggle.isEnabled(FeatureToggleType.CAMERA_TIMEZONE) ->
                ZonedDateTime.of(date, LocalTime.MIN, zoneId).withServerZone().toLocalDateTime()
            else -> date.atStartOfDay()
        }
        val fromDateDay = dateFormat.format(fromDate)
        // The window is one day from fromDate. D 00:00 gives D+1 00:00, or the server-zone
        // equivalents when the toggle is on.
        val toDate = dateFormat.format(fromDate.plusDays(1))

        val remotes: List<ArchiveEventRemote> = camerasRest.getCameraArchive(
            id,
            pageNumber,
            pageSize,
            fromDateDay,
            toDate
        )
        val events = remotes.map { it.toDomain() }
        val result = previousPageEventsList + events
        when {
            // Without a target clip, one page is returned. A short page stops the search even when
            // the clip was not found, and isLastPage is then true.
            clipPublicId != null && events.none { it.clipPublicId == clipPublicId } && events.size >= pageSize -> {
                getEventsForDateFromLandedex(
                    id,
                    pageNumber + 1,
                    pageSize,
                    date,
                    zoneId,
                    clipPublicId,
                    result,
                    numOfLoadedPages + 1
                )
            }
            else -> ArchiveEventsListResult(
                eventsList = result,
                numOfPages = numOfLoadedPages + 1,
                isLastPage = events.size < pageSize
            )
        }
    }

    /**
     * Gets one page of SDK timeline periods for a day in the phone's zone, then asks the SDK for
     * the events inside those periods. numOfPages is always 1. isLastPage compares the period
     * count, not the event count, with pageSize.
     */
    private suspend fun getEventsForDateFromMtsAi(
        cameraToken: String,
        pageNumber: Int,
        pageSize: Int,
        date: LocalDate,
        previousPageEventsList: List<ArchiveEvent>,
    ): ArchiveEventsListResult {
        val fromDate = date.atStartOfDay()
        val toDate = fromDate.plusDays(1)
        withContext(Dispatchers.Main) {
            cloudPlayerApi.setCloudPlayerSdkToken(cameraToken)
        }
        // A null response or null periods gives an empty list. Each period start is moved back by
        // BE_PRESIZE_CORRECTION before the event lookup.
        return cloudPlayerApi.getEvents(
            timeStart = fromDate.atPhoneZone().toTimestamp(),
            timeEnd = toDate.atPhoneZone().toTimestamp(),
            pageNumber = pageNumber,
            pageSize = pageSize
        )
            ?.periods
            ?.map { Pair(it.first - BE_PRESIZE_CORRECTION, it.second) }
            .orEmpty()
            .let { periods ->
                cloudPlayerApi
                    .getEventsFromTimeline(periods)
                    .map { event ->
                        ArchiveEvent(
                            clipId = event.cloudEvent.id,
                            clipPublicId = "",
                            created = Instant.ofEpochMilli(event.cloudEvent.time).atZone(ZoneId.systemDefault()),
                            isExpired = false,
                            previewUrl = event.cloudEvent.thumb_url,
                            thumbnail = null,
                            type = MtsAiEventType
                                .fromString(event.cloudEvent.name)
                                ?.toArchiveEventType()
                                ?: ArchiveEvent.Type.Unknown,
                            videoStart = event.periodStart,
                            videoEnd = event.periodEnd,
                            duration = (event.periodEnd - event.periodStart).millisToReadableDuration(true),
                            isWatched = true,
                            faces = listOf()
                        )
                    }
                    .let { list ->
                        ArchiveEventsListResult(
                            eventsList = previousPageEventsList + list,
                            numOfPages = 1,
                            isLastPage = periods.size < pageSize
                        )
                    }
            }
    }

    override suspend fun deleteArchiveClips(
        cameraType: CameraType,
        cameraToken: String?,
        cameraId: Int?,
        clipIds: Set<Long>
    ) {
        onIO {
            when {
                // MtsAi clips are deleted through the SDK and Landedex clips through REST; the
                // same ids set is passed to either one.
                CameraType.isMtsAiBackendCamera(cameraType) && cameraToken != null -> cloudPlayerApi.deleteEvents(clipIds)
                cameraType.isLandedexType() && cameraId != null -> camerasRest.deleteClips(cameraId, ClipsListRequest(clipIds))
                else -> throw IllegalStateException("Cannot deleteArchiveClips")
            }
        }
    }

    /**
     * Always asks REST, whatever the camera type. Unlike the other REST calls it is not wrapped in
     * onIO.
     */
    override suspend fun getClipFaces(clipPublicId: String): List<Face> =
        camerasRest
            .getClipFaces(clipPublicId)
            .map { it.toDomain() }

    override suspend fun markEventsAsViewed(
        cameraType: CameraType,
        cameraToken: String?,
        cameraId: Int?,
        clipIds: Set<Long>
    ) {
        onIO {
            when {
                // For an MtsAi camera with a token nothing is sent and nothing is thrown. Every
                // other case needs a Landedex camera with an id, otherwise it throws.
                !CameraType.isMtsAiBackendCamera(cameraType) || cameraToken == null ->
                    when {
                        cameraType.isLandedexType() && cameraId != null ->
                            camerasRest.markClipsAsViewed(cameraId = cameraId, body = ClipsListRequest(clipIds))
                        else -> throw IllegalStateException("Cannot markEventsAsViewed")
                    }
            }
        }
    }

    /**
     * Clip info always comes from REST by clip id.
     */
    override suspend fun getEventVideoClipInfo(clipId: String): ClipInfo = onIO {
        camerasRest.getClipInfo(clipId).toDomain()
    }

    /**
     * The base URL and the target path are joined as they are, with no separator added here.
     */
    override fun getClipUri(clipPublicId: String): String =
        appConfig.landedexCameraUrl +
                CamerasRest.getVideoClipBodyApiTarget(clipPublicId)

    /**
     * All Landedex conversions go through these two helpers, so the server zone is defined in one
     * place.
     */
    private fun ZonedDateTime.withServerZone() = withMoscowZone()

    private fun LocalDateTime.atServerZone() = atMoscowZone()

    /**
     * Reads the receiver as epoch milliseconds and returns the calendar date in zoneId.
     */
    private fun Long.toLocalDate(zoneId: ZoneId) = Instant.ofEpochMilli(this).atZone(zoneId).toLocalDate()

    /**
     * With 1000, a period that starts at t ms is looked up from t − 1000, one second earlier. The
     * period end is unchanged.
     */
    private companion object {
        /**
         * Сдвиг (в мс), на который начало каждого периода тайм-лайна отматывается назад
         * перед запросом событий по этим периодам.
         */
        @Deprecated("[tm_correct_1]///")
        const val BE_PRESIZE_CORRECTION: Long = 1000
    }
}
