package com.zentarix.sdk.ui.compose.timeline

/**
 * A data class that represents information about how a single cell of time ruler should be drawn.
 *
 * This is an internal class, not intended for public use.
 */
@InternalZentarixSdkApi
internal data class TimelineRulerDrawInfo(
    val tickMark: TickMarkDrawInfo,
    val label: LabelDrawInfo?
)
