/*
 * Inserts one OperatorFileMessageEntity through the repository's insert adapter inside a
 * transaction and returns the new row id as a Long.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertMessageCallable2 implements Callable {
    public final MessageRepository repository;
    public final OperatorFileMessageEntity message;

    public InsertMessageCallable2(MessageRepository repository, OperatorFileMessageEntity message) {
        this.repository = repository;
        this.message = message;
    }

    @Override
    public final Object call() {
        // The transaction is opened before the try, so endTransaction runs only once one exists;
        // if the insert throws, the transaction is never marked successful and is rolled back.
        this.repository.__db.beginTransaction();

        Long id;
        try {
            id = this.repository.__insertAdapterOfOperatorFileMessageEntity.insertAndReturnId(this.message);
            this.repository.__db.setTransactionSuccessful();
        } finally {
            this.repository.__db.endTransaction();
        }

        return id;
    }
}
