/*
 * Returns the current time in epoch milliseconds from a fresh Calendar.
 */
package ru.telvolin.support_chat;

import java.util.Calendar;

public abstract class TimeProvider {
    public static final long currentTimeMillis(ChatDateTimeHelper dateTimeHelper) {
        return Calendar.getInstance().getTimeInMillis();
    }
}
