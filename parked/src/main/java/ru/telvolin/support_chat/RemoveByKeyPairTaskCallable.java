/*
 * Runs the robot-message DAO's shared delete statement for one user key and id inside a
 * transaction and yields Unit when the change is committed.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RemoveByKeyPairTaskCallable implements Callable<Unit> {
  public final RobotMessageDao dao;

  public final String userKey;

  public final String id;

  public RemoveByKeyPairTaskCallable(final RobotMessageDao dao, final String userKey, String id) {
    this.dao = dao;
    this.userKey = userKey;
    this.id = id;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteOldUrls.acquire();
    // Index 1 takes the user key and index 2 the id. Swapping them would match other rows or none
    // at all.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userKey);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction would roll the delete back, so it has to come after
        // executeUpdateDelete and before the return.
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteOldUrls.release(_stmt);
    }
  }
}
