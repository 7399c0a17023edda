/*
 * Binds a RemovedEventEntity's sessionId, sessionIndex and countRemoved into an INSERT OR REPLACE
 * for session_with_removed_ecommerce.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionRemovedEcommerceInsertionAdapter extends EntityInsertionAdapter {
    public SessionRemovedEcommerceInsertionAdapter(androidx.room.RoomDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        RemovedEventEntity sessionRecord = (RemovedEventEntity) obj;
        String str = sessionRecord.sessionId;
        // A null sessionId is bound with bindNull so that the column stores SQL NULL.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        supportSQLiteStatement.bindLong(2, sessionRecord.sessionIndex);
        supportSQLiteStatement.bindLong(3, sessionRecord.countRemoved);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif turns a sessionIndex of 0 into NULL before storing it. For example, 0 is stored
        // as NULL while 7 is stored as 7. A conflicting row is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `session_with_removed_ecommerce` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)";
    }
}
