/*
 * A shared statement that removes every row of active_variants. It has no placeholders, so nothing
 * is bound before it runs.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteActiveVariantsStatement extends SharedSQLiteStatement {
    public DeleteActiveVariantsStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM active_variants";
    }
}
