package com.zentarix.sdk.ui.compose.timeline

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import kotlin.jvm.JvmInline

/**
 * Spacing before and after a timeline item, packed into a single [Long]:
 * [before] in the high 32 bits, [after] in the low 32 bits.
 */
@Immutable
@JvmInline
value class TimelineSpacingValues internal constructor(private val packedValue: Long) {
    /**
     * Reads the raw float bits of the high half.
     */
    val before: Dp
        get() = Dp(Float.fromBits((packedValue shr 32).toInt()))
    /**
     * The mask keeps only the low half, so the sign bits of before do not leak in.
     */
    val after: Dp
        get() = Dp(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))

    /**
     * Repacks through the factory, so both halves are re-encoded.
     */
    fun copy(before: Dp = this.before, after: Dp = this.after): TimelineSpacingValues =
        TimelineSpacingValues(before, after)

    operator fun component1(): Dp = before

    operator fun component2(): Dp = after

    override fun toString(): String = "TimelineItemSpacing(before=$before, after=$after)"
}
