/*
 * Inserts one ServiceEntity through the DAO's insert adapter inside a transaction and returns the
 * new row id as a Long.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class InsertMessageCallable implements Callable<Long> {
  public final ServiceEntity entity;

  public final CommonMessageDao dao;

  @Override
  @NonNull
  public final Long call() throws Exception {
    dao.database.beginTransaction();
    try {
      final Long _result = Long.valueOf(dao.insertAdapter.insertAndReturnId(entity));
      // Without this, endTransaction rolls the insert back; an exception skips this line and so
      // rolls it back.
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }

  public InsertMessageCallable(final CommonMessageDao dao, final ServiceEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }
}
