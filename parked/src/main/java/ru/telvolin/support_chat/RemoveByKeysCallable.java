/*
 * Clears the stored delivery callback for one user key and message id by executing the DAO's
 * shared prepared statement in a transaction, then returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RemoveByKeysCallable implements Callable<Unit> {
  public final MessageDeliveryCallbackDao dao;

  public final String userKey;

  public final String messageId;

  public RemoveByKeysCallable(final MessageDeliveryCallbackDao dao, final String userKey, String messageId) {
    this.dao = dao;
    this.userKey = userKey;
    this.messageId = messageId;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfClearMessageDeliveryCallback.acquire();
    // Arguments are bound in query order, with the user key at 1 and the message id at 2, before
    // the transaction begins.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userKey);
    _argIndex = 2;
    _stmt.bindString(_argIndex, messageId);
    // Nesting the try blocks ends the transaction first and then releases the statement. Both
    // steps run even when the delete throws.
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
      dao.__preparedStmtOfClearMessageDeliveryCallback.release(_stmt);
    }
  }
}
