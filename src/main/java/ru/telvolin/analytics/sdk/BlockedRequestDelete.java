/*
 * Deletes blocked requests by key: it binds the key into the dao's shared statement and runs it
 * inside a write transaction.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class BlockedRequestDelete implements Callable<Unit> {
  public final BlockedRequestDaoImpl dao;

  public final String key;

  public BlockedRequestDelete(BlockedRequestDaoImpl blockedRequestDaoImpl, String key) {
    this.dao = blockedRequestDaoImpl;
    this.key = key;
  }

  @Override
  public final Unit call() throws Exception {
    SupportSQLiteStatement acquire = this.dao.__blockedRequestClearStatement.acquire();
    String str = this.key;
    // A null key is bound with bindNull, because bindString does not accept null.
    if (str == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, str);
    }
    // Binding happens before the transaction opens. Only the execution runs inside it, so a
    // failure rolls back the delete.
    this.dao.__db.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
      // The shared statement is released even when execution fails, so the next acquire can reuse
      // it.
      this.dao.__blockedRequestClearStatement.release(acquire);
    }
  }
}
