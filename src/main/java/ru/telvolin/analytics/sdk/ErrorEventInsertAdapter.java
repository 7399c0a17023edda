/*
 * Writes ErrorEventEntity rows into error_events: the event is stored as a blob, the attempt count
 * as a number, and the sending flag as 1 or 0.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventInsertAdapter extends EntityInsertionAdapter<ErrorEventEntity> {
  public final EcommerceEventDaoImpl dao;

  public ErrorEventInsertAdapter(EcommerceEventDaoImpl ecommerceEventDaoImpl, AnalyticsDatabase analyticsDatabase) {
    super(analyticsDatabase);
    this.dao = ecommerceEventDaoImpl;
  }

  @Override
  public final String createQuery() {
    // nullif turns an id of 0 into NULL, so an entity without an assigned id is inserted without
    // one. INSERT OR REPLACE overwrites any existing row that has the same key.
    return "INSERT OR REPLACE INTO `error_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, ErrorEventEntity errorEventEntity) {
    byte[] bytes = BlobConverter.toBlob(errorEventEntity.event);
    if (bytes == null) {
      supportSQLiteStatement.bindNull(1);
    } else {
      supportSQLiteStatement.bindBlob(1, bytes);
    }
    // The raw id is bound here, and the SQL's nullif decides whether 0 becomes NULL.
    supportSQLiteStatement.bindLong(2, errorEventEntity.id);
    supportSQLiteStatement.bindLong(3, errorEventEntity.attemptNumber);
    supportSQLiteStatement.bindLong(4, errorEventEntity.isSending ? 1 : 0);
  }
}
