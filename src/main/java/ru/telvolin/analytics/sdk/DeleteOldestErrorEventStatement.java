/*
 * Provides a shared statement that deletes the single error_events row with the smallest id, for
 * example removing id 3 from ids 3, 5 and 9. On an empty table MIN returns NULL, which matches no
 * row, so nothing is deleted.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteOldestErrorEventStatement extends SharedSQLiteStatement {
    public DeleteOldestErrorEventStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM error_events WHERE id = (SELECT MIN(id) FROM error_events)";
    }
}
