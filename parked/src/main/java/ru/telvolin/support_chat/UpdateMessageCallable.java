/*
 * Runs one update of a MessageEntity through the DAO's update adapter inside a database
 * transaction and returns the adapter's count.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class UpdateMessageCallable implements Callable {
  public final MessageDao database;
  public final MessageEntity entity;

  public UpdateMessageCallable(MessageDao database, MessageEntity entity) {
    this.database = database;
    this.entity = entity;
  }

  @Override
  public final Object call() {
    database.database.beginTransaction();
    try {
      int counter = database.updateAdapter.handle(entity);
      database.database.setTransactionSuccessful();
      return counter;
    } finally {
      // endTransaction runs even if handle throws; in that case setTransactionSuccessful is
      // skipped and the update is rolled back.
      database.database.endTransaction();
    }
  }
}
