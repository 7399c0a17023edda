package com.zentarix.sdk.ui.compose.timeline.colorization

import androidx.compose.ui.graphics.Color
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineRecord

/**
 * [CallbackColorizationRule] implementation.
 * Creates only one slice of color for records to indicate available.
 */
class ZentarixTimelineRecordRule(unavailableColor: Color, defaultColor: Color) :
    CallbackColorizationRule<ZentarixTimelineRecord>(
        colorCallback = {
            listOf(if (!it.isPlaybackAllowed) unavailableColor else defaultColor)
        }
    )
