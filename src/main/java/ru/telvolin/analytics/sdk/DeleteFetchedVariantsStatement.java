/*
 * A shared statement that empties the fetched_variants table completely. It has no WHERE clause
 * and no parameters to bind.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteFetchedVariantsStatement extends SharedSQLiteStatement {
    public DeleteFetchedVariantsStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM fetched_variants";
    }
}
