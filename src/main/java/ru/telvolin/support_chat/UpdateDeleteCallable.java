/*
 * Runs the DAO's shared updateFileMessageStatusQuery for one user key, id and slave id inside a
 * transaction and returns how many rows it changed.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateDeleteCallable implements Callable<Integer> {
  public final SupportChatDao database;

  public final String userKey;

  public final String id;

  public final String slaveId;

  @Override
  @NonNull
  public final Integer call() throws Exception {
    // The shared statement is released in the outer finally, after commit or rollback.
    final SupportSQLiteStatement _stmt = database.updateFileMessageStatusQuery.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userKey);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    _argIndex = 3;
    _stmt.bindString(_argIndex, slaveId);
    try {
      database.database.beginTransaction();
      try {
        // A result of 0 means no row matched. Success is marked only after the statement runs, so
        // an exception rolls back.
        final Integer _result = _stmt.executeUpdateDelete();
        database.database.setTransactionSuccessful();
        return _result;
      } finally {
        database.database.endTransaction();
      }
    } finally {
      database.updateFileMessageStatusQuery.release(_stmt);
    }
  }

  public UpdateDeleteCallable(final SupportChatDao database, final String userKey, final String id,
      final String slaveId) {
    this.database = database;
    this.userKey = userKey;
    this.id = id;
    this.slaveId = slaveId;
  }
}
