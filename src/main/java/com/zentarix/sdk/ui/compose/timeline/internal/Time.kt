package com.zentarix.sdk.ui.compose.timeline.internal

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal
import kotlin.math.sign
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The cast holds only for types that return their own type from plus and support NANOS, such as
 * Instant; LocalDate throws.
 */
@Suppress("UNCHECKED_CAST")
internal operator fun <T : Temporal> T.plus(duration: Duration): T =
    this.plus(duration.inWholeNanoseconds, ChronoUnit.NANOS) as T

@Suppress("UNCHECKED_CAST")
internal operator fun <T : Temporal> T.minus(duration: Duration): T =
    this.minus(duration.inWholeNanoseconds, ChronoUnit.NANOS) as T

/**
 * Gives this minus other, e.g. 10s minus 4s is 6s.
 */
internal operator fun <T : Temporal> T.minus(other: T): Duration =
    other.until(this, ChronoUnit.NANOS).toDuration(DurationUnit.NANOSECONDS)

internal fun LocalDate.daysUntil(other: LocalDate): Long =
    this.until(other, ChronoUnit.DAYS)

internal val Duration.sign: Int get() = when {
    this.isPositive() -> 1
    this.isNegative() -> -1
    else -> 0
}

/**
 * Returns the floor quotient of division of this duration by the [scale].
 */
internal fun Duration.floorDiv(scale: Int): Duration {
    val result = this / scale

    // Division truncates toward zero, e.g. -7ns / 2 is -3ns; signs differ and it is inexact, so
    // the floor is -4ns.
    return if (this.sign != scale.sign && result * scale != this) {
        result - 1.toDuration(DurationUnit.NANOSECONDS)
    } else {
        result
    }
}

/**
 * Returns the ceil quotient of division of this duration by the [scale].
 */
internal fun Duration.ceilDiv(scale: Int): Duration {
    val result = this / scale

    // E.g. 7ns / 2 truncates to 3ns; signs match and it is inexact, so the ceiling is 4ns.
    return if (this.sign == scale.sign && result * scale != this) {
        result + 1.toDuration(DurationUnit.NANOSECONDS)
    } else {
        result
    }
}

/**
 * Returns the remainder of division of this duration by the [other].
 *
 * The remainder has the sign of this duration; it is computed from the fractional part of the quotient.
 */
internal operator fun Duration.rem(other: Duration): Duration {
    // The quotient is a Double, and % 1 keeps its fraction with the dividend's sign: 7s rem 3s is
    // about 1s, -7s gives about -1s.
    return other * (this / other % 1)
}

/**
 * Returns the floor modulus of this duration by the [other]: the remainder with the sign of the [other].
 *
 * This function uses an implementation based on [rem].
 */
internal infix fun Duration.mod(other: Duration): Duration {
    val result = this.rem(other)

    // E.g. -7s mod 3s: rem is -1s, signs differ, so the result is 2s.
    return if (result == Duration.ZERO || result.sign == other.sign) {
        result
    } else {
        result + other
    }
}

/**
 * Returns the duration to add to this duration to align it to a multiple of the [other].
 *
 * This function uses an implementation based on [rem].
 */
internal infix fun Duration.pad(other: Duration): Duration {
    val mod = this.rem(other)

    // E.g. 7s pad 3s is 2s, giving 9s; -7s pad 3s is 1s, giving -6s; an exact multiple gives zero.
    return if (mod != Duration.ZERO && mod.sign == other.sign) {
        other - mod
    } else {
        -mod
    }
}
