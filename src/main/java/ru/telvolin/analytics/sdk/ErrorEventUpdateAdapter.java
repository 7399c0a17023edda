/*
 * Overwrites all columns of an error_events row from an ErrorEventEntity. It locates the row by
 * its id and encodes the event through BlobConverter.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<ErrorEventEntity> {
  public final EcommerceEventDaoImpl dao;

  public ErrorEventUpdateAdapter(EcommerceEventDaoImpl ecommerceEventDaoImpl, AnalyticsDatabase analyticsDatabase) {
    super(analyticsDatabase);
    this.dao = ecommerceEventDaoImpl;
  }

  @Override
  public final String createQuery() {
    // OR REPLACE turns a uniqueness conflict into removal of the conflicting row instead of an
    // error. The SET id and the WHERE id come from the same field.
    return "UPDATE OR REPLACE `error_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, ErrorEventEntity errorEventEntity) {
    byte[] bytes = BlobConverter.toBlob(errorEventEntity.event);
    if (bytes == null) {
      supportSQLiteStatement.bindNull(1);
    } else {
      supportSQLiteStatement.bindBlob(1, bytes);
    }
    supportSQLiteStatement.bindLong(2, errorEventEntity.id);
    supportSQLiteStatement.bindLong(3, errorEventEntity.attemptNumber);
    supportSQLiteStatement.bindLong(4, errorEventEntity.isSending ? 1 : 0);
    // Parameter 5 repeats the id for the WHERE clause, so a row is only ever updated in place and
    // never moved to another key.
    supportSQLiteStatement.bindLong(5, errorEventEntity.id);
  }
}
