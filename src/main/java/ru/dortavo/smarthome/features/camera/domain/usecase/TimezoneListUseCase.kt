/*
 * Builds a sorted list of time zones labelled with Russian display names, optionally filtered by a
 * case-insensitive substring of that name.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase

import android.icu.util.TimeZone

import java.lang.Character.UnicodeBlock
import java.util.Locale

import javax.inject.Inject

import ru.dortavo.smarthome.features.camera.domain.TimeZoneName

class TimezoneListUseCase @Inject constructor() {
    operator fun invoke(search: String? = null): List<TimeZoneName> =
        TimeZone.getAvailableIDs()
            .map(TimeZone::getTimeZone)
            .map {
                TimeZoneName(
                    id = it.id,
                    name = it.getDisplayName(
                        it.useDaylightTime(),
                        7,
                        Locale("ru", "RU")
                    )
                )
            }
            .filter {
                // Only names with at least one Cyrillic character pass, so zones whose display
                // name has no Russian form are dropped.
                isValidLanguage(it.name) && (search == null || it.name.contains(
                    search,
                    true
                ))
            }
            .distinctBy { it.name }
            .sortedBy { it.name }

    private fun isValidLanguage(text: String): Boolean = text.any {
        UnicodeBlock.of(it) == UnicodeBlock.CYRILLIC
    }
}
