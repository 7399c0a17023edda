/*
 * A Room shared statement that empties ecommerce_events in one unconditional delete. Room compiles
 * it once and reuses the compiled form across calls.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EcommerceEventDeleteAllStatement extends SharedSQLiteStatement {
    public EcommerceEventDeleteAllStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ecommerce_events";
    }
}
