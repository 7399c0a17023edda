package ru.landedex.sossdk.viewmodels

/**
 * First PhotoViewModel with a matching serial; null if none matches, including for an empty list.
 */
fun List<Any>.photoViewModelOf(serial: String): PhotoViewModel? =
    filterIsInstance<PhotoViewModel>()
        .firstOrNull { it.serial == serial }
