/*
 * A Room insertion adapter for the preference table that writes id and cookieMatchingMaId. Any
 * existing row whose key collides is replaced instead of making the insert fail.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class PreferenceInsertAdapter extends EntityInsertionAdapter<PreferenceEntity> {
    public PreferenceInsertAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, PreferenceEntity preferenceEntity) {
        // id is a primitive long and is always bound. cookieMatchingMaId may be null, and is then
        // bound as SQL NULL so position 2 is still filled.
        supportSQLiteStatement.bindLong(1, preferenceEntity.id);
        String str = preferenceEntity.cookieMatchingMaId;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `preference` (`id`,`cookieMatchingMaId`) VALUES (?,?)";
    }
}
