/*
 * Deletes a batch of ecommerce_events rows by id with one statement run inside a transaction, then
 * returns Unit. It reaches the database through the database field of the given
 * BlockerRequestDaoImpl.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EcommerceEventDeleteCallable implements Callable<Object> {
    public final BlockerRequestDaoImpl dao;
    public final List ids;

    public EcommerceEventDeleteCallable(BlockerRequestDaoImpl blockerRequestDaoImpl, ArrayList arrayList) {
        this.dao = blockerRequestDaoImpl;
        this.ids = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // The IN list gets one placeholder per id. For three ids the SQL becomes DELETE FROM
        // ecommerce_events WHERE id IN (?,?,?).
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM ecommerce_events WHERE id IN (");
        StringUtil.appendPlaceholders(sql, this.ids.size());
        sql.append(")");
        SupportSQLiteStatement statement = this.dao.database.compileStatement(sql.toString());
        Iterator it = this.ids.iterator();
        int i = 1;
        while (it.hasNext()) {
            Long l = (Long) it.next();
            // Positions start at 1 and follow list order. A null id is bound as NULL, and NULL in
            // an IN test matches no row.
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
