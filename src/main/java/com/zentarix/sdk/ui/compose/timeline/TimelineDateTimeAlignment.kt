/*
 * Maps a TimelineLayoutInfo to one pixel offset; the companion presets pick the viewport's or the
 * content's start, center or end.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.runtime.Stable

fun interface TimelineDateTimeAlignment {

    fun align(layoutInfo: TimelineLayoutInfo): Int

    companion object {
        @Stable
        val ViewportStart: TimelineDateTimeAlignment = TimelineDateTimeAlignment { it.viewportStartOffset }

        @Stable
        val ViewportCenter: TimelineDateTimeAlignment = TimelineDateTimeAlignment { it.viewportCenterOffset }

        /**
         * Subtracting one gives the last pixel inside the viewport, not the first past it; e.g. an
         * end offset of 500 gives 499.
         */
        @Stable
        val ViewportEnd: TimelineDateTimeAlignment = TimelineDateTimeAlignment { it.viewportEndOffset - 1 }

        @Stable
        val ContentStart: TimelineDateTimeAlignment = TimelineDateTimeAlignment { 0 }

        @Stable
        val ContentCenter: TimelineDateTimeAlignment = TimelineDateTimeAlignment { it.contentCenterOffset }

        /**
         * Likewise yields the last content pixel, while ContentStart is pixel 0.
         */
        @Stable
        val ContentEnd: TimelineDateTimeAlignment = TimelineDateTimeAlignment { it.contentWidth - 1 }
    }
}
