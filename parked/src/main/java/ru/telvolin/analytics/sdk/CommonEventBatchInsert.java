/*
 * Inserts a whole list through the dao's itemsAdapter inside one database transaction. It is a
 * Callable that returns Kotlin's Unit, so a coroutine-based database helper can run it as one unit
 * of work.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class CommonEventBatchInsert implements Callable<Unit> {
  public final ConfigDatabaseDao dao;

  public final List items;

  public CommonEventBatchInsert(ConfigDatabaseDao configDatabaseDao, List list) {
    this.dao = configDatabaseDao;
    this.items = list;
  }

  @Override
  public final Unit call() throws Exception {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back the whole batch, so no partial list is stored.
    this.dao.__db.beginTransaction();
    try {
      this.dao.itemsAdapter.insert(this.items);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
