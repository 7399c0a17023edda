/*
 * Runs SurveyDao's commonDeleteStatement once for a pair of keys inside a transaction and returns
 * Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateByKeysCallable implements Callable {
  public final SurveyDao dao;

  public final String key;

  public final String secondKey;

  public UpdateByKeysCallable(SurveyDao dao, String key, String secondKey) {
    this.dao = dao;
    this.key = key;
    this.secondKey = secondKey;
  }

  @Override
  public final Unit call() {
    final SupportSQLiteStatement _stmt = dao.commonDeleteStatement.acquire();
    // The statement has four placeholders, filled with key and secondKey in that order, twice.
    _stmt.bindString(1, key);
    _stmt.bindString(2, secondKey);
    _stmt.bindString(3, key);
    _stmt.bindString(4, secondKey);
    try {
      dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.database.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, so it returns to the DAO even if the
      // transaction throws.
      dao.commonDeleteStatement.release(_stmt);
    }
  }
}
