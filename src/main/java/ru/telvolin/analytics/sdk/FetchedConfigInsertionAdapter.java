/*
 * Binds a FetchedConfigEntity's flowId, key and value to Room's insert statement for the
 * fetched_config table. Because the insert is INSERT OR REPLACE, a row that collides with an
 * existing row on a uniqueness constraint replaces it rather than failing.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class FetchedConfigInsertionAdapter extends EntityInsertionAdapter<FetchedConfigEntity> {
    public FetchedConfigInsertionAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, FetchedConfigEntity obj) {
        FetchedConfigEntity fetchedConfigEntity = obj;
        String flowId = fetchedConfigEntity.flowId;
        // Placeholder indexes 1 to 3 follow the column order in createQuery. A null field is bound
        // with bindNull, because bindString does not accept null, so each column stores SQL NULL
        // for a missing value.
        if (flowId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, flowId);
        }
        String key = fetchedConfigEntity.key;
        if (key == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, key);
        }
        String value = fetchedConfigEntity.value;
        if (value == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, value);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `fetched_config` (`flowId`,`key`,`value`) VALUES (?,?,?)";
    }
}
