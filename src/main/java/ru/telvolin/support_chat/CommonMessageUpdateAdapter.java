/*
 * Updates one common_message row through Room's update adapter, rewriting user_key, id, slave_id,
 * message_type and send_at. The WHERE clause finds the row by user_key, id and slave_id from the
 * same entity, so these key fields are written back with the values they are matched on. UPDATE OR
 * ABORT stops the statement on a constraint conflict, and an entity with no matching row updates
 * nothing. message_type is stored as the MessageSource name picked by ordinal.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<CommonMessageEntity> {
    /**
     * The repository is only null-checked through getClass in bind, which throws
     * NullPointerException when it is null.
     */
    public final MessageRepository converters;

    public CommonMessageUpdateAdapter(MessageRepository chatRepository, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.converters = chatRepository;
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 5 are the new values and 6 to 8 the key used to find the row.
        return "UPDATE OR ABORT `common_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`message_type` = ?,`send_at` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CommonMessageEntity commonMessageEntity) {
        CommonMessageEntity commonMessageEntity2 = commonMessageEntity;
        supportSQLiteStatement.bindString(1, commonMessageEntity2.userKey);
        supportSQLiteStatement.bindString(2, commonMessageEntity2.id);
        supportSQLiteStatement.bindString(3, commonMessageEntity2.slaveId);
        MessageRepository messageRepository = converters;
        MessageSource messageSource = commonMessageEntity2.messageType;
        messageRepository.getClass();
        String str;
        // The stored name follows MessageSource order; for example ordinal 6 writes BOT_TEXT, and
        // reordering the enum would change stored text without any error.
        switch (messageSource.ordinal()) {
            case 0:
                str = "OPERATOR_TEXT";
                break;
            case 1:
                str = "OPERATOR_IMAGE";
                break;
            case 2:
                str = "OPERATOR_FILE";
                break;
            case 3:
                str = "CLIENT_TEXT";
                break;
            case 4:
                str = "CLIENT_IMAGE";
                break;
            case 5:
                str = "CLIENT_FILE";
                break;
            case 6:
                str = "BOT_TEXT";
                break;
            case 7:
                str = "SURVEY";
                break;
            default:
                // An ordinal outside 0 to 7 throws IllegalArgumentException while binding, so the
                // row is left unchanged.
                throw new IllegalArgumentException(StringConcatUtil.appendValue("Can't convert enum to string, unknown enum value: ", messageSource));
        }
        supportSQLiteStatement.bindString(4, str);
        supportSQLiteStatement.bindLong(5, commonMessageEntity2.sendAt);
        // The key is bound again for the WHERE clause in the order user_key, id, slave_id,
        // matching placeholders 6, 7 and 8.
        supportSQLiteStatement.bindString(6, commonMessageEntity2.userKey);
        supportSQLiteStatement.bindString(7, commonMessageEntity2.id);
        supportSQLiteStatement.bindString(8, commonMessageEntity2.slaveId);
    }
}
