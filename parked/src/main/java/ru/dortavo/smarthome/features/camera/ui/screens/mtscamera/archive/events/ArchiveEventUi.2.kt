package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent

/**
 * Wraps this event as the entity of an ArchiveEventUi. Time, subtitle, faces, selection and chosen
 * state are passed as functions rather than precomputed values, and isZentarix is false unless
 * given.
 */
fun ArchiveEvent.toUi(
    getEventTime: (ArchiveEvent) -> String,
    getSubtitle: (ArchiveEvent) -> List<String>,
    getFaces: (ArchiveEvent) -> List<FaceInRecordUi>,
    isChosen: (Long) -> Boolean,
    isSelected: (ArchiveEvent) -> Boolean,
    onClick: (ArchiveEvent, Int) -> Unit,
    isRightIconVisible: Boolean,
    onRightIconClick: (ArchiveEvent, Boolean, Int) -> Unit,
    isRightIconEnabled: Boolean,
    onFacesContainerTouched: (Boolean) -> Unit,
    imageLoader: ImageLoader,
    isZentarix: Boolean = false,
) = ArchiveEventUi(
    entity = this,
    getEventTime = getEventTime,
    getSubtitle = getSubtitle,
    getFaces = getFaces,
    isSelected = isSelected,
    isChosen = isChosen,
    onClick = onClick,
    isRightIconVisible = isRightIconVisible,
    onRightIconClick = onRightIconClick,
    isRightIconEnabled = isRightIconEnabled,
    onFacesContainerTouched = onFacesContainerTouched,
    imageLoader = imageLoader,
    isZentarix = isZentarix,
)
