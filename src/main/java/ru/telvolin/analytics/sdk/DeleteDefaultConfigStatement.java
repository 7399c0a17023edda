/*
 * A shared statement that empties the default_config table completely. It has no WHERE clause and
 * no parameters to bind.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteDefaultConfigStatement extends SharedSQLiteStatement {
    public DeleteDefaultConfigStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM default_config";
    }
}
