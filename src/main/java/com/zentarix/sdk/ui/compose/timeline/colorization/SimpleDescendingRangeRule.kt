/*
 * Colors records from a descending-sorted range list by reversing it and handing every rule call
 * to an ascending rule.
 */
package com.zentarix.sdk.ui.compose.timeline.colorization

import androidx.compose.ui.graphics.Color
import com.zentarix.sdk.ui.compose.timeline.data.TimelineRecord

/**
 * The reversed view is rebuilt on each provider call, while the ascending rule's index persists
 * until reset.
 */
internal class SimpleDescendingRangeRule<T : TimeRange>(
    dataProvider: () -> List<T>,
    colorElementMapper: (T) -> List<Color>,
) : TimeRangeColorizationRule<T, TimelineRecord> by
    SimpleAscendingRangeRule({ dataProvider().asReversed() }, colorElementMapper)
