/*
 * Maps between pixel offsets in a horizontal timeline and dates and times, using a snapshot of
 * item positions from a TimelineLayoutInfo. Within each day item, midnight sits at its last pixel
 * and later times at smaller offsets. Screen x is mirrored as viewportEndOffset minus offset, so
 * time grows with x. The extensions first find a visible day item by date, offset or x; the Day
 * helpers then turn a pixel into a time by dividing one day by the width, or a time into a pixel
 * via calculateWidthFractionForTime. Lookups that find no day return null, an empty range, or NaN
 * or infinity.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.ui.unit.IntSize
import com.zentarix.sdk.ui.compose.timeline.internal.minus
import com.zentarix.sdk.ui.compose.timeline.internal.plus
import com.zentarix.sdk.ui.compose.timeline.internal.sign
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.floor
import kotlin.math.sign
import kotlin.ranges.ClosedRange
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

interface TimelineLayoutInfo {

    val totalItemsCount: Int

    val viewportStartOffset: Int

    val viewportEndOffset: Int

    val beforeContentPadding: Int

    val afterContentPadding: Int

    val visibleItemsInfo: List<TimelineItemInfo>

    val viewportSize: IntSize
}

/**
 * Middle pixel of the half-open viewport span; start 0 and end 100 give 49.
 */
val TimelineLayoutInfo.viewportCenterOffset: Int get() =
  (viewportStartOffset + viewportEndOffset - 1) / 2

val TimelineLayoutInfo.contentWidth: Int get() =
  (viewportSize.width - beforeContentPadding - afterContentPadding).coerceAtLeast(0)

/**
 * With contentWidth 0, integer division truncates toward zero, so this yields 0 rather than -1.
 */
val TimelineLayoutInfo.contentCenterOffset: Int get() =
  (contentWidth - 1) / 2

fun TimelineLayoutInfo.findVisibleItem(index: Int): TimelineItemInfo? =
  visibleItemsInfo.find { it.index == index }

/**
 * True when the half-open span from offset to offset + width overlaps the viewport, even by a
 * single pixel.
 */
fun TimelineLayoutInfo.isItemContentVisible(item: TimelineItemInfo): Boolean =
  item.offset + item.width > viewportStartOffset && item.offset < viewportEndOffset

val TimelineLayoutInfo.visibleDayItemsInfo: List<TimelineItemInfo.Day> get() =
  visibleItemsInfo.filterIsInstance<TimelineItemInfo.Day>()

fun TimelineLayoutInfo.findVisibleDayItem(date: LocalDate): TimelineItemInfo.Day? {
  return visibleDayItemsInfo.find { it.key.date == date }
}

/**
 * Picks the last day item in list order that starts before viewportEndOffset, the one reaching
 * furthest toward high offsets, where earlier times sit.
 */
fun TimelineLayoutInfo.getEarliestVisibleDayItem(): TimelineItemInfo.Day? {
  return visibleDayItemsInfo.findLast { it.offset < viewportEndOffset }
}

/**
 * Picks the first day item in list order that ends after viewportStartOffset, toward the low
 * offsets that hold later times.
 */
fun TimelineLayoutInfo.getLatestVisibleDayItem(): TimelineItemInfo.Day? {
  return visibleDayItemsInfo.find { it.offset + it.width > viewportStartOffset }
}

/**
 * If either end is missing, the range's start lies after its end, so isEmpty() reports true.
 */
fun TimelineLayoutInfo.getVisibleDateRange(): ClosedRange<LocalDate> {
  val earliestDate = getEarliestVisibleDayItem()?.date ?: return EmptyDateRange
  val latestDate = getLatestVisibleDayItem()?.date ?: return EmptyDateRange
  return earliestDate..latestDate
}

fun TimelineLayoutInfo.getEarliestVisibleDateTime(): LocalDateTime? {
  val earliestVisibleDayItem = getEarliestVisibleDayItem() ?: return null
  return LocalDateTime.of(
    earliestVisibleDayItem.date,
    getEarliestVisibleTimeFor(earliestVisibleDayItem),
  )
}

/**
 * Uses the higher of the two candidate pixels' limits, capped at the item's last pixel or the last
 * viewport pixel; higher offsets hold earlier times, so this is the first visible moment.
 */
fun TimelineLayoutInfo.getEarliestVisibleTimeFor(dayItem: TimelineItemInfo.Day): LocalTime =
  dayItem.getMinTimeForOffset(minOf(dayItem.lastOffset, viewportEndOffset - 1))

fun TimelineLayoutInfo.getLatestVisibleDateTime(): LocalDateTime? {
  val latestVisibleDayItem = getLatestVisibleDayItem() ?: return null
  return LocalDateTime.of(
    latestVisibleDayItem.date,
    getLatestVisibleTimeFor(latestVisibleDayItem),
  )
}

/**
 * Uses the lowest visible pixel of the item, where the latest times sit.
 */
fun TimelineLayoutInfo.getLatestVisibleTimeFor(dayItem: TimelineItemInfo.Day): LocalTime =
  dayItem.getMaxTimeForOffset(maxOf(dayItem.offset, viewportStartOffset))

fun TimelineLayoutInfo.getVisibleDateTimeRange(): ClosedRange<LocalDateTime> {
  val earliestDateTime = getEarliestVisibleDateTime() ?: return EmptyDateTimeRange
  val latestDateTime = getLatestVisibleDateTime() ?: return EmptyDateTimeRange
  return earliestDateTime..latestDateTime
}

/**
 * Widens each item by its spacing on both sides so offsets in the gaps between days still resolve;
 * the first match in list order wins.
 */
fun TimelineLayoutInfo.findDayItemAtOffset(offset: Int): TimelineItemInfo.Day? {
  return visibleDayItemsInfo.find { dayItem ->
    val itemStart = dayItem.offset - dayItem.spacingBefore
    val itemEnd = dayItem.offset + dayItem.width - 1 + dayItem.spacingAfter
    offset in itemStart..itemEnd
  }
}

/**
 * Trailing spacing maps to the start of this date; leading spacing maps to the start of the next
 * day, because lower offsets hold later times.
 */
fun TimelineLayoutInfo.getMinDateTimeForOffset(offset: Int): LocalDateTime? {
  val dayItem = findDayItemAtOffset(offset) ?: return null
  return when {
    offset > dayItem.lastOffset -> dayItem.date.atStartOfDay()
    offset < dayItem.offset -> dayItem.date.plusDays(1).atStartOfDay()
    else -> dayItem.getMinTimeForOffset(offset).atDate(dayItem.date)
  }
}

/**
 * Same spacing rules as getMinDateTimeForOffset; inside the item it returns the last nanosecond of
 * the pixel instead of the first.
 */
fun TimelineLayoutInfo.getMaxDateTimeForOffset(offset: Int): LocalDateTime? {
  val dayItem = findDayItemAtOffset(offset) ?: return null
  return when {
    offset > dayItem.lastOffset -> dayItem.date.atStartOfDay()
    offset < dayItem.offset -> dayItem.date.plusDays(1).atStartOfDay()
    else -> dayItem.getMaxTimeForOffset(offset).atDate(dayItem.date)
  }
}

fun TimelineLayoutInfo.getOffsetForDateTime(dateTime: LocalDateTime): Int? {
  val dayItem = findVisibleDayItem(dateTime.toLocalDate()) ?: return null
  return dayItem.getOffsetForTime(dateTime.toLocalTime())
}

// X coordinates are mirrored relative to item offsets: x = viewportEndOffset - offset.
fun TimelineLayoutInfo.findDayItemAtX(x: Float): TimelineItemInfo.Day? {
  // Half-open range from startX to endX, widened by both spacings; where ranges overlap, findLast
  // lets the later item in the list win.
  return visibleDayItemsInfo.findLast { dayItem ->
    val endX = viewportEndOffset - dayItem.offset + dayItem.spacingBefore
    val startX = endX - dayItem.spacingBefore - dayItem.width - dayItem.spacingAfter
    x >= startX && x < endX
  }
}

fun TimelineLayoutInfo.getDateTimeForX(x: Float): LocalDateTime? {
  // NaN and infinite x, which getXForDateTime returns for dates off screen, give null.
  if (x.isInfinite() || x.isNaN()) return null
  val dayItem = findDayItemAtX(x) ?: return null
  // Example: viewportEndOffset 1000 and an item at offset 100 with width 240 give endX 900; x 780
  // becomes precise offset 220 and maps to 12:00.
  val endX = viewportEndOffset - dayItem.offset
  return when {
    x < endX - dayItem.width -> dayItem.date.atStartOfDay()
    x >= endX -> dayItem.date.plusDays(1).atStartOfDay()
    else -> dayItem.getTimeForPreciseOffset(viewportEndOffset.toDouble() - x).atDate(dayItem.date)
  }
}

fun TimelineLayoutInfo.getXForDateTime(dateTime: LocalDateTime): Float {
  val dayItem = findVisibleDayItem(dateTime.toLocalDate())
  if (dayItem != null) {
    // Inverse of getDateTimeForX: with the numbers above, 12:00 gives precise offset 220 and x
    // 780.
    val offsetForTime = dayItem.getPreciseOffsetForTime(dateTime.toLocalTime())
    return (viewportEndOffset - offsetForTime).toFloat()
  }
  // For a day that isn't visible, the result shows which side it lies on: NaN if no day is
  // visible, negative infinity before the earliest visible date, and positive infinity otherwise.
  val visibleDateRange = getVisibleDateRange()
  return when {
    visibleDateRange.isEmpty() -> Float.NaN
    dateTime.toLocalDate() < visibleDateRange.start -> Float.NEGATIVE_INFINITY
    else -> Float.POSITIVE_INFINITY
  }
}

val TimelineLayoutInfo.visibleLoadStateItemsInfo: List<TimelineItemInfo.LoadState> get() =
  visibleItemsInfo.filterIsInstance<TimelineItemInfo.LoadState>()

fun TimelineLayoutInfo.findVisibleLoadStateItem(
  direction: TimeDirection,
): TimelineItemInfo.LoadState? {
  return visibleLoadStateItemsInfo.find { loadStateItem -> loadStateItem.direction == direction }
}

val TimelineItemInfo.lastOffset: Int get() =
  offset + width - 1

val TimelineItemInfo.Day.date: LocalDate get() =
  key.date

fun TimelineItemInfo.Day.getOffsetForTime(time: LocalTime): Int =
  offset + calculateOffsetForTime(width, time)

fun TimelineItemInfo.Day.getPreciseOffsetForTime(time: LocalTime): Double =
  offset + calculatePreciseOffsetForTime(width, time)

/**
 * Gives the first moment a pixel covers: with width 4, lastOffset gives 00:00 and lastOffset - 1
 * gives 06:00. Offsets outside the item throw IllegalArgumentException.
 */
fun TimelineItemInfo.Day.getMinTimeForOffset(offset: Int): LocalTime {
  if (width == 0) return LocalTime.MIN
  require(offset in this.offset..lastOffset) {
    "Offset $offset should be in range ${this.offset..lastOffset}"
  }
  // Pixels counted back from the last pixel, taken as days, so dividing by width yields that share
  // of one day.
  val totalDuration = (lastOffset - offset).toDuration(DurationUnit.DAYS)
  var timeOffset = totalDuration / width
  // Round the division up so the time stays within the given pixel
  if (totalDuration.sign == width.sign && timeOffset * width != totalDuration) {
    timeOffset += 1.nanoseconds
  }
  return LocalTime.MIN.plus(timeOffset)
}

/**
 * Gives the last nanosecond of a pixel: with width 4, lastOffset gives 05:59:59.999999999, one
 * nanosecond before the 06:00 at which the next lower pixel starts.
 */
fun TimelineItemInfo.Day.getMaxTimeForOffset(offset: Int): LocalTime {
  if (width == 0) return LocalTime.MAX
  require(offset in this.offset..lastOffset) {
    "Offset $offset should be in range ${this.offset..lastOffset}"
  }
  val totalDuration = (lastOffset - offset + 1).toDuration(DurationUnit.DAYS)
  var timeOffset = totalDuration / width
  // Round the division up so the time stays within the given pixel
  if (totalDuration.sign == width.sign && timeOffset * width != totalDuration) {
    timeOffset += 1.nanoseconds
  }
  // Last moment before the start of the next pixel
  return LocalTime.MIN.plus(timeOffset - 1.nanoseconds)
}

fun TimelineItemInfo.Day.getTimeForPreciseOffset(preciseOffset: Double): LocalTime {
  if (width == 0) return LocalTime.NOON
  // Distance back from the item's high edge, as a share of one day; the clamp stops wrapping, so a
  // precise offset equal to offset yields 23:59:59.999999999.
  val timeOffset = (offset + width - preciseOffset).toDuration(DurationUnit.DAYS) / width
  return LocalTime.MIN.plus(timeOffset.coerceIn(0.days, 1.days - 1.nanoseconds))
}

val TimelineItemInfo.LoadState.direction: TimeDirection get() =
  key.direction

/**
 * Pixel index from the item start: width 240 and 06:00 give fraction 60 and index 179, while 00:00
 * gives 239, the last pixel.
 */
fun calculateOffsetForTime(width: Int, time: LocalTime): Int =
  width - 1 - floor(calculateWidthFractionForTime(width, time)).toInt()

/**
 * Unfloored form measured to the pixel's high edge: 06:00 at width 240 gives 180.
 */
fun calculatePreciseOffsetForTime(width: Int, time: LocalTime): Double =
  width - calculateWidthFractionForTime(width, time)

/**
 * Time since midnight as a share of one day, scaled by width; dividing a Duration by a Duration
 * yields a Double.
 */
fun calculateWidthFractionForTime(width: Int, time: LocalTime): Double =
  (time - LocalTime.MIN) * width / 1.days

/**
 * Start lies after end, so isEmpty() is true, which getXForDateTime checks before returning NaN.
 */
private val EmptyDateRange: ClosedRange<LocalDate> = LocalDate.MAX..LocalDate.MIN

private val EmptyDateTimeRange: ClosedRange<LocalDateTime> = LocalDateTime.MAX..LocalDateTime.MIN
