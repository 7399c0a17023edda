package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.zentarix.sdk.ui.compose.timeline.TimeDirection
import com.zentarix.sdk.ui.compose.timeline.TimelineItemKey
import com.zentarix.sdk.ui.compose.timeline.TimelineState
import com.zentarix.sdk.ui.compose.timeline.TimelineZoomableItemScope
import com.zentarix.sdk.ui.compose.timeline.data.TimelineItems
import java.time.LocalDate
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import com.zentarix.sdk.ui.compose.timeline.TimelineItemType
import com.zentarix.sdk.ui.compose.timeline.data.DayState
import com.zentarix.sdk.ui.compose.timeline.data.LoadState
import com.zentarix.sdk.ui.compose.timeline.data.LoadStates

@Composable
internal fun rememberTimelineItemProvider(
    state: TimelineState,
    items: TimelineItems,
    dayWithRecords: @Composable (TimelineZoomableItemScope, LocalDate) -> Unit,
    emptyDay: @Composable (TimelineZoomableItemScope, LocalDate) -> Unit,
    dateLabel: @Composable (LocalDate) -> Unit,
    loading: (@Composable (TimeDirection) -> Unit)?,
    error: (@Composable (TimeDirection) -> Unit)?,
): TimelineItemProvider {
    // The provider is kept across recompositions, so it reads the latest content lambdas through states
    val dayWithRecordsState = rememberUpdatedState(dayWithRecords)
    val emptyDayState = rememberUpdatedState(emptyDay)
    val dateLabelState = rememberUpdatedState(dateLabel)
    // Missing load-state content shows nothing.
    val loadingState = rememberUpdatedState<@Composable (TimeDirection) -> Unit>(loading ?: {})
    val errorState = rememberUpdatedState<@Composable (TimeDirection) -> Unit>(error ?: {})
    // A new provider is built only when state or items change. Changed content lambdas reach the
    // existing provider through the states above without rebuilding it.
    return remember(state, items) {
        TimelineItemProvider(
            state = state,
            items = items,
            dayWithRecordsContentState = dayWithRecordsState,
            emptyDayContentState = emptyDayState,
            dateLabelContentState = dateLabelState,
            loadingContentState = loadingState,
            errorContentState = errorState,
        )
    }
}

/**
 * Searches the latest known key within all current timeline items and finds the actual index.
 *
 * @param lastKnownPublicKey the latest known key.
 * @param lastKnownPublicIndex the latest known index.
 *
 * @return [lastKnownPublicIndex] if the key hasn't moved, otherwise the index found by [getPublicIndex].
 */
internal fun TimelineItemProvider.findPublicIndexByPublicKey(
    lastKnownPublicKey: TimelineItemKey,
    lastKnownPublicIndex: Int,
): Int {
    // The range check keeps getPublicKey from getting an index that no longer exists, for example
    // after the items shrank. If the key still sits at its old index, the search is skipped.
    return if (lastKnownPublicIndex in 0 until publicItemCount &&
        lastKnownPublicKey == getPublicKey(lastKnownPublicIndex)
    ) {
        lastKnownPublicIndex
    } else {
        // The key moved or the old index is out of range, so look it up among all items.
        getPublicIndex(lastKnownPublicKey)
    }
}

/**
 * Keeps two index spaces over the same days: an internal one, where every day is followed by its
 * date label item, and a public one with a single item per day. In both, the forward load state
 * item comes first and the backward one last, and day index 0 is originDate with later indexes
 * going back in time.
 */
@Stable
internal data class TimelineItemProvider(
    private val state: TimelineState,
    private val items: TimelineItems,
    private val dayWithRecordsContentState: State<(@Composable (TimelineZoomableItemScope, LocalDate) -> Unit)>,
    private val emptyDayContentState: State<(@Composable (TimelineZoomableItemScope, LocalDate) -> Unit)>,
    private val dateLabelContentState: State<(@Composable (LocalDate) -> Unit)>,
    private val loadingContentState: State<(@Composable (TimeDirection) -> Unit)>,
    private val errorContentState: State<(@Composable (TimeDirection) -> Unit)>,
) : LazyLayoutItemProvider {

    companion object {
        private const val INVALID_INDEX = -1
        private const val INVALID_PUBLIC_INDEX = -1
    }

    private val zoomableItemScope = ZoomableItemScope(state)

    val originDate: LocalDate
        get() = items.originDate

    private val dayStates: List<DayState>
        get() = items.dayStates

    private val loadStates: LoadStates
        get() = items.loadStates

    /**
     * Day items with and without records get separate content types, so the layout only reuses a
     * composition between days of the same kind.
     */
    private val DayState.contentType: TimelineInternalItemContentType
        get() = when (this) {
            DayState.WithRecords -> TimelineInternalItemContentType.DayWithRecords
            DayState.Empty -> TimelineInternalItemContentType.EmptyDay
        }

    private val DayState.itemContent: (@Composable (TimelineZoomableItemScope, LocalDate) -> Unit)
        get() = when (this) {
            DayState.WithRecords -> dayWithRecordsContentState.value
            DayState.Empty -> emptyDayContentState.value
        }

    /**
     * NotLoading has no content and therefore takes no slot; Loading and Error each take exactly
     * one.
     */
    private val LoadState.displayAsItem: Boolean
        get() = itemContent != null

    /**
     * Forward maps to the front of the list because day indexes grow towards the past.
     */
    private val LoadStates.forward: LoadState
        get() = prepend

    private val LoadStates.backward: LoadState
        get() = append

    private operator fun LoadStates.get(direction: TimeDirection): LoadState {
        return when (direction) {
            TimeDirection.Backward -> append
            TimeDirection.Forward -> prepend
        }
    }

    // A load state occupies a single item slot only while it's displayed
    private val LoadState.itemCount: Int
        get() = if (displayAsItem) 1 else 0

    /**
     * Example: a Loading prepend, 3 days and a NotLoading append give 1 + 6 + 0 = 7 items.
     */
    override val itemCount: Int
        get() = loadStates.prepend.itemCount +
                dayStates.size * 2 +
                loadStates.append.itemCount

    /**
     * Same layout as itemCount without the date labels; for the example above this is 1 + 3 + 0 =
     * 4.
     */
    val publicItemCount: Int
        get() = loadStates.prepend.itemCount +
                dayStates.size +
                loadStates.append.itemCount

    //region Public Info

    val publicItemTypes: List<TimelineItemType>
        get() = buildList(publicItemCount) {
            // The non-null assertion holds because displayAsItem excludes NotLoading, the only
            // state without a public type.
            if (loadStates.prepend.displayAsItem) add(loadStates.prepend.publicItemType!!)
            dayStates.forEach { dayState -> add(dayState.publicType) }
            if (loadStates.append.displayAsItem) add(loadStates.append.publicItemType!!)
        }

    //endregion

    //region Internal Info

    @Composable
    override fun Item(index: Int, key: Any) {
        // An index outside the days can only be a displayed load state item, so the non-null
        // assertion below holds for valid indexes.
        withIndex(
            index = index,
            onDayItem = { itemState, date ->
                itemState.itemContent.invoke(
                    itemState.getZoomableItemScope(),
                    date
                )
            },
            onDateLabelItem = { date ->
                dateLabelContentState.value.invoke(date)
            },
            onLoadStateItem = { loadState, direction ->
                val itemContent = loadState.itemContent!!
                itemContent(direction)
            }
        )
    }

    override fun getContentType(index: Int): TimelineInternalItemContentType {
        return withIndex(
            index = index,
            onDayItem = { itemState, _ -> itemState.contentType },
            onDateLabelItem = { TimelineInternalItemContentType.DateLabel },
            onLoadStateItem = { loadState, _ -> loadState.contentType!! }
        )
    }

    /**
     * The chunk count is part of a day's key, so the key changes along with the chunk count.
     */
    override fun getKey(index: Int): TimelineInternalItemKey {
        return withIndex(
            index = index,
            onDayItem = { itemState, date ->
                val zoomableItemScope = itemState.getZoomableItemScope()
                TimelineInternalItemKey.Day(
                    date = date,
                    chunksCount = zoomableItemScope.chunksCount
                )
            },
            onDateLabelItem = { date ->
                TimelineInternalItemKey.DateLabel(date)
            },
            onLoadStateItem = { _, direction ->
                TimelineInternalItemKey.LoadState(direction)
            }
        )
    }

    /**
     * Throws ClassCastException for any key that is not a TimelineInternalItemKey.
     */
    override fun getIndex(key: Any): Int {
        return getIndex(key as TimelineInternalItemKey)
    }

    fun getIndex(key: TimelineInternalItemKey): Int {
        return when (key) {
            is TimelineInternalItemKey.DateBased -> {
                val dayIndex = key.date.dayIndex
                // Dates outside the loaded days have no item and map to -1.
                if (dayIndex < 0 || dayIndex >= dayStates.size) return INVALID_INDEX
                dayInfoToIndex(DayInfo(dayIndex, isDayItem = key is TimelineInternalItemKey.Day))
            }

            is TimelineInternalItemKey.LoadState -> {
                when {
                    loadStates[key.direction].displayAsItem -> key.direction.index
                    else -> INVALID_INDEX
                }
            }
        }
    }

    private inline fun <R> withIndex(
        index: Int,
        onDayItem: (dayState: DayState, date: LocalDate) -> R,
        onDateLabelItem: (date: LocalDate) -> R,
        onLoadStateItem: (loadState: LoadState, indexTimeDirection: TimeDirection) -> R,
    ): R {
        // Example: with a displayed prepend, index 4 gives DayInfo(3), which is the date label of
        // day 1 (originDate minus one day). Index 0 gives DayInfo(-1) and day index -1, which
        // selects the forward load state.
        val dayInfo = indexToDayInfo(index)
        val dayIndex = dayInfo.dayIndex
        if (dayIndex in dayStates.indices) {
            val date = dayIndex.date
            return if (dayInfo.isDayItem) onDayItem(dayStates[dayIndex], date)
            else onDateLabelItem(date)
        }
        val indexTimeDirection = when {
            // Below zero is the prepended forward slot; at or past dayStates.size it is the
            // appended backward slot.
            dayIndex < 0 -> TimeDirection.Forward
            else -> TimeDirection.Backward
        }
        return onLoadStateItem(loadStates[indexTimeDirection], indexTimeDirection)
    }

    /**
     * Only day types listed in state.zoomableItemTypes see the live chunk count; every other day
     * reports 0.
     */
    private fun DayState.getZoomableItemScope(): TimelineZoomableItemScope {
        return when (this.publicType) {
            in state.zoomableItemTypes -> zoomableItemScope
            else -> StaticZoomableItemScope
        }
    }

    private val Int.date: LocalDate
        get() = originDate.minusDays(this.toLong())

    /**
     * Inverse of Int.date: a date N days before originDate gives N, and a date after it gives a
     * negative value.
     */
    private val LocalDate.dayIndex: Int
        get() = daysUntil(originDate).toInt()

    // Item indexes are shifted by the prepended load state item, if it's displayed
    private fun indexToDayInfo(index: Int): DayInfo {
        return DayInfo(index - loadStates.prepend.itemCount)
    }

    private fun dayInfoToIndex(dayInfo: DayInfo): Int {
        return loadStates.prepend.itemCount + dayInfo.index
    }

    /**
     * Every day takes two items: the day itself at an even position and its date label right after it.
     */
    @Suppress("KotlinConstantConditions")
    @JvmInline
    private value class DayInfo(val index: Int) {

        /**
         * The day item takes the even position 2 * dayIndex and its label takes 2 * dayIndex + 1.
         */
        constructor(dayIndex: Int, isDayItem: Boolean) : this(dayIndex * 2 + if (!isDayItem) 1 else 0)

        val dayIndex: Int
            get() = index shr 1

        val isDayItem: Boolean
            get() = (index and 0x0001) == 0

        operator fun component1(): Int = dayIndex

        operator fun component2(): Boolean = isDayItem
    }

    //endregion

    //region Public Info by Internal Info

    /**
     * Maps an index of the public representation to the index of the corresponding item in the internal representation.
     *
     * @param publicIndex The index of an item based on the public representation.
     * @return The mapped index based on the internal representation.
     */

    fun getItemIndex(publicIndex: Int): Int {
        // A load state resolves to the first or last internal index; that index is not checked
        // against displayAsItem here.
        return withPublicIndex(
            publicIndex = publicIndex,
            onPublicDayItem = { _, date ->
                val dayInfo = DayInfo(date.dayIndex, isDayItem = true)
                dayInfoToIndex(dayInfo)
            },
            onPublicLoadStateItem = { _, direction -> direction.index },
        )
    }

    /**
     * Maps an index of the public representation to the index of the corresponding date label item
     * in the internal representation.
     *
     * @param publicIndex The index of an item based on the public representation.
     * @return The mapped index or [INVALID_INDEX] if the item at this index is not a day.
     */

    fun getDateLabelIndex(publicIndex: Int): Int {
        // Load state items have no date label, so they map to -1.
        return withPublicIndex(
            publicIndex = publicIndex,
            onPublicDayItem = { _, date ->
                val dayInfo = DayInfo(date.dayIndex, isDayItem = false)
                dayInfoToIndex(dayInfo)
            },
            onPublicLoadStateItem = { _, _ -> INVALID_INDEX }
        )
    }

    /**
     * Returns the type of the item which corresponds to the provided index based on the public representation.
     *
     * @param publicIndex The index of an item based on the public representation.
     * @return The mapped item type.
     */

    fun getPublicType(publicIndex: Int): TimelineItemType {
        return withPublicIndex(
            publicIndex = publicIndex,
            onPublicDayItem = { dayState, _ -> dayState.publicType },
            onPublicLoadStateItem = { loadState, _ -> loadState.publicItemType!! }
        )
    }

    /**
     * Returns the key of the item which corresponds to the provided index based on the public representation.
     *
     * @param publicIndex The index of an item based on the public representation.
     * @return The mapped item key.
     */

    fun getPublicKey(publicIndex: Int): TimelineItemKey {
        return withPublicIndex(
            publicIndex = publicIndex,
            onPublicDayItem = { _, date -> TimelineItemKey.Day(date) },
            onPublicLoadStateItem = { _, direction -> TimelineItemKey.LoadState(direction) }
        )
    }

    /**
     * Returns an index based on the public representation which corresponds to the provided key.
     *
     * @param publicKey The key of a timeline item.
     * @return The mapped index or [INVALID_PUBLIC_INDEX] if the key is invalid or the index for this key is not available.
     */

    fun getPublicIndex(publicKey: TimelineItemKey): Int {
        return when (publicKey) {
            is TimelineItemKey.Day -> {
                val dayIndex = publicKey.date.dayIndex
                if (dayIndex < 0 || dayIndex >= dayStates.size) return INVALID_PUBLIC_INDEX
                // The public index is the day index shifted by the prepended item, for example day
                // 2 becomes 3 when the forward load state is displayed.
                dayIndex.publicIndex
            }

            is TimelineItemKey.LoadState -> {
                when {
                    loadStates[publicKey.direction].displayAsItem -> publicKey.direction.publicIndex
                    else -> INVALID_PUBLIC_INDEX
                }
            }
        }
    }

    //endregion

    //region Internal Helpers
    private inline fun <R> withPublicIndex(
        publicIndex: Int,
        onPublicDayItem: (dayState: DayState, date: LocalDate) -> R,
        onPublicLoadStateItem: (loadState: LoadState, indexTimeDirection: TimeDirection) -> R,
    ): R {
        // Unlike indexToDayInfo, there is no factor of two here because the public layout has no
        // date labels.
        val dayIndex = publicIndexToDayIndex(publicIndex)
        if (dayIndex in dayStates.indices) {
            val date = dayIndex.date
            return onPublicDayItem(dayStates[dayIndex], date)
        }
        val indexTimeDirection = when {
            dayIndex < 0 -> TimeDirection.Forward
            else -> TimeDirection.Backward
        }
        return onPublicLoadStateItem(loadStates[indexTimeDirection], indexTimeDirection)
    }

    private fun publicIndexToDayIndex(publicIndex: Int): Int {
        return publicIndex - loadStates.prepend.itemCount
    }

    private val LoadState.itemContent: (@Composable (TimeDirection) -> Unit)?
        get() = when (this) {
            is LoadState.NotLoading -> null
            is LoadState.Loading -> loadingContentState.value
            is LoadState.Error -> errorContentState.value
        }

    private val LoadState.contentType: TimelineInternalItemContentType?
        get() = when (this) {
            is LoadState.NotLoading -> null
            is LoadState.Loading -> TimelineInternalItemContentType.Loading
            is LoadState.Error -> TimelineInternalItemContentType.Error
        }

    private val DayState.publicType: TimelineItemType.Day
        get() = when (this) {
            DayState.WithRecords -> TimelineItemType.Day.WithRecords
            DayState.Empty -> TimelineItemType.Day.Empty
        }

    private val LoadState.publicItemType: TimelineItemType?
        get() = when (this) {
            is LoadState.NotLoading -> null
            is LoadState.Loading -> TimelineItemType.LoadState.Loading
            is LoadState.Error -> TimelineItemType.LoadState.Error
        }

    private val Int.publicIndex: Int
        get() = this + loadStates.prepend.itemCount

    private val TimeDirection.index: Int
        get() = when (this) {
            // The backward item is always the last internal index, so it depends on the current
            // itemCount.
            TimeDirection.Backward -> itemCount - 1
            TimeDirection.Forward -> 0
        }

    private val TimeDirection.publicIndex: Int
        get() = when (this) {
            // The public counterpart of index uses publicItemCount, which counts one item per day.
            TimeDirection.Backward -> publicItemCount - 1
            TimeDirection.Forward -> 0
        }
    //endregion

    private class ZoomableItemScope(private val state: TimelineState) : TimelineZoomableItemScope {
        override val chunksCount: Int
            get() = state.zoomableItemChunksCount
    }

    /**
     * Returns a constant value of scope properties to prevent spawning new [TimelineZoomableItemScope]
     * objects if items are not zoomable.
     */
    private object StaticZoomableItemScope : TimelineZoomableItemScope {
        override val chunksCount: Int
            get() = 0
    }
}
