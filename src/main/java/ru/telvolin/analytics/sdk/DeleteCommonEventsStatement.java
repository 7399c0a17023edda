/*
 * Gives Room a reusable shared statement that removes all rows from common_events. It takes no
 * bind arguments, so the same compiled statement serves every call.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteCommonEventsStatement extends SharedSQLiteStatement {
    public DeleteCommonEventsStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM common_events";
    }
}
