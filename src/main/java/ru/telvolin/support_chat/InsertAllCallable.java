/*
 * Inserts every item through the dao's insertAdapter inside one transaction, so either all rows
 * are written or, if one insert throws, none are. It returns the row ids as a Long array.
 */
package ru.telvolin.support_chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable {
    public final DialogDaoImpl dao;
    public final List items;

    public InsertAllCallable(DialogDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        Long[] ids;
        this.dao.database.beginTransaction();
        try {
            ids = this.dao.insertAdapter.insertAndReturnIdsArrayBox(this.items);
            this.dao.database.setTransactionSuccessful();
        }
        finally {
            this.dao.database.endTransaction();
        }
        return ids;
    }
}
