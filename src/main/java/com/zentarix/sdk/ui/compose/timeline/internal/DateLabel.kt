/*
 * Shows TimelineDateLabel for one date with 4 dp of vertical padding, the same padding
 * RulerBoxPlaceholder gives its date label.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zentarix.sdk.ui.compose.timeline.TimelineDateLabel

import java.time.LocalDate

@Composable
fun DateLabel(
    date: LocalDate,
) {
    TimelineDateLabel(
        date = date,
        modifier = Modifier.padding(vertical = 4.dp),
    )
}
