/*
 * A Room shared statement that deletes every row of fetched_config, with no condition. Room
 * compiles it once and reuses the compiled form across calls.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class FetchedConfigDeleteStatement extends SharedSQLiteStatement {
    public FetchedConfigDeleteStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM fetched_config";
    }
}
