/*
 * Binds one e-commerce event into the four placeholders of an insert-or-replace statement for the
 * ecommerce_events table. The payload is first turned into a blob by the storage's converter.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EcommerceEventInsertAdapter extends EntityInsertionAdapter<EcommerceEvent> {
    public final BlockerRequestDaoImpl storage;

    public EcommerceEventInsertAdapter(BlockerRequestDaoImpl storage, AnalyticsDatabase database) {
        super(database);
        this.storage = storage;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EcommerceEvent ecommerceEvent) {
        BlobConverter blobConverter = storage.converter;
        EventPayload payload = ecommerceEvent.payload;
        // Throws NullPointerException here if the storage has no converter, even though the
        // conversion itself is a static call.
        blobConverter.getClass();
        byte[] blob = BlobConverter.toBlob(payload);
        // A payload that converts to null is stored as SQL NULL rather than as an empty blob.
        if (blob == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, blob);
        }
        statement.bindLong(2, ecommerceEvent.id);
        statement.bindLong(3, ecommerceEvent.attemptNumber);
        // SQLite has no boolean type, so the sending flag is stored as 1 or 0.
        statement.bindLong(4, ecommerceEvent.sending ? 1 : 0);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0, while any other id replaces the row
        // that has that id.
        return "INSERT OR REPLACE INTO `ecommerce_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }
}
