/*
 * Deletes the cached-cards rows that match a user key and an id by running a shared prepared
 * statement from the DAO inside a transaction, then returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RemoveByKeyPairCallable implements Callable<Unit> {
  public final CachedCardsDao dao;

  public final String userKey;

  public final String id;

  public RemoveByKeyPairCallable(final CachedCardsDao dao, final String userKey, String id) {
    this.dao = dao;
    this.userKey = userKey;
    this.id = id;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtDeleteAllCachedCardsRequest.acquire();
    // The bind order is user key first and id second, and it must match the order of the two
    // placeholders in the DAO's delete query.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userKey);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    // The inner finally ends the transaction, and the outer finally then returns the statement to
    // the pool. The release still runs if the delete throws.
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
      dao.__preparedStmtDeleteAllCachedCardsRequest.release(_stmt);
    }
  }
}
