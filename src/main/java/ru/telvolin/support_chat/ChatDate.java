/*
 * Immutable day, month and year value with field-by-field equality and a hash built from packed
 * bits.
 */
package ru.telvolin.support_chat;

public final class ChatDate {
    public final int day;
    public final int month;
    public final int year;

    public ChatDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    public final String toString() {
        return ("ChatDate(day=" + day) + ", month=" + month + ", year=" + year + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof final ChatDate that)) {
            return false;
        }
        return ((year == that.year) && (month == that.month)) &&
                (day == that.day);
    }

    @Override
    public final int hashCode() {
        // With months 1 to 12 and days 1 to 31, month shifted by 6 plus the day stays below 2048,
        // so they fill the low 11 bits under the year shifted by 11; the XOR then folds the year's
        // bits above 11 back in.
        final int acc = year;
        return ((acc << 11) + (month << 6) + day) ^ (acc & ~0x7FF);
    }
}
