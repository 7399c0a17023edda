/*
 * Supplies a shared statement that sets is_sending to 0 on every error_events row where it is
 * currently 1. Rows holding any other value are left untouched.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetErrorSendingStatement extends SharedSQLiteStatement {
    public ResetErrorSendingStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE error_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
