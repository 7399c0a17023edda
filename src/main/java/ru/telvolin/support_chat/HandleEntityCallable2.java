/*
 * Passes one DialogEntity to the provider's deleteAdapter.handle inside a database transaction and
 * returns Unit once it commits.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleEntityCallable2 implements Callable<Unit> {
  public final ChatDaoProvider dao;

  public final DialogEntity chat;

  public HandleEntityCallable2(final ChatDaoProvider dao, final DialogEntity chat) {
    this.dao = dao;
    this.chat = chat;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.deleteAdapter.handle(chat);
      // If handle throws, success is never marked and endTransaction rolls back whatever it
      // changed.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
