/*
 * Keys for the timeline's lazy-layout items: a day, its date label, or a load-state item per
 * direction, all Parcelable so they can be stored in a Bundle.
 */
package com.zentarix.sdk.ui.compose.timeline.internal

import android.os.Parcelable
import com.zentarix.sdk.ui.compose.timeline.TimeDirection
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

sealed interface TimelineInternalItemKey : Parcelable {

    @Parcelize
    data class DateLabel(override val date: LocalDate) : DateBased

    /**
     * Equality includes chunksCount, so the same date gets a new key when its chunk count changes.
     */
    @Parcelize
    data class Day(override val date: LocalDate, val chunksCount: Int) : DateBased

    /**
     * Key for a loading-state item in the given [direction].
     */
    @Parcelize
    data class LoadState(val direction: TimeDirection) : TimelineInternalItemKey

    sealed interface DateBased : TimelineInternalItemKey {

        val date: LocalDate
    }
}
