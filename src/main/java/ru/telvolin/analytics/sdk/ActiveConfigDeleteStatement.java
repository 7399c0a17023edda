/*
 * A Room shared statement that deletes every row of active_config, with no condition. Room
 * compiles it once and reuses the compiled form across calls.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ActiveConfigDeleteStatement extends SharedSQLiteStatement {
    public ActiveConfigDeleteStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM active_config";
    }
}
