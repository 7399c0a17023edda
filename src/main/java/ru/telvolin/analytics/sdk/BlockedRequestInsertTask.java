/*
 * Inserts one BlockedRequest through the dao's insert adapter within a transaction, returning Unit
 * for the coroutine runner.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class BlockedRequestInsertTask implements Callable<Unit> {
  public final BlockedRequestDaoImpl dao;

  public final BlockedRequest item;

  public BlockedRequestInsertTask(BlockedRequestDaoImpl configDatabaseDao, BlockedRequest blockedRequestItem) {
    this.dao = configDatabaseDao;
    this.item = blockedRequestItem;
  }

  @Override
  public final Unit call() throws Exception {
    // Without setTransactionSuccessful being reached, endTransaction rolls the insert back, so a
    // failed insert stores nothing.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__blockedRequestInsertAdapter.insert(this.item);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
