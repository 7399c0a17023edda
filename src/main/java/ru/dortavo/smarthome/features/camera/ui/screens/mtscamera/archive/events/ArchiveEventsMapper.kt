/*
 * Turns archive events into Groupie list items. Each item gets function references for its time
 * text, subtitle, faces and selection state, and click and touch callbacks, rather than
 * precomputed values. The time and subtitle depend on the camera's zone from cameraTracker and on
 * the CAMERA_TIMEZONE toggle. Faces appear only once cameraPublicId has been set. Clicks go to the
 * multi-selector while it is in select mode and to the single selector otherwise, and touches on
 * face containers are reported to facesContainerStateHolder.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import com.xwray.groupie.Group
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.CameraTracker
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder
import ru.dortavo.smarthome.features.camera.utils.TimeZoneLocationFormatter

class ArchiveEventsMapper @Inject constructor(
    private val multiSelector: ArchiveEventsMultiSelector,
    private val singleSelector: SelectedEventHolder,
    private val facesHolder: FacesHolder,
    private val resources: ResourcesProvider,
    private val timezoneFormatter: TimeZoneLocationFormatter,
    private val cameraTracker: CameraTracker,
    private val onFaceClickListener: OnFaceClickListener,
    val facesContainerStateHolder: FacesContainerStateHolder,
    private val featureToggle: FeatureToggle,
    private val imageLoader: ImageLoader,
) : ResourcesProvider by resources {

    /**
     * 24-hour clock, so an event created at 2:05 pm shows as "14:05".
     */
    private var timeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Must be assigned before map for faces to show; while it is null, getFaces returns an empty
     * list for every event.
     */
    var cameraPublicId: String? = null

    fun map(
        cameraType: CameraType?,
        events: List<ArchiveEvent>,
        onRightIconClick: (ArchiveEvent, Boolean, Int) -> Unit,
        isRightIconEnabled: Boolean
    ): List<Group> =
        events.map {
            // The right icon is visible only when the CAMERA_SAVE_VIDEO toggle is on and the
            // camera type is an MTS AI backend camera; this is computed per event from the same
            // inputs.
            it.toUi(
                getEventTime = ::getEventTime,
                getSubtitle = ::getSubtitle,
                getFaces = ::getFaces,
                isChosen = multiSelector::isChosen,
                isSelected = singleSelector::isSelected,
                onClick = ::onClick,
                isRightIconVisible = featureToggle.isEnabled(FeatureToggleType.CAMERA_SAVE_VIDEO) && CameraType.isMtsAiBackendCamera(cameraType),
                onRightIconClick = onRightIconClick,
                isRightIconEnabled = isRightIconEnabled,
                onFacesContainerTouched = { isTouched -> facesContainerStateHolder.setIsTouched(isTouched) },
                imageLoader = imageLoader,
            )
        }

    /**
     * Each face carries the camera id, and a touch on it reports to the same state holder as the
     * item's faces container.
     */
    private fun getFaces(event: ArchiveEvent): List<FaceInRecordUi> =
        cameraPublicId?.let { cameraId ->
            facesHolder.getFaces(event).map { face ->
                FaceInRecordUi(
                    face = face,
                    cameraPublicId = cameraId,
                    onClick = onFaceClickListener::onFaceClick,
                    onTouch = { isTouched ->
                        facesContainerStateHolder.setIsTouched(isTouched)
                    },
                    imageLoader = imageLoader
                )
            }
        } ?: emptyList()

    private fun getEventTime(event: ArchiveEvent): String {
        // With the toggle on, the same instant is shown in the camera's zone: 12:00 UTC with a
        // camera in UTC+3 displays "15:00". With the toggle off, the event's own zone is kept.
        val time =
            if (featureToggle.isEnabled(FeatureToggleType.CAMERA_TIMEZONE)) {
                event.created.withZoneSameInstant(cameraTracker.zoneId)
            } else {
                event.created
            }
        return time.format(timeFormatter)
    }

    /**
     * Only the selected event, on a camera whose zone differs from the device default, can get a
     * second line: the formatted zone id, added only when the toggle is on. Otherwise the list
     * holds just the duration.
     */
    private fun getSubtitle(event: ArchiveEvent): List<String> =
        cameraTracker.zoneId
            .takeIf { singleSelector.isSelected(event) && (it != ZoneId.systemDefault()) }
            ?.let { zone ->
                buildList {
                    add(event.duration)
                    if (featureToggle.isEnabled(FeatureToggleType.CAMERA_TIMEZONE)) {
                        add(timezoneFormatter.format(zone.id))
                    }
                }
            }
            ?: listOf(event.duration)

    /**
     * The item position is passed only in select mode, so the selector can report which row
     * changed.
     */
    private fun onClick(event: ArchiveEvent, position: Int) {
        if (multiSelector.isInSelectMode) {
            multiSelector.toggleSelection(event.clipId, position)
        } else {
            singleSelector.select(event)
        }
    }
}
