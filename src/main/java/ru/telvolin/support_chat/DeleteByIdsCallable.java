/*
 * Deletes rows using the shared delete statement held by ChatDaoProvider, binding two string keys
 * and running the update inside a database transaction; each call() performs one delete.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdsCallable implements Callable<Unit> {

    public final ChatDaoProvider database;
    public final String firstKey;
    public final String secondKey;

    public DeleteByIdsCallable(ChatDaoProvider aDatabase, String aFirstKey, String aSecondKey) {
        this.database = aDatabase;
        this.firstKey = aFirstKey;
        this.secondKey = aSecondKey;
    }

    @Override
    @NonNull
    public final Unit call() {
        final SupportSQLiteStatement _stmt = database.deleteStatement.acquire();
        int _argIndex = 1;
        // Arguments are bound by 1-based index: firstKey goes to the first placeholder and
        // secondKey to the second.
        _stmt.bindString(_argIndex, firstKey);
        _argIndex = 2;
        _stmt.bindString(_argIndex, secondKey);
        try {
            database.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Ending without setTransactionSuccessful, as when the delete throws, rolls the
                // transaction back.
                database.database.endTransaction();
            }
        } finally {
            // The statement is handed back for reuse even if beginning the transaction fails, so
            // later acquires are not blocked.
            database.deleteStatement.release(_stmt);
        }
    }

}
