/*
 * Declares the suspending operations for a camera's cloud archive: cutting clips from a time
 * range, listing the dates that have events, paging through one date's events, deleting clips,
 * marking them viewed, and fetching a clip's info and faces. Archive calls name a camera by its
 * CameraType together with an optional token or an optional numeric id. getClipUri is the only
 * call that does not suspend.
 */
package ru.dortavo.smarthome.features.camera.domain

import java.time.LocalDate
import java.time.ZoneId
import ru.dortavo.smarthome.features.camera.face.domain.Face

interface ArchiveRepository {

    /**
     * Builds a clip from timeStart to timeStop; the title, polling delay and deletion time are
     * optional, and default to an empty title and zeros.
     */
    suspend fun createClip(
        title: String = "",
        timeStart: Long,
        timeStop: Long,
        pollingDelay: Int = 0,
        deleteAt: Long = 0L
    ): CreatedCloudClip

    suspend fun getClipDescription(clipId: Long): CreatedCloudClip

    fun getClipUri(clipPublicId: String): String

    /**
     * Returns the dates in the from..to range that have events, read in the given zone.
     */
    suspend fun getDatesWithEvents(
        cameraType: CameraType,
        cameraToken: String?,
        cameraId: Int?,
        from: LocalDate,
        to: LocalDate,
        zone: ZoneId
    ): List<LocalDate>

    /**
     * Returns one page of events for a date, chosen by page number and page size; events already
     * loaded can be passed in previousPageEventsList.
     */
    suspend fun getEventsForDate(
        cameraType: CameraType,
        cameraToken: String?,
        cameraId: Int?,
        pageNumber: Int,
        pageSize: Int,
        date: LocalDate,
        zoneId: ZoneId,
        clipPublicId: String?,
        previousPageEventsList: List<ArchiveEvent> = emptyList()
    ): ArchiveEventsListResult

    /**
     * Clips are addressed by a set of numeric ids, so duplicate ids collapse into one.
     */
    suspend fun deleteArchiveClips(
        cameraType: CameraType,
        cameraToken: String?,
        cameraId: Int?,
        clipIds: Set<Long>
    )

    suspend fun markEventsAsViewed(
        cameraType: CameraType,
        cameraToken: String?,
        cameraId: Int?,
        clipIds: Set<Long>
    )

    suspend fun getEventVideoClipInfo(clipId: String): ClipInfo

    suspend fun getClipFaces(clipPublicId: String): List<Face>
}
