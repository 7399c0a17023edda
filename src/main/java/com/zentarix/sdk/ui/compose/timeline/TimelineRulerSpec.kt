package com.zentarix.sdk.ui.compose.timeline

import androidx.collection.SparseArrayCompat
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.zentarix.sdk.ui.compose.timeline.internal.contentEquals
import com.zentarix.sdk.ui.compose.timeline.internal.contentHashCode
import com.zentarix.sdk.ui.compose.timeline.internal.minus
import java.time.LocalTime
import kotlin.time.Duration

/**
 * A class that represents a specification of a time ruler.
 *
 * A time ruler is a component that represents time as a set of equal steps. Each step is
 * represented by a tick mark. Each tick mark may have a label. Tick mark widths, lengths, and
 * labels may be different for different time units. Also, on some steps, labels may
 * be absent. Each label may have different alignment. This enables visual hierarchy of tick marks.
 */
@InternalZentarixSdkApi
class TimelineRulerSpec(private val config: Config) {
    /**
     * Returns the duration of a single step of the ruler.
     */
    val stepDuration: Duration
        get() = config.stepDuration

    /**
     * Returns the specification of the tick mark at given [time].
     *
     * @param time the time for which the tick mark specification should be returned
     * @return the tick mark specification for given [time]
     */
    fun getTickMarkSpecAt(time: LocalTime): TickMarkSpec {
        // The index counts whole steps since midnight, so keys in the spec maps are step counts
        // too.
        val stepIndex = getStepIndex(time)
        // Keys are sorted ascending, so scanning from the end picks the largest interval that
        // divides the index. With a 15-minute step and specs every 1h (key 4) and every 30min (key
        // 2), 01:00 gives index 4 and the hourly spec, while 00:30 gives index 2 and the 30-minute
        // spec.
        for (i in config.tickMarkSpecs.size() - 1 downTo 0) {
            // Midnight has index 0, which every key divides, so it always takes the largest
            // interval. Keys are never 0, because every() rejects intervals below one step.
            if (stepIndex % config.tickMarkSpecs.keyAt(i) == 0) {
                return config.tickMarkSpecs.valueAt(i)
            }
        }
        // Used when no interval divides the index, including when no tick spec was registered.
        return config.defaultTickMarkSpec
    }

    /**
     * Returns the specification of the label at given [time].
     *
     * @param time the time for which the label specification should be returned
     * @return the label specification for given [time], or null if there is no label at [time]
     */
    fun getLabelSpecAt(time: LocalTime): LabelSpec? {
        val stepIndex = getStepIndex(time)
        for (i in config.labelSpecs.size() - 1 downTo 0) {
            if (stepIndex % config.labelSpecs.keyAt(i) == 0) {
                return config.labelSpecs.valueAt(i)
            }
        }
        // With no registered intervals, no time gets a label.
        return null
    }

    private fun getStepIndex(time: LocalTime): Int {
        val timeFromMidnight = time - LocalTime.MIDNIGHT
        // Division truncates toward zero. With a 15-minute step, 00:20 gives 1.33, which becomes
        // 1, and the check below then throws.
        val index = (timeFromMidnight / stepDuration).toInt()
        // Only times on a step boundary are accepted; anything else throws
        // IllegalArgumentException.
        require(stepDuration * index == timeFromMidnight) {
            "Time $time must be divisible by step duration $stepDuration"
        }
        return index
    }

    /**
     * Two specs are equal when their configs hold the same step, default and registered intervals.
     */
    override fun equals(other: Any?): Boolean =
        other is TimelineRulerSpec && config == other.config

    override fun hashCode(): Int = config.hashCode()

    /**
     * A class that represents a configuration used to construct a ruler specification.
     *
     * @property stepDuration the duration of a single step of the ruler
     * @property defaultTickMarkSpec the default specification of a tick mark
     */
    class Config internal constructor(
        val stepDuration: Duration,
        val defaultTickMarkSpec: TickMarkSpec
    ) {
        // Maps an interval, in steps, to its spec.
        internal val tickMarkSpecs: SparseArrayCompat<TickMarkSpec> = SparseArrayCompat()
        internal val labelSpecs: SparseArrayCompat<LabelSpec> = SparseArrayCompat()

        init {
            require(stepDuration.isPositive()) {
                "Step duration $stepDuration must be positive"
            }
        }

        /**
         * Sets the specification of the tick mark.
         *
         * This method can be called several times to set different specifications for different
         * units of time.
         *
         * @receiver the tick mark specification
         * @param duration the duration of a time frame, must be a multiple of [stepDuration]
         */
        fun TickMarkSpec.every(duration: Duration) {
            // Zero or negative intervals are rejected here, before the division.
            require(duration.isPositive()) {
                "Tick mark step duration $duration must be positive"
            }
            // An interval shorter than one step truncates to 0, and the check below rejects it, so
            // stored keys are at least 1.
            val index = (duration / stepDuration).toInt()
            require(stepDuration * index == duration) {
                "Tick mark step duration $duration must be a divisor of step duration $stepDuration"
            }
            // Registering the same interval again replaces the earlier spec.
            tickMarkSpecs.put(index, this)
        }

        /**
         * Sets the specification of the label.
         *
         * This method can be called several times to set different specifications for different
         * units of time.
         *
         * @receiver the label specification
         * @param duration the duration of a time frame, must be a multiple of [stepDuration]
         */
        fun LabelSpec.every(duration: Duration) {
            require(duration.isPositive()) {
                "Label step duration $duration must be positive"
            }
            val index = (duration / stepDuration).toInt()
            require(stepDuration * index == duration) {
                "Label step duration $duration must be a divisor of step duration $stepDuration"
            }
            // Registering the same interval again replaces the earlier label spec.
            labelSpecs.put(index, this)
        }

        // The maps are compared by content, so configs built with the same calls are equal.
        override fun equals(other: Any?): Boolean =
            other is Config &&
                stepDuration == other.stepDuration &&
                defaultTickMarkSpec == other.defaultTickMarkSpec &&
                tickMarkSpecs.contentEquals(other.tickMarkSpecs) &&
                labelSpecs.contentEquals(other.labelSpecs)

        override fun hashCode(): Int {
            var result = stepDuration.hashCode()
            result = 31 * result + defaultTickMarkSpec.hashCode()
            // Hashes the map contents, keeping this consistent with equals.
            result = 31 * result + tickMarkSpecs.contentHashCode()
            result = 31 * result + labelSpecs.contentHashCode()
            return result
        }
    }

    /**
     * A class that represents a specification of a tick mark.
     *
     * @property length the length of a tick mark
     * @property width the width of a tick mark
     */
    data class TickMarkSpec internal constructor(
        val length: Dp,
        val width: Dp
    )

    /**
     * A class that represents a specification of a label.
     *
     * @property horizontalAlignment the horizontal alignment of a label in a tick mark cell
     * @property verticalIndent the vertical indent between the top edge of a tick-mark cell and
     * the label
     */
    data class LabelSpec internal constructor(
        val horizontalAlignment: Alignment.Horizontal,
        val verticalIndent: Dp
    )
}
