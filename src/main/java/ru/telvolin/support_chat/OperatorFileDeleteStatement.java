/*
 * Reusable Room statement that deletes every operator_file_message row for one user key and slave
 * id; bind the user key at index 1 and the slave id at 2.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OperatorFileDeleteStatement extends SharedSQLiteStatement {
  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM operator_file_message WHERE user_key = ? AND slave_id = ?";
    return _query;
  }

  public OperatorFileDeleteStatement(final RoomDatabase __db) {
    super(__db);
  }
}
