@file:JvmName("TimelineSpacingProviderKt")

package com.zentarix.sdk.ui.compose.timeline

/**
 * Returns spacing values for the timeline item at [index] within [itemTypes].
 */
fun TimelineSpacingProvider.getItemSpacing(
    itemTypes: List<TimelineItemType>,
    index: Int
): TimelineSpacingValues = getItemSpacing(
    itemType = itemTypes[index],
    previousItemType = itemTypes.getOrNull(index - 1),
    nextItemType = itemTypes.getOrNull(index + 1)
)

/**
 * Returns date-label spacing values for the timeline item at [index] within [itemTypes].
 */
fun TimelineSpacingProvider.getDateLabelSpacing(
    itemTypes: List<TimelineItemType>,
    index: Int
): TimelineSpacingValues = getDateLabelSpacing(
    itemType = itemTypes[index] as TimelineItemType.Day,
    previousItemType = itemTypes.getOrNull(index - 1),
    nextItemType = itemTypes.getOrNull(index + 1)
)
