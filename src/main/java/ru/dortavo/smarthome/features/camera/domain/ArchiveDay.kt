/*
 * Marks whether the archive has records on a given date.
 */
package ru.dortavo.smarthome.features.camera.domain

import java.time.LocalDate

data class ArchiveDay(val date: LocalDate, val hasRecords: Boolean)
