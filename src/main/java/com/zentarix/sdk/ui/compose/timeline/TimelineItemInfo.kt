package com.zentarix.sdk.ui.compose.timeline

/**
 * Sealed, so an item is either a LoadState placeholder or a Day, and subtypes narrow type and key
 * to match.
 */
interface TimelineItemInfo {

    val index: Int

    val type: TimelineItemType

    val key: TimelineItemKey

    val width: Int

    val offset: Int

    val spacingBefore: Int

    val spacingAfter: Int

    /**
     * A sub-interface that defines a contract for interacting with `Load` items in a timeline.
     */
    interface LoadState : TimelineItemInfo {

        override val type: TimelineItemType.LoadState

        override val key: TimelineItemKey.LoadState
    }

    /**
     * A sub-interface that defines a contract for interacting with day items in a timeline.
     */
    interface Day : TimelineItemInfo {

        override val type: TimelineItemType.Day

        override val key: TimelineItemKey.Day

        val isZoomable: Boolean
    }
}
