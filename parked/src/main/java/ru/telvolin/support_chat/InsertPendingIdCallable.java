/*
 * Inserts one client image message row through the repository's insert adapter inside a database
 * transaction and returns the Long id that insertAndReturnId reports.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertPendingIdCallable implements Callable<Long> {
    public final ChatRepositoryImpl2 repository;

    public InsertPendingIdCallable(ChatRepositoryImpl2 chatRepositoryImpl2, ClientImageMessageEntity clientImageMessageEntity) {
        this.repository = chatRepositoryImpl2;
        this.entity = clientImageMessageEntity;
    }

    public final ClientImageMessageEntity entity;

    @Override
    public final Long call() {
        this.repository.database.beginTransaction();
        try {
            Long _result = this.repository.clientImageMessageInsertAdapter.insertAndReturnId(this.entity);
            // This marks the transaction for commit. If insertAndReturnId throws, the line is
            // skipped and the finally block rolls the insert back.
            this.repository.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.repository.database.endTransaction();
        }
    }
}
