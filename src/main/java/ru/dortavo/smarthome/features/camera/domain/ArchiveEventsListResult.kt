/*
 * Carries one page of archive events together with paging info.
 */
package ru.dortavo.smarthome.features.camera.domain

data class ArchiveEventsListResult(
    val eventsList: List<ArchiveEvent>,
    val numOfPages: Int,
    val isLastPage: Boolean,
)
