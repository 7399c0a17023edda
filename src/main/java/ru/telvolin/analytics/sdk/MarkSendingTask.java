/*
 * Flags a set of e-commerce events as being sent. It builds an UPDATE with one placeholder per id,
 * binds the ids in list order and executes the statement inside a transaction on the storage's
 * database.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkSendingTask implements Callable<Unit> {
    public final BlockerRequestDaoImpl storage;

    public final List<Long> ids;

    public MarkSendingTask(BlockerRequestDaoImpl storage, ArrayList arrayList) {
        this.storage = storage;
        this.ids = arrayList;
    }

    @Override
    public final Unit call() throws Exception {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("UPDATE ecommerce_events SET is_sending = 1 where id IN (");
        // With ids [5, 9] this yields "id IN (?,?)". An empty list yields "IN ()", which matches
        // no row in SQLite.
        StringUtil.appendPlaceholders(sb, ids.size());
        sb.append(")");
        String sql = sb.toString();
        RoomDatabase roomDatabase = storage.database;
        SupportSQLiteStatement statement = roomDatabase.compileStatement(sql);
        // Placeholder indexes are 1-based, so the counter starts at 1 and advances once per id.
        int i = 1;
        for (Long l : ids) {
            // A null id binds NULL, and NULL never satisfies IN, so that entry flags no row.
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        // If executing throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // update back.
        storage.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            storage.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            storage.database.endTransaction();
        }
    }
}
