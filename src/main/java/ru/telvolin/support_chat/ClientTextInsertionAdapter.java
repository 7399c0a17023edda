/*
 * Writes a ClientTextMessageEntity into client_text_message, binding its eight fields in column
 * order. INSERT OR REPLACE deletes any row that conflicts on a unique constraint before the new
 * one goes in, so saving a message again overwrites it. The status enum is stored as its constant
 * name, chosen by ordinal.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientTextInsertionAdapter extends EntityInsertionAdapter {
    public final ChatDatabase chatDatabase;

    public ClientTextInsertionAdapter(ChatDatabase chatDatabase, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.chatDatabase = chatDatabase;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `client_text_message` (`user_key`,`id`,`slave_id`,`dialog_id`,`text`,`send_at`,`status`,`is_new`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str;
        ClientTextMessageEntity clientTextMessageEntity = (ClientTextMessageEntity) obj;
        supportSQLiteStatement.bindString(1, clientTextMessageEntity.userKey);
        supportSQLiteStatement.bindString(2, clientTextMessageEntity.id);
        supportSQLiteStatement.bindString(3, clientTextMessageEntity.slaveId);
        // dialog_id and text may be NULL; user_key, id and slave_id are bound directly.
        if (clientTextMessageEntity.dialogId == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, clientTextMessageEntity.dialogId);
        }
        if (clientTextMessageEntity.text == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, clientTextMessageEntity.text);
        }
        supportSQLiteStatement.bindLong(6, clientTextMessageEntity.sendAt);
        ChatDatabase chatDatabase = this.chatDatabase;
        MessageStatus messageStatus = clientTextMessageEntity.status;
        chatDatabase.getClass();
        // Ordinals map to names in MessageStatus declaration order, so a status with ordinal 2 is
        // stored as NOT_DELIVERED; reordering the enum would change what is written.
        int i = messageStatus.ordinal();
        if (i == 0) {
            str = "PENDING";
        } else if (i == 1) {
            str = "DELIVERED";
        } else if (i == 2) {
            str = "NOT_DELIVERED";
        } else if (i == 3) {
            str = "RETRYING";
        } else {
            // An ordinal above 3 throws out of bind, so the row is not written.
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageStatus);
        }
        supportSQLiteStatement.bindString(7, str);
        supportSQLiteStatement.bindLong(8, clientTextMessageEntity.isNew ? 1 : 0);
    }
}
