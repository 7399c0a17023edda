// Stand-in for the Zentarix network SDK core (absent): API v5 bodies used by the app and the SDK's UI.
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.common.ApiBaseError
import com.zentarix.sdk.network.data.v4.EventSource
import java.util.Date

data class Api5Error(val code: String, val message: String) : ApiBaseError {
    override val isAuthError: Boolean get() = code.startsWith("TOKEN_") || code == "UNAUTHORIZED"
}

data class VideoUrl(val url: String)

data class LivePreviewChannel(val url: String)

enum class ImageQuality { @SerializedName("low") LOW, @SerializedName("medium") MEDIUM, @SerializedName("high") HIGH }

enum class PushToTalkMode { @SerializedName("realtime") REALTIME, @SerializedName("message") MESSAGE }

data class EventsFilter(
    val from: Date? = null,
    val to: Date? = null,
    val limit: Int? = null,
    val events: Set<String>? = null,
    val sources: List<EventSource>? = null,
)

data class Event(
    val id: String,
    val type: String,
    val time: Date,
    val source: EventSource? = null,
    @SerializedName("preview_url") val previewUrl: String? = null,
)

data class ArchiveDay(val date: Date, val coverage: Float)

data class ArchiveDateRangeResponse(val calendar: List<ArchiveDay>)

enum class ArchiveRecordType { @SerializedName("continuous") CONTINUOUS, @SerializedName("event") EVENT }

/** A stretch of recorded video: start (epoch ms) and length (ms). */
data class ArchiveRecord(
    @SerializedName("start_time") val startTime: Long,
    val duration: Long,
    val type: ArchiveRecordType = ArchiveRecordType.CONTINUOUS,
    @SerializedName("playback_allowed") val playbackAllowed: Boolean = true,
)

data class ArchiveRecordsResponse(val records: List<ArchiveRecord>)

enum class ScheduleDataType(val mode: String) {
    INTERVAL("interval"), TIMESTAMP("timestamp");

    companion object {
        fun fromString(value: String) = values().firstOrNull { it.mode == value }
    }
}

enum class RecordingScheduleMode(val mode: String) {
    ON("on"), OFF("off"), EVENTS("events");

    companion object {
        fun fromString(value: String) = values().firstOrNull { it.mode == value }
    }
}

/** One entry of a day's schedule. */
interface DaySchedule

data class RecordingDayScheduleInterval(val start: String, val end: String, val value: String?) : DaySchedule

data class DayScheduleTimestamp(val time: String, val mode: String?) : DaySchedule

/** A camera's weekly recording schedule; null days are not set. */
sealed class RecordingSchedule(
    val timezone: String?,
    val dataType: ScheduleDataType?,
    val defaultMode: RecordingScheduleMode?,
    val mondaySchedule: List<DaySchedule>?,
    val tuesdaySchedule: List<DaySchedule>?,
    val wednesdaySchedule: List<DaySchedule>?,
    val thursdaySchedule: List<DaySchedule>?,
    val fridaySchedule: List<DaySchedule>?,
    val saturdaySchedule: List<DaySchedule>?,
    val sundaySchedule: List<DaySchedule>?,
)

class RecordingScheduleInterval(
    timezone: String?, defaultMode: RecordingScheduleMode?,
    mo: List<RecordingDayScheduleInterval>?, tu: List<RecordingDayScheduleInterval>?, we: List<RecordingDayScheduleInterval>?,
    th: List<RecordingDayScheduleInterval>?, fr: List<RecordingDayScheduleInterval>?, sa: List<RecordingDayScheduleInterval>?,
    su: List<RecordingDayScheduleInterval>?,
) : RecordingSchedule(timezone, ScheduleDataType.INTERVAL, defaultMode, mo, tu, we, th, fr, sa, su)

class RecordingScheduleTimestamp(
    timezone: String?, defaultMode: RecordingScheduleMode?,
    mo: List<DayScheduleTimestamp>, tu: List<DayScheduleTimestamp>, we: List<DayScheduleTimestamp>,
    th: List<DayScheduleTimestamp>, fr: List<DayScheduleTimestamp>, sa: List<DayScheduleTimestamp>,
    su: List<DayScheduleTimestamp>,
) : RecordingSchedule(timezone, ScheduleDataType.TIMESTAMP, defaultMode, mo, tu, we, th, fr, sa, su)
