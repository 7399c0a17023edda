/*
 * A Room deletion adapter that removes the session_with_removed_event row whose sessionIndex
 * matches the entity. sessionId and countRemoved are not read.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class RemovedEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<RemovedEventEntity> {
    public RemovedEventDeleteAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, RemovedEventEntity removedEventEntity) {
        // The insert adapter stores an index of 0 as NULL, and NULL = 0 is never true. An entity
        // with index 0 therefore deletes nothing.
        supportSQLiteStatement.bindLong(1, removedEventEntity.sessionIndex);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `session_with_removed_event` WHERE `sessionIndex` = ?";
    }
}
