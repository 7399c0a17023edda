/*
 * Writes an updated BotTextMessageEntity back to bot_text_message through Room's update adapter.
 * The SET clause rewrites all twelve columns, while the WHERE clause finds the row by user_key,
 * payload_id, index and slave_id, so those four fields must still hold the row's stored values.
 * UPDATE OR ABORT stops the statement on a constraint conflict. The delivery status enum is turned
 * into its stored text inline in bind.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BotTextMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<BotTextMessageEntity> {
    /**
     * bind only calls getClass on this DAO, so a null value throws NullPointerException before the
     * status column is bound.
     */
    public final ChatDao converters;

    public BotTextMessageUpdateAdapter(ChatDao chatDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.converters = chatDao;
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 12 carry the new values and 13 to 16 the key; an update that matches
        // no row changes nothing and raises no error.
        return "UPDATE OR ABORT `bot_text_message` SET `index` = ?,`user_key` = ?,`payload_id` = ?,`slave_id` = ?,`dialog_id` = ?,`text` = ?,`send_at` = ?,`is_new` = ?,`status` = ?,`bot_id` = ?,`avatar_url` = ?,`bot_name` = ? WHERE `user_key` = ? AND `payload_id` = ? AND `index` = ? AND `slave_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, BotTextMessageEntity botTextMessageEntity) {
        BotTextMessageEntity botTextMessageEntity2 = botTextMessageEntity;
        supportSQLiteStatement.bindLong(1, botTextMessageEntity2.index);
        supportSQLiteStatement.bindString(2, botTextMessageEntity2.userKey);
        supportSQLiteStatement.bindString(3, botTextMessageEntity2.payloadId);
        supportSQLiteStatement.bindString(4, botTextMessageEntity2.slaveId);
        // dialogId, botId, avatarUrl and botName are the nullable fields and bind SQL NULL when
        // absent; the other strings are bound unchecked.
        String str = botTextMessageEntity2.dialogId;
        if (str == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str);
        }
        supportSQLiteStatement.bindString(6, botTextMessageEntity2.text);
        supportSQLiteStatement.bindLong(7, botTextMessageEntity2.sendAt);
        // The boolean is stored as an integer, true as 1 and false as 0.
        supportSQLiteStatement.bindLong(8, botTextMessageEntity2.isNew ? 1L : 0L);
        ChatDao chatDao = converters;
        MessageStatus deliveryStatus = botTextMessageEntity2.status;
        chatDao.getClass();
        MessageStatus deliveryStatus2 = deliveryStatus;
        // Maps by declaration order of MessageStatus, so reordering its constants changes the
        // stored text. An ordinal above 3 throws IllegalArgumentException before anything is
        // written.
        int ordinal = deliveryStatus2.ordinal();
        String str2;
        // For example a status with ordinal 2 is stored as the text NOT_DELIVERED at position 9.
        if (ordinal == 0) {
            str2 = "PENDING";
        } else if (ordinal == 1) {
            str2 = "DELIVERED";
        } else if (ordinal == 2) {
            str2 = "NOT_DELIVERED";
        } else if (ordinal == 3) {
            str2 = "RETRYING";
        } else {
            throw new IllegalArgumentException(StatusFormatter.concatStatus("Can't convert enum to string, unknown enum value: ", deliveryStatus2));
        }
        supportSQLiteStatement.bindString(9, str2);
        String str3 = botTextMessageEntity2.botId;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, str3);
        }
        String str4 = botTextMessageEntity2.avatarUrl;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, str4);
        }
        String str5 = botTextMessageEntity2.botName;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, str5);
        }
        // The key is bound a second time for the WHERE clause as user_key, payload_id, index,
        // slave_id; this order must follow placeholders 13 to 16 in createQuery.
        supportSQLiteStatement.bindString(13, botTextMessageEntity2.userKey);
        supportSQLiteStatement.bindString(14, botTextMessageEntity2.payloadId);
        supportSQLiteStatement.bindLong(15, botTextMessageEntity2.index);
        supportSQLiteStatement.bindString(16, botTextMessageEntity2.slaveId);
    }
}
