/*
 * Inserts one client file message through the support chat DAO inside a transaction and returns
 * the new row id as a Long.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertEntityReturnIdCall implements Callable {
    public final ClientFileMessageEntity entity;
    public final SupportChatDao supportChatDao;

    public InsertEntityReturnIdCall(SupportChatDao supportChatDao, ClientFileMessageEntity entity) {
        this.supportChatDao = supportChatDao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.supportChatDao.database.beginTransaction();
        Long l;
        try {
            l = this.supportChatDao.fileMessageInsertionAdapter.insertAndReturnId(this.entity);
            this.supportChatDao.database.setTransactionSuccessful();
        } finally {
            this.supportChatDao.database.endTransaction();
        }
        // This line runs only when the insert succeeded; on failure the transaction rolls back and
        // the exception propagates instead.
        return l;
    }
}
