/*
 * A Room insertion adapter that writes sessionId, sessionIndex and countRemoved into
 * session_with_removed_event. A row whose key collides is replaced.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class RemovedEventInsertAdapter extends EntityInsertionAdapter<RemovedEventEntity> {
    public RemovedEventInsertAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, RemovedEventEntity removedEventEntity) {
        String str = removedEventEntity.sessionId;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        // sessionIndex is a primitive long that passes through nullif in the SQL. countRemoved
        // goes to position 3 as is.
        supportSQLiteStatement.bindLong(2, removedEventEntity.sessionIndex);
        supportSQLiteStatement.bindLong(3, removedEventEntity.countRemoved);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL and leaves every other value unchanged: 0 is
        // stored as NULL, while 5 stays 5.
        return "INSERT OR REPLACE INTO `session_with_removed_event` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)";
    }
}
