package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.unit.dp

/**
 * Provides spacings for timeline items based on item type and optional adjacent item types.
 *
 * Spacing consists of a leading side and a trailing side.
 */
interface TimelineSpacingProvider {
    /**
     * Returns spacing values for the given timeline item type and optional adjacent items.
     */
    fun getItemSpacing(
        itemType: TimelineItemType,
        previousItemType: TimelineItemType?,
        nextItemType: TimelineItemType?
    ): TimelineSpacingValues

    /**
     * Returns spacing for a rendered date label adjacent to [itemType].
     *
     * Defaults to zero spacing on both sides.
     */
    fun getDateLabelSpacing(
        itemType: TimelineItemType.Day,
        previousItemType: TimelineItemType?,
        nextItemType: TimelineItemType?
    ): TimelineSpacingValues = TimelineSpacingValues(0.dp)
}
