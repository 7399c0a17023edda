/*
 * Gives Room a reusable shared statement that deletes every row from error_events. Callers acquire
 * it, execute it and release it back.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteAllErrorEventsStatement extends SharedSQLiteStatement {
    public DeleteAllErrorEventsStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM error_events";
    }
}
