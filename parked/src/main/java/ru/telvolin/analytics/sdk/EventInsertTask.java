/*
 * Inserts one EventEntity through the dao's eventAdapter inside a transaction, wrapped as a
 * Callable that returns Unit for coroutine execution.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class EventInsertTask implements Callable<Unit> {
  public final ConfigDatabaseDao dao;

  public final EventEntity event;

  public EventInsertTask(ConfigDatabaseDao configDatabaseDao, EventEntity eventEntity) {
    this.dao = configDatabaseDao;
    this.event = eventEntity;
  }

  @Override
  public final Unit call() throws Exception {
    // The success mark comes after insert, so an exception leaves it unset and endTransaction
    // discards the write.
    this.dao.__db.beginTransaction();
    try {
      this.dao.eventAdapter.insert(this.event);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
