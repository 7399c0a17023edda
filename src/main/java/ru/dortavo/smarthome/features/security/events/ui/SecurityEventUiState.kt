/*
 * Holds an event together with its icon and ready-made display strings for showing it.
 */
package ru.dortavo.smarthome.features.security.events.ui

import androidx.annotation.DrawableRes
import ru.dortavo.smarthome.features.security.events.model.Event

data class SecurityEventUiState(
    val event: Event,
    @DrawableRes val iconRes: Int,
    val headerText: String,
    val disarmText: String,
    val description: String,
    val formattedTime: String,
)
