package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

/**
 * Ошибка загрузки записей на таймлайне
 */
data object TimelineLoadingError : Throwable()
