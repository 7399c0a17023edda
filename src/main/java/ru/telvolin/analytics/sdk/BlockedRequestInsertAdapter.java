/*
 * Saves one BlockedRequest as a row of blocked_requests, holding its request key and blockUntil
 * value.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class BlockedRequestInsertAdapter extends EntityInsertionAdapter {
    public BlockedRequestInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE drops the existing row when a constraint conflicts, so a second insert for
        // the same key replaces the first one and does not fail.
        return "INSERT OR REPLACE INTO `blocked_requests` (`requestKey`,`blockUntil`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Any object that is not a BlockedRequest fails here with a ClassCastException.
        BlockedRequest request = (BlockedRequest) o;
        String requestKey = request.requestKey;
        if (requestKey == null) {
            // A null key is stored as SQL NULL.
            statement.bindNull(1);
        } else {
            statement.bindString(1, requestKey);
        }

        statement.bindLong(2, request.blockUntil);
    }
}
