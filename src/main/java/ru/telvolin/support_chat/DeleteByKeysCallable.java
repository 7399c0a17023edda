/*
 * Runs the DAO's commonDeleteStatement once for a user key and payload id inside a transaction,
 * then gives the statement back to the DAO.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeysCallable implements Callable {
  public final OperatorMessageDao dao;

  public final String userKey;

  public final String payloadId;

  public DeleteByKeysCallable(OperatorMessageDao dao, String userKey, String payloadId) {
    this.dao = dao;
    this.userKey = userKey;
    this.payloadId = payloadId;
  }

  @Override
  public final Unit call() {
    final SupportSQLiteStatement _stmt = dao.commonDeleteStatement.acquire();
    // The statement takes four parameters, filled as user key, payload id, user key, payload id,
    // so the same pair is bound twice.
    _stmt.bindString(1, userKey);
    _stmt.bindString(2, payloadId);
    _stmt.bindString(3, userKey);
    _stmt.bindString(4, payloadId);
    try {
      dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.database.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, so it goes back to commonDeleteStatement
      // even when the transaction throws.
      dao.commonDeleteStatement.release(_stmt);
    }
  }
}
