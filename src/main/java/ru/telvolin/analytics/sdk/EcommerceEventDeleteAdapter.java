/*
 * A Room deletion adapter that removes the one ecommerce_events row whose id matches the entity.
 * No other field of the event is read.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EcommerceEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<EcommerceEvent> {
    public EcommerceEventDeleteAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    /**
     * Only position 1 is bound, so two event objects with the same id delete the same row.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, EcommerceEvent ecommerceEvent) {
        supportSQLiteStatement.bindLong(1, ecommerceEvent.id);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `ecommerce_events` WHERE `id` = ?";
    }
}
