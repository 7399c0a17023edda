/*
 * Inserts a list through the dao's delegate adapter in a single transaction, and returns Kotlin's
 * Unit so a coroutine database runner can execute it.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class ErrorEventBatchInsert implements Callable<Unit> {
  public final ConfigDatabaseDao dao;

  public final List list;

  public ErrorEventBatchInsert(ConfigDatabaseDao configDatabaseDao, List list) {
    this.dao = configDatabaseDao;
    this.list = list;
  }

  @Override
  public final Unit call() throws Exception {
    // Ending the transaction in finally without a success mark rolls back every row of the list
    // when any insert fails.
    this.dao.__db.beginTransaction();
    try {
      this.dao.delegate.insert(this.list);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
