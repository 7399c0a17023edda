/*
 * A Room update adapter that rewrites the preference row whose id matches the entity, setting both
 * id and cookieMatchingMaId.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class PreferenceUpdateAdapter extends EntityDeletionOrUpdateAdapter<PreferenceEntity> {
    public PreferenceUpdateAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, PreferenceEntity preferenceEntity) {
        // id fills both position 1 (SET) and position 3 (WHERE), so the row is found and keeps its
        // id. A null cookieMatchingMaId is stored as NULL.
        supportSQLiteStatement.bindLong(1, preferenceEntity.id);
        String str = preferenceEntity.cookieMatchingMaId;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        supportSQLiteStatement.bindLong(3, preferenceEntity.id);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR ABORT, a constraint violation cancels this one statement and throws.
        return "UPDATE OR ABORT `preference` SET `id` = ?,`cookieMatchingMaId` = ? WHERE `id` = ?";
    }
}
