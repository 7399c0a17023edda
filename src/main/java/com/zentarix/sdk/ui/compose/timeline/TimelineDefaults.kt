/*
 * Supplies the default sizes, paddings, spacing rules, tick-mark and label specs, localized
 * formatters and playhead shape for a timeline. The main piece is the ruler spec provider. The
 * composable overload measures a formatted LocalTime.MAX label to get a minimum label spacing,
 * then hands it to the plain overload. The plain overload returns a lambda that maps available
 * width and visible duration to a ruler spec. It does this by working out dp per minute, picking
 * one of seven zoom bands, and asking calculateLabelStepDuration for a label step that leaves room
 * for a label.
 */
package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

public object TimelineDefaults {

    /** The height of a timeline, 80.dp by default. */
    public val Height: Dp = 80.dp

    /** The 1.dp line width, which is used to draw tick marks. */
    public val OutlineWidth: Dp = 1.dp

    /** The padding around the timeline content. */
    public val contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp)

    /** The provider that defines the space between timeline items. */
    public val spacingProvider: TimelineSpacingProvider =
        object : TimelineSpacingProvider {
            // A day with records gets 8.dp only on a side that faces an empty day or a load state,
            // and 0.dp next to another record day or at the list edge (null). Empty days and load
            // states always get TimelineSpacingValues(8.dp).
            override fun getItemSpacing(
                itemType: TimelineItemType,
                previousItemType: TimelineItemType?,
                nextItemType: TimelineItemType?,
            ): TimelineSpacingValues {
                return when (itemType) {
                    is TimelineItemType.Day.WithRecords -> {
                        // This when has no else branch, so it must cover every subtype plus null;
                        // adding a new item type makes this fail to compile until a branch is
                        // added.
                        val start = when (previousItemType) {
                            is TimelineItemType.Day.WithRecords -> 0.dp
                            is TimelineItemType.Day.Empty, is TimelineItemType.LoadState -> 8.dp
                            null -> 0.dp
                        }
                        val end = when (nextItemType) {
                            is TimelineItemType.Day.WithRecords -> 0.dp
                            is TimelineItemType.Day.Empty, is TimelineItemType.LoadState -> 8.dp
                            null -> 0.dp
                        }
                        TimelineSpacingValues(start, end)
                    }
                    is TimelineItemType.Day.Empty, is TimelineItemType.LoadState -> {
                        TimelineSpacingValues(8.dp)
                    }
                }
            }

            // Only a record day that directly follows another record day gets 8.dp before its date
            // label; every other day gets zero label spacing.
            override fun getDateLabelSpacing(
                itemType: TimelineItemType.Day,
                previousItemType: TimelineItemType?,
                nextItemType: TimelineItemType?,
            ): TimelineSpacingValues {
                return when (itemType) {
                    is TimelineItemType.Day.WithRecords -> {
                        if (previousItemType is TimelineItemType.Day.WithRecords) {
                            TimelineSpacingValues(before = 8.dp)
                        } else {
                            TimelineSpacingValues(0.dp)
                        }
                    }
                    is TimelineItemType.Day.Empty -> {
                        TimelineSpacingValues(0.dp)
                    }
                }
            }
        }

    /** The default 3.dp-tick mark spec. */
    public val ShortTickMarkSpec: TimelineRulerSpec.TickMarkSpec = TimelineRulerSpec.TickMarkSpec(
        length = 3.dp,
        width = OutlineWidth,
    )

    /** The default 4.5.dp-tick mark spec. */
    public val MediumTickMarkSpec: TimelineRulerSpec.TickMarkSpec = TimelineRulerSpec.TickMarkSpec(
        length = 4.5.dp,
        width = OutlineWidth,
    )

    /** The default 6.dp-tick mark spec. */
    public val LongTickMarkSpec: TimelineRulerSpec.TickMarkSpec = TimelineRulerSpec.TickMarkSpec(
        length = 6.dp,
        width = OutlineWidth,
    )

    /** The default label spec. */
    public val LabelSpec: TimelineRulerSpec.LabelSpec = TimelineRulerSpec.LabelSpec(
        horizontalAlignment = Alignment.Start,
        verticalIndent = 0.dp,
    )

    /**
     * Candidate label steps in ascending order; calculateLabelStepDuration takes the first match,
     * so keeping this order is what makes it pick the smallest step that fits.
     */
    private val LabelStepDurations = listOf(
        1.minutes,
        5.minutes,
        10.minutes,
        30.minutes,
        1.hours,
        2.hours,
        4.hours,
        8.hours,
    )

    /** The padding around the timeline records. */
    public val recordsPadding: PaddingValues = PaddingValues(vertical = 20.dp)

    /**
     * Provides a [TimelineRulerSpec] based on the current zoom level.
     * The potential label width used for calculating label steps is derived from the `labelStyle`
     * param. A default padding of 8.dp is added to the label width
     * to create space between the labels.
     *
     * @param labelStyle The text style for ruler labels.
     * @param labelFormatter A formatter to get the label width.
     * @param measurer Measures text to know the label width.
     * @param minLabelStepWidth The extra width added to the measured label width.
     * @return A function providing a [TimelineRulerSpec].
     */
    @Composable
    public fun rulerSpecProvider(
        labelStyle: TextStyle,
        labelFormatter: DateTimeFormatter,
        measurer: TextMeasurer = rememberTextMeasurer(),
        minLabelStepWidth: Dp = 8.dp,
    ): Density.(Float, Duration) -> TimelineRulerSpec {
        // Density from the composition turns the measured label width, which is in pixels, into
        // dp.
        val density = LocalDensity.current
        // The label is measured on LocalTime.MAX formatted with the given formatter and style, on
        // one line. For example, a 40.dp label plus the default 8.dp gives a 48.dp minimum step
        // width.
        return rulerSpecProvider(
            minLabelStepWidth = with(density) { measurer.measure(labelFormatter.format(LocalTime.MAX), labelStyle, maxLines = 1).size.width.toDp() } + minLabelStepWidth,
        )
    }

    /**
     * Provides a [TimelineRulerSpec] based on the current zoom level.
     *
     * @param minLabelStepWidth The minimum width between two successive labels.
     * @return A function providing a [TimelineRulerSpec].
     */
    public fun rulerSpecProvider(minLabelStepWidth: Dp = 0.dp): Density.(Float, Duration) -> TimelineRulerSpec = { width, duration ->
        val minuteWidthDp = (width / duration.inWholeMinutes).toDp()
        val hourDp = minuteWidthDp * 60
        when {
            // minuteWidthDp is the width in pixels divided by whole minutes, converted with the
            // Density receiver. For example, 1440 px over 60 minutes at density 2 gives 12.dp per
            // minute, which skips this band and the next and lands in the 8.dp band. Bands are
            // tested top-down, and the first match wins.
            minuteWidthDp >= 48.dp -> timelineRulerSpec(
                stepDuration = 10.seconds,
                defaultTickMarkSpec = ShortTickMarkSpec,
            ) {
                MediumTickMarkSpec.every(30.seconds)
                LongTickMarkSpec.every(1.minutes)
                // Labels are never closer than 1 minute here. At 50.dp per minute with a 48.dp
                // minimum, the 1-minute step already spans 50.dp, so every minute is labelled.
                LabelSpec.every(calculateLabelStepDuration(minuteWidthDp, minLabelStepWidth, minStep = 1.minutes))
            }
            minuteWidthDp >= 16.dp -> timelineRulerSpec(
                stepDuration = 30.seconds,
                defaultTickMarkSpec = ShortTickMarkSpec,
            ) {
                MediumTickMarkSpec.every(1.minutes)
                LongTickMarkSpec.every(5.minutes)
                LabelSpec.every(calculateLabelStepDuration(minuteWidthDp, minLabelStepWidth, minStep = 5.minutes))
            }
            minuteWidthDp >= 8.dp -> timelineRulerSpec(
                stepDuration = 1.minutes,
                defaultTickMarkSpec = ShortTickMarkSpec,
            ) {
                MediumTickMarkSpec.every(5.minutes)
                LongTickMarkSpec.every(10.minutes)
                LabelSpec.every(calculateLabelStepDuration(minuteWidthDp, minLabelStepWidth, minStep = 10.minutes))
            }
            // hourDp is 60 times minuteWidthDp, so this band covers 1.6.dp up to just under 8.dp
            // per minute. At 2.dp per minute, hourDp is 120.dp and ticks fall every 5 minutes.
            hourDp >= 96.dp -> timelineRulerSpec(
                stepDuration = 5.minutes,
                defaultTickMarkSpec = ShortTickMarkSpec,
            ) {
                MediumTickMarkSpec.every(15.minutes)
                LongTickMarkSpec.every(30.minutes)
                LabelSpec.every(calculateLabelStepDuration(minuteWidthDp, minLabelStepWidth, minStep = 30.minutes))
            }
            // Covers 0.8.dp up to just under 1.6.dp per minute.
            hourDp >= 48.dp -> timelineRulerSpec(
                stepDuration = 10.minutes,
                defaultTickMarkSpec = ShortTickMarkSpec,
            ) {
                MediumTickMarkSpec.every(30.minutes)
                LongTickMarkSpec.every(1.hours)
                LabelSpec.every(calculateLabelStepDuration(minuteWidthDp, minLabelStepWidth, minStep = 1.hours))
            }
            // Covers roughly 0.27.dp up to just under 0.8.dp per minute; anything narrower falls
            // to the else band.
            hourDp >= 16.dp -> timelineRulerSpec(
                stepDuration = 30.minutes,
                defaultTickMarkSpec = ShortTickMarkSpec,
            ) {
                MediumTickMarkSpec.every(1.hours)
                LongTickMarkSpec.every(2.hours)
                LabelSpec.every(calculateLabelStepDuration(minuteWidthDp, minLabelStepWidth, minStep = 2.hours))
            }
            else -> timelineRulerSpec(
                stepDuration = 1.hours,
                defaultTickMarkSpec = ShortTickMarkSpec,
            ) {
                // The coarsest band has no medium ticks: short ticks every hour, long ticks every
                // 2 hours, and labels at least 4 hours apart.
                LongTickMarkSpec.every(2.hours)
                LabelSpec.every(calculateLabelStepDuration(minuteWidthDp, minLabelStepWidth, minStep = 4.hours))
            }
        }
    }

    /**
     * Returns the first candidate that is at least minStep and whose span (whole minutes times dp
     * per minute) reaches minLabelStepWidth, or 1 day if none does. With minStep 4 hours and a
     * 48.dp minimum: at 0.5.dp per minute, 4 hours spans 120.dp, so the step is 4 hours. At 0.1.dp
     * per minute, 4 hours spans only 24.dp but 8 hours spans 48.dp, so the step is 8 hours. At
     * 0.05.dp per minute, 8 hours spans 24.dp, so the result is 1 day.
     */
    private fun calculateLabelStepDuration(minuteWidthDp: Dp, minLabelStepWidth: Dp, minStep: Duration): Duration {
        return LabelStepDurations.find { step ->
            step >= minStep && step.inWholeMinutes.toInt() * minuteWidthDp >= minLabelStepWidth
        } ?: 1.days
    }

    /** Returns the localized short time formatter for ruler labels. */
    @Composable
    public fun tickMarkLabelFormatter(): DateTimeFormatter {
        // A SHORT localized time style, bound to Compose's current locale so ruler labels follow
        // the app locale.
        return withLocale(
            formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT),
            locale = Locale.current,
        )
    }

    /** Returns the localized long date formatter for date labels. */
    @Composable
    public fun dateLabelFormatter(): DateTimeFormatter {
        // A LONG localized date style, bound to the same current locale as the ruler labels.
        return withLocale(
            formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG),
            locale = Locale.current,
        )
    }

    /** The default playhead shape. */
    public val PlayheadShape: Shape = object : Shape {
        // The outline is a bar centered horizontally and running the full height, joined with a
        // small triangle whose base lies on the bottom edge and whose apex points up.
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density,
        ): Outline {
            // Sizes are converted with the density passed in, so the playhead keeps its dp
            // proportions on every screen. At density 1 and a width of 20 px, the bar spans x 9.5
            // to 10.5 and the triangle base spans 6.5 to 13.5.
            val barWidth = with(density) { 1.dp.toPx() }
            val triangleWidth = with(density) { 7.dp.toPx() }
            val triangleHeight = with(density) { 4.dp.toPx() }

            // Rectangle part
            val rectPath = Path().apply {
                addRect(
                    Rect(
                        left = (size.width - barWidth) / 2f,
                        top = 0f,
                        right = (size.width + barWidth) / 2f,
                        bottom = size.height,
                    ),
                )
            }

            // Triangle part at the bottom
            val trianglePath = Path().apply {
                moveTo((size.width - triangleWidth) / 2f, size.height)
                // The apex sits at the horizontal center, triangleHeight above the bottom, so the
                // triangle overlaps the bar's lower end.
                lineTo(size.width / 2f, size.height - triangleHeight)
                lineTo((size.width + triangleWidth) / 2f, size.height)
                close()
            }

            // Combine rectangle and triangle
            val combinedPath = Path.combine(PathOperation.Union, rectPath, trianglePath)
            // The union gives one path, and a Generic outline is needed because the result is
            // neither a rectangle nor a rounded rectangle.
            return Outline.Generic(combinedPath)
        }
    }

    /**
     * DateTimeFormatter needs a java.util.Locale, so the Compose Locale is carried across through
     * its BCP 47 language tag.
     */
    private fun withLocale(
        formatter: DateTimeFormatter,
        locale: Locale,
    ): DateTimeFormatter {
        return formatter.withLocale(java.util.Locale.forLanguageTag(locale.toLanguageTag()))
    }
}
