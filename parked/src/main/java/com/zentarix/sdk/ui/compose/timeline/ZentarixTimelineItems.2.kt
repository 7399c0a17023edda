package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun ZentarixTimelineController.collectItems(): ZentarixTimelineItems {
    // Keyed on pager too, so a new pager yields a fresh instance and restarts all three collectors
    // below.
    val items = remember(this, pager) { ZentarixTimelineItemsImpl(this) }

    LaunchedEffect(items) {
        items.collectPagingData()
    }

    LaunchedEffect(items) {
        items.collectLoadingStates()
    }

    LaunchedEffect(items) {
        items.collectLayoutInfo()
    }

    // Subscribe the calling composition to the controller's invalidations
    compositionScopeInvalidator.attachToScope()
    return items
}
