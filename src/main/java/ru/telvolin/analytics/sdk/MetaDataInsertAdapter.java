/*
 * Inserts one EventEntry as a row of internal_meta_data, binding its flowId, key and value
 * strings.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class MetaDataInsertAdapter extends EntityInsertionAdapter<EventEntry> {
    public MetaDataInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // This is a plain INSERT with no OR clause, so a row that breaks a constraint aborts the
        // statement and is not replaced.
        return "INSERT INTO `internal_meta_data` (`flowId`,`key`,`value`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventEntry o) {
        // The variable value is reused for all three fields in turn. Placeholders 1, 2 and 3 match
        // flowId, key and value in the column list.
        EventEntry entry = o;
        String value = entry.flowId;
        if (value == null) {
            // A null field is written as SQL NULL rather than as a string, and the same holds for
            // all three columns.
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        value = entry.key;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }

        value = entry.value;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }
    }
}
