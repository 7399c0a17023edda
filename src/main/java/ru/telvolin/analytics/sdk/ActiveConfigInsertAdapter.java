/*
 * A Room insertion adapter for active_config rows. Room compiles the query from createQuery, then
 * calls bind for each ActiveConfigEntity before executing the statement.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ActiveConfigInsertAdapter extends EntityInsertionAdapter<ActiveConfigEntity> {
    public ActiveConfigInsertAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    /**
     * Positions 1, 2 and 3 follow the column list flowId, key, value. A null field is bound as SQL
     * NULL rather than skipped, so later positions never shift.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActiveConfigEntity activeConfigEntity) {
        String flowId = activeConfigEntity.flowId;
        if (flowId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, flowId);
        }
        String key = activeConfigEntity.key;
        if (key == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, key);
        }
        String value = activeConfigEntity.value;
        if (value == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, value);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR REPLACE, a row that collides on a unique or primary key is deleted and replaced
        // by the new row, and the insert does not fail.
        return "INSERT OR REPLACE INTO `active_config` (`flowId`,`key`,`value`) VALUES (?,?,?)";
    }
}
