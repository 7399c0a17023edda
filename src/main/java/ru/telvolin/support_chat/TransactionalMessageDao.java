/*
 * Holds a Room database plus the shared statements and insertion adapter built on it, and runs
 * RoomTransactions.replaceSessionMessages inside a Room withTransaction block so that its steps
 * commit or roll back together.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class TransactionalMessageDao implements ChatCommand {

    public final RoomDatabase database;
    public final MarkButtonReadStatement updateDao;
    public final ButtonInsertionAdapter insertDao;
    public final ButtonsDeleteStatement deleteDao;
    public final DeletePayloadStatement deletePayloadStatement;

    public TransactionalMessageDao(RoomDatabase database) {
        this.database = database;
        // Every helper is built against the same database, so all of them run on its connection
        // and join the transaction opened below.
        ButtonInsertionAdapter insertionAdapter = new ButtonInsertionAdapter(database);
        this.insertDao = insertionAdapter;
        new ButtonUpdateAdapter(database);
        this.updateDao = new MarkButtonReadStatement(database);
        this.deleteDao = new ButtonsDeleteStatement(database);
        this.deletePayloadStatement = new DeletePayloadStatement(database);
    }

    public final Object performInTransaction(final List entities,
                                             final String userKey, final String actionIndex,
                                             Continuation continuation) {
        final RoomDatabase db = database;
        // withTransaction suspends; the lambda receives its own continuation and passes this DAO,
        // the entity list, user key and action index on, and the outer continuation resumes with
        // the block's result.
        return RoomDatabaseKt.withTransaction(db, cont ->
                RoomTransactions.replaceSessionMessages(this, entities, userKey, actionIndex, cont),
                continuation);
    }
}
