/*
 * Inserts one entity through the DAO's insertion adapter inside a database transaction and returns
 * the new row id, wrapped as a Callable.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class InsertAndReturnIdCallable implements Callable<Long> {
  public final CommonMessageDao dao;

  public final CommonMessageEntity file;

  public InsertAndReturnIdCallable(final CommonMessageDao dao, final CommonMessageEntity file) {
    this.dao = dao;
    this.file = file;
  }

  @Override
  @NonNull
  public Long call() throws Exception {
    dao.__db.beginTransaction();
    try {
      final Long _result = dao.__insertionAdapterOfLoggingFileEntity.insertAndReturnId(file);
      // Success is marked only after the insert returns. If it throws, the finally block ends the
      // transaction unmarked and the insert rolls back.
      dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
