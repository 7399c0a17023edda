package com.zentarix.sdk.ui.compose.timeline.internal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import com.zentarix.sdk.ui.compose.timeline.TimelineItemInfo
import com.zentarix.sdk.ui.compose.timeline.TimelineItemKey
import com.zentarix.sdk.ui.compose.timeline.TimelineItemType
import com.zentarix.sdk.ui.compose.timeline.TimelineSpacingProvider
import com.zentarix.sdk.ui.compose.timeline.getItemSpacing

/**
 * Положение скролла в ленте элементов.
 * @param initialIndex Начальный индекс первого видимого в данный момент элемента. Значение по умолчанию 0.
 * @param initialScrollOffset Начальное смещение первого видимого в данный момент элемента
 * относительно стартовой точки ленты. Значение по умолчанию — 0.
 */
internal class TimelineScrollPosition(
    initialIndex: Int = 0,
    initialScrollOffset: Int = 0,
) {
    var index: Int by mutableIntStateOf(initialIndex)
        private set

    /**
     * Смещение скролла относительно первого видимого элемента.
     */
    var scrollOffset: Int by mutableIntStateOf(initialScrollOffset)
        private set

    /**
     * Был ли получен хотя бы один непустой результат измерения.
     */
    private var hadFirstNotEmptyLayout = false

    /**
     * Последний известный первый видимый элемент.
     */
    private var lastKnownFirstVisibleItem: TimelineMeasuredItem? = null

    /**
     * Последний известный первый видимый день.
     */
    private var lastKnownFirstVisibleDayItem: TimelineItemInfo.Day? = null

    /**
     * Обновляет положение по результату измерения таймлайна.
     */
    fun updateFromMeasureResult(measureResult: TimelineMeasureResult) {
        // These are stored before the empty-layout check, so updateIfFirstItemWasMoved sees them
        // even then.
        lastKnownFirstVisibleItem = measureResult.firstVisibleItem
        // When a load-state item leads, the first visible day after it is remembered instead.
        lastKnownFirstVisibleDayItem = when (val firstVisibleItem = measureResult.firstVisibleItem) {
            is TimelineItemInfo.Day -> measureResult.firstVisibleItem as TimelineItemInfo.Day
            is TimelineItemInfo.LoadState -> measureResult.visibleItemsInfo.firstOrNull { it.index > firstVisibleItem.index && it is TimelineItemInfo.Day } as TimelineItemInfo.Day?
            else -> null
        }
        // Empty results keep the initial or requested position until one non-empty layout arrives;
        // after that, an empty result resets to 0, 0.
        if (!hadFirstNotEmptyLayout && measureResult.totalItemsCount <= 0) {
            return
        }
        hadFirstNotEmptyLayout = true

        val firstVisibleItemIndex = measureResult.firstVisibleItem?.index ?: 0
        val firstVisibleItemOffset = measureResult.firstVisibleItem?.let { getScrollOffset(it) } ?: 0
        // Example: spacingBefore 8 and offset -20 give 28. The check fails only if offset exceeds
        // spacingBefore.
        check(firstVisibleItemOffset >= 0) {
            "scrollOffset should be non-negative ($firstVisibleItemOffset)"
        }

        update(firstVisibleItemIndex, firstVisibleItemOffset)
    }

    fun requestPosition(index: Int, scrollOffset: Int) {
        update(index, scrollOffset)
        // Clearing these makes updateIfFirstItemWasMoved return early instead of replacing the
        // requested position.
        lastKnownFirstVisibleItem = null
        lastKnownFirstVisibleDayItem = null
    }

    fun updateScrollOffset(scrollOffset: Int) {
        this.scrollOffset = scrollOffset
    }

    private fun update(index: Int, scrollOffset: Int) {
        // Only index is checked; scrollOffset is stored as given.
        require(index >= 0) { "index should be non-negative ($index)" }
        this.index = index
        this.scrollOffset = scrollOffset
    }

    /**
     * Обновляет индекс и смещение, если первый видимый элемент сменил свой индекс.
     */
    fun updateIfFirstItemWasMoved(
        itemProvider: TimelineItemProvider,
        spacingProvider: TimelineSpacingProvider,
        itemTypes: List<TimelineItemType>,
        density: Density,
    ) {
        val prevFirstItemInfo = lastKnownFirstVisibleItem ?: return
        val prevFirstDayItemInfo = lastKnownFirstVisibleDayItem

        val publicIndex = itemProvider.findPublicIndexByPublicKey(
            prevFirstItemInfo.key,
            prevFirstItemInfo.index,
        )

        // If the old first item's key is gone, fall back to the remembered day. With no day, or
        // when that day was the first item, nothing changes.
        index = if (publicIndex in itemTypes.indices) {
            publicIndex
        } else {
            if (prevFirstDayItemInfo == null || prevFirstItemInfo.index == prevFirstDayItemInfo.index) {
                return
            }
            val firstDayItemPublicIndex = itemProvider.findPublicIndexByPublicKey(
                prevFirstDayItemInfo.key as TimelineItemKey,
                prevFirstDayItemInfo.index,
            )
            if (firstDayItemPublicIndex !in itemTypes.indices) {
                return
            }
            firstDayItemPublicIndex
        }

        // The spacing is looked up for the index just assigned, so that assignment must come
        // first.
        val firstVisibleSpacings = spacingProvider.getItemSpacing(
            itemTypes,
            index,
        )
        val firstVisibleSpacingStartPx = with(density) { firstVisibleSpacings.before.roundToPx() }

        // Example: spacing 8px before and 12px now adds 4. In the fallback, with day spacing 10,
        // new spacing 10 and width 40, the offset drops by 40.
        scrollOffset += firstVisibleSpacingStartPx - if (publicIndex in itemTypes.indices) {
            prevFirstItemInfo.spacingBefore
        } else {
            // Прежний первый элемент не найден: смещение считается от первого видимого дня.
            prevFirstDayItemInfo!!.spacingBefore + prevFirstItemInfo.widthWithSpacings
        }
    }

    /**
     * Смещение скролла для элемента: отступ перед элементом минус его смещение.
     */
    private fun getScrollOffset(item: TimelineItemInfo): Int {
        return item.spacingBefore - item.offset
    }
}
