/*
 * A Room update adapter that rewrites the ecommerce_events row found by the entity's id, setting
 * payload, id, attempt number and sending flag.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EcommerceEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<EcommerceEvent> {
    public final BlockerRequestDaoImpl dao;

    public EcommerceEventUpdateAdapter(BlockerRequestDaoImpl blockerRequestDaoImpl, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.dao = blockerRequestDaoImpl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, EcommerceEvent ecommerceEvent) {
        // The payload goes through BlobConverter.toBlob. When that yields null, the event column
        // is set to NULL.
        byte[] bytes = BlobConverter.toBlob(ecommerceEvent.payload);
        if (bytes == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindBlob(1, bytes);
        }
        // The id is bound twice: at position 2 for the SET clause and at position 5 for the WHERE
        // clause, so the row is found and keeps its id.
        supportSQLiteStatement.bindLong(2, ecommerceEvent.id);
        supportSQLiteStatement.bindLong(3, ecommerceEvent.attemptNumber);
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        supportSQLiteStatement.bindLong(4, ecommerceEvent.sending ? 1L : 0L);
        supportSQLiteStatement.bindLong(5, ecommerceEvent.id);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR REPLACE, if the new values collide with another row's unique key, that other row
        // is removed rather than the update failing.
        return "UPDATE OR REPLACE `ecommerce_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }
}
