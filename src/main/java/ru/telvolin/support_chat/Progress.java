/*
 * Percentage value type with static helpers that work on raw int percents. validate enforces 0 to
 * 100, percentOf derives a percent from processed and total counts capped at 99, and isComplete
 * tests for 100 or more.
 */
package ru.telvolin.support_chat;

import kotlin.ranges.RangesKt;

public final class Progress {

    public final int value;

    @Override
    public final String toString() {
        return "Progress(value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Progress && this.value == ((Progress) other).value;
    }

    public Progress(int value) {
        this.value = value;
    }


    /**
     * Both bounds pass through validate, which returns them unchanged.
     */
    public static final int MIN_PERCENT = validate(0);
    public static final int COMPLETE_PERCENT = validate(100);

    /** Start and end values under the names the message mappers use. */
    public static final int INITIAL = MIN_PERCENT;
    public static final int COMPLETE = COMPLETE_PERCENT;

    public static int percentOf(long processed, long total) {
        final int reportableProgress = 100;
        // Example: 512 of 1024 gives 512*100/1024 = 50.0, cast to 50. 1024 of 1024 gives 100,
        // which is coerced to 99. A total of 0 gives float infinity or NaN, which the cast turns
        // into Integer.MAX_VALUE or 0 before coercion.
        final int percent = (int) ((float) processed * reportableProgress / total);
        // 100 is only reported once the work is really finished
        return validate(RangesKt.coerceIn(percent, 0, 99));
    }

    public static int validate(int percent) {
        // Accepts 0 to 100 inclusive. For example, 101 or -1 throws IllegalArgumentException.
        final boolean isValid = percent >= 0 && percent < 101;
        if (!(isValid)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return percent;
    }

    public static final boolean areEqual(int first, int second) {
        return first == second;
    }

    public static int hashCodeOf(int value) {
        return Integer.hashCode(value);
    }

    public static final boolean isComplete(int value) {
        return value >= 100;
    }

    public static String toString(int value) {
        return "Progress(value=" + value + ")";
    }
}
