/*
 * Inserts one CommonMessageEntity through ChatDao's common message insertion adapter inside a
 * transaction and returns the Long from insertAndReturnId.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertEntityIdCallable implements Callable<Long> {
    public final ChatDao dao;

    public InsertEntityIdCallable(ChatDao chatDao, CommonMessageEntity commonMessageEntity) {
        this.dao = chatDao;
        this.entity = commonMessageEntity;
    }

    public final CommonMessageEntity entity;

    @Override
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            Long _result = this.dao.commonMessageInsertAdapter.insertAndReturnId(this.entity);
            // Marks the transaction for commit. This line is reached only when the insert did not
            // throw.
            this.dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
