/*
 * An update template that sets value on the internal_meta_data row matching a flowId and key.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class UpdateMetaDataStatement extends SharedSQLiteStatement {
    public UpdateMetaDataStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Bind in placeholder order: 1 is the new value, 2 is the flowId and 3 is the key.
        return "UPDATE internal_meta_data SET value = ?\n            WHERE flowId = ? AND `key` = ?";
    }
}
