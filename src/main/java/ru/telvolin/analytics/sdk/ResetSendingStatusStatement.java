/*
 * A Room shared statement that sets is_sending back to 0 on every ecommerce_events row where it is
 * 1. Rows already at 0 are left untouched.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetSendingStatusStatement extends SharedSQLiteStatement {
    public ResetSendingStatusStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE ecommerce_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
