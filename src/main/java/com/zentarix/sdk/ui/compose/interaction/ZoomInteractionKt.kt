/*
 * Turns an interaction stream into a Compose state that reads true while at least one zoom Start
 * has no matching Stop or Cancel yet.
 */
@file:JvmName("ZoomInteractionKt")

package com.zentarix.sdk.ui.compose.interaction

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
public fun InteractionSource.collectIsZoomedAsState(): State<Boolean> {
    val isZoomed = remember { mutableStateOf(false) }

    // Keyed on the source, so a new source restarts collection with an empty list.
    LaunchedEffect(this) {
        // Holds open Starts: if two zooms overlap and one stops, one entry is left, so the state
        // stays true until the second ends.
        val zoomInteractions = mutableListOf<ZoomInteraction.Start>()

        interactions.collect { interaction ->
            when (interaction) {
                is ZoomInteraction.Start -> zoomInteractions.add(interaction)
                is ZoomInteraction.Stop -> zoomInteractions.remove(interaction.start)
                is ZoomInteraction.Cancel -> zoomInteractions.remove(interaction.start)
            }

            isZoomed.value = zoomInteractions.isNotEmpty()
        }
    }

    return isZoomed
}
