/*
 * Shows a fixed no-records text; the RowScope receiver allows calls only from row-scoped content.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.NoRecordsLabel() {
    Text(text = "Нет записей")
}
