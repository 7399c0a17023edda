/*
 * Clears the sending flag in common_events through a shared reusable statement.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetSendingStatement extends SharedSQLiteStatement {
  public ResetSendingStatement(AnalyticsDatabase analyticsDatabase) {
    super(analyticsDatabase);
  }

  @Override
  public final String createQuery() {
    // Only rows currently flagged 1 are touched, so running it twice changes nothing the second
    // time.
    return "UPDATE common_events SET is_sending = 0 WHERE is_sending = 1";
  }
}
