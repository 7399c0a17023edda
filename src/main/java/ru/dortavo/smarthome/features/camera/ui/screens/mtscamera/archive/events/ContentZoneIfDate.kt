package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import java.time.LocalDate
import java.time.ZoneId

/**
 * Returns [zone] if a non-null date is selected, null otherwise.
 */
internal val contentZoneIfDate: suspend (LocalDate?, ZoneId?) -> ZoneId? =
  { date, zone -> if (date != null) zone else null }
