/*
 * Deletes a row from common_events, matching on the entity's id.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<ErrorEventEntity> {
  public CommonEventDeleteAdapter(AnalyticsDatabase analyticsDatabase) {
    super(analyticsDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `common_events` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, ErrorEventEntity errorEventEntity) {
    // Only the id is bound, so every other field of the entity is ignored when choosing the row to
    // delete.
    supportSQLiteStatement.bindLong(1, errorEventEntity.id);
  }
}
