/*
 * Passes one appeal entity to the dao's updateAdapter inside a transaction and returns the
 * resulting int, boxed. An exception skips setTransactionSuccessful, so endTransaction rolls the
 * work back.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class ProcessMessageCallable implements Callable {
    public final DialogDaoImpl dao;
    public final AppealEntity entity;

    public ProcessMessageCallable(DialogDaoImpl dao, AppealEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            int handled = this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return handled;
        }
        finally {
            this.dao.database.endTransaction();
        }
    }
}
