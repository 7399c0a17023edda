/*
 * Deletes the session_with_removed_ecommerce row that matches a RemovedEventEntity's sessionIndex.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionRemovedEcommerceDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public SessionRemovedEcommerceDeletionAdapter(androidx.room.RoomDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only sessionIndex is bound, so the delete matches on that column alone, and the entity's
        // other fields are ignored.
        supportSQLiteStatement.bindLong(1, ((RemovedEventEntity) obj).sessionIndex);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `session_with_removed_ecommerce` WHERE `sessionIndex` = ?";
    }
}
