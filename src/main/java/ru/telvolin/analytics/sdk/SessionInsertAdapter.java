/*
 * Stores one SessionEntity in the session table, binding its sessionIndex and
 * sessionCountForDevice as integers.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionInsertAdapter extends EntityInsertionAdapter {
    public SessionInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE turns a constraint conflict into replacing the existing row instead of
        // failing.
        return "INSERT OR REPLACE INTO `session` (`sessionIndex`,`sessionCountForDevice`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Any object that is not a SessionEntity throws ClassCastException here.
        SessionEntity session = (SessionEntity) o;
        statement.bindLong(1, session.sessionIndex);
        statement.bindLong(2, session.sessionCountForDevice);
    }
}
