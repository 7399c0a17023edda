/*
 * Holds a Room database plus one insert adapter and two shared statements built on it. All are
 * created once in the constructor and then reused across calls; the adapter also receives this
 * holder.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class CommonMessageDaoHolder implements ChatMessageHandler {
    public final RoomDatabase database;
    public final SystemMessageInsertAdapter insertAdapter;
    public final MarkNotNewStatement markNotNewStatement;
    public final DeleteSystemMessagesStatement deleteSystemMessagesStatement;

    public CommonMessageDaoHolder(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SystemMessageInsertAdapter(this, database);
        this.markNotNewStatement = new MarkNotNewStatement(database);
        this.deleteSystemMessagesStatement = new DeleteSystemMessagesStatement(database);
    }
}
