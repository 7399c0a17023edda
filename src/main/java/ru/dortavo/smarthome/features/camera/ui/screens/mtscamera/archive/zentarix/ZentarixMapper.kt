package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix

import com.zentarix.sdk.network.data.v5.Event
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.DateUtils
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.image.ZentarixImage
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventUi
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.toUi

class ZentarixMapper @Inject constructor(
    private val imageLoader: ImageLoader,
) {

    /**
     * No time zone is set, so times print in the JVM default zone.
     */
    private val timeFormatter = SimpleDateFormat(TIME_FORMAT, DateUtils.defaultLocale)

    fun toDomain(events: List<Event>): List<ArchiveEvent> {
        // One domain event per SDK event, in the same order; types other than motion or sound
        // start map to Unknown, and a missing preview URL gives an image with an empty path.
        return events.map {
            val start = it.time.time
            // The event's start (epoch ms) stands as its numeric clip id; its own id is the public one.
            ArchiveEvent(
                clipId = start,
                clipPublicId = it.id,
                created = ZonedDateTime.ofInstant(it.time.toInstant(), ZoneId.systemDefault()),
                isExpired = false,
                previewUrl = null,
                thumbnail = ZentarixImage(it.previewUrl ?: ""),
                type = when (it.type) {
                    "motion/started" -> ArchiveEvent.Type.Motion
                    "sound/started" -> ArchiveEvent.Type.AbnormalSound
                    else -> ArchiveEvent.Type.Unknown
                },
                videoStart = start,
                videoEnd = null,
                duration = "",
                isWatched = true,
                faces = emptyList(),
            )
        }
    }

    fun toUi(
        events: List<ArchiveEvent>,
        onClick: (ArchiveEvent, Int) -> Unit,
        isSelected: (ArchiveEvent) -> Boolean,
    ): List<ArchiveEventUi> {
        return events.map {
            // Clicks pass through unchanged with the event and its index; chosen state is always
            // null.
            it.toUi(
                getEventTime = ::getEventTime,
                getSubtitle = { emptyList() },
                getFaces = { emptyList() },
                isChosen = { null },
                isSelected = isSelected,
                onClick = { clicked, index -> onClick(clicked, index) },
                isRightIconVisible = false,
                onRightIconClick = { _, _, _ -> },
                isRightIconEnabled = false,
                onFacesContainerTouched = {},
                imageLoader = imageLoader,
                isZentarix = true,
            )
        }
    }

    internal fun getEventTime(event: ArchiveEvent): String {
        // No start time gives an empty label; with the zone at UTC, a start of 3_600_000 ms prints
        // 01:00:00.
        val videoStart = event.videoStart ?: return ""
        val date = Date(videoStart)
        return timeFormatter.format(date)
    }

    private companion object {
        private const val TIME_FORMAT = "HH:mm:ss"
    }
}
