/*
 * Formats the current wall-clock time through the helper's formatIsoUtc, passing milliseconds
 * since the epoch.
 */
package ru.telvolin.support_chat;

import java.util.Calendar;

public abstract class TimeFormatter {
    public static final String formatCurrentTime(ChatDateTimeHelper dateTimeHelper) {
        return dateTimeHelper.formatIsoUtc(Calendar.getInstance().getTimeInMillis());
    }
}
