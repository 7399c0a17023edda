/*
 * Runs the DAO's shared delete statement with a user key and a message key bound, inside a
 * transaction, and returns Unit once the delete commits.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RemoveByIdsCallable implements Callable<Unit> {
  public final AnswerButton dao;

  public final String userKey;

  public final String messageKey;

  public RemoveByIdsCallable(final AnswerButton dao, final String userKey, String messageKey) {
    this.dao = dao;
    this.userKey = userKey;
    this.messageKey = messageKey;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteByKey.acquire();
    // Placeholder 1 gets the user key and placeholder 2 the message key, so the delete query must
    // list its parameters in that order.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userKey);
    _argIndex = 2;
    _stmt.bindString(_argIndex, messageKey);
    // The outer finally hands the statement back to the shared pool after the transaction ends,
    // whether the delete succeeds or throws.
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteByKey.release(_stmt);
    }
  }
}
