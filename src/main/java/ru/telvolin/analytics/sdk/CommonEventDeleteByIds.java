/*
 * Deletes every common_events row whose id is in the given list, using one statement built with
 * one placeholder per id and run in a transaction.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class CommonEventDeleteByIds implements Callable<Unit> {
  public final ErrorEventDaoImpl dao;

  public final List<Long> ids;

  public CommonEventDeleteByIds(ErrorEventDaoImpl errorEventDaoImpl, ArrayList<Long> list) {
    this.dao = errorEventDaoImpl;
    this.ids = list;
  }

  @Override
  public final Unit call() throws Exception {
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("DELETE FROM common_events WHERE id IN (");
    // One "?" is added for each list entry. For example, three ids give "IN (?,?,?)", and an empty
    // list gives "IN ()" with nothing bound.
    StringUtil.appendPlaceholders(stringBuilder, this.ids.size());
    stringBuilder.append(")");
    SupportSQLiteStatement compileStatement = this.dao.__db.compileStatement(stringBuilder.toString());
    // SQLite parameters are 1-based, so binding starts at index 1 and follows list order.
    int i = 1;
    for (Long l : this.ids) {
      if (l == null) {
        compileStatement.bindNull(i);
      } else {
        compileStatement.bindLong(i, l);
      }
      i++;
    }
    // The statement is compiled and bound outside the transaction, and only the delete itself runs
    // inside it.
    this.dao.__db.beginTransaction();
    try {
      compileStatement.executeUpdateDelete();
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
