/*
 * Sets is_sending to 1 on each error_events row whose id is in the list. The work runs as one
 * compiled statement inside a transaction.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class ErrorEventMarkSending implements Callable<Unit> {
  public final EcommerceEventDaoImpl dao;

  public final List<Long> ids;

  public ErrorEventMarkSending(EcommerceEventDaoImpl ecommerceEventDaoImpl, ArrayList<Long> list) {
    this.dao = ecommerceEventDaoImpl;
    this.ids = list;
  }

  @Override
  public final Unit call() throws Exception {
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    // The list size sets the number of placeholders. For example, five ids produce five "?" and
    // five bindings.
    stringBuilder.append("UPDATE error_events SET is_sending = 1 where id IN (");
    StringUtil.appendPlaceholders(stringBuilder, this.ids.size());
    stringBuilder.append(")");
    SupportSQLiteStatement compileStatement = this.dao.__db.compileStatement(stringBuilder.toString());
    int i = 1;
    // Ids are bound in iteration order starting at 1. A null element binds NULL, which matches no
    // row.
    for (Long l : this.ids) {
      if (l == null) {
        compileStatement.bindNull(i);
      } else {
        compileStatement.bindLong(i, l);
      }
      i++;
    }
    // Only the update runs inside the transaction. A failure leaves setTransactionSuccessful
    // unreached, so no row is marked.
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
