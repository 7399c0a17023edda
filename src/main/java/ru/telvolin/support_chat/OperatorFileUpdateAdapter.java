/*
 * Updates one operator_file_message row from an OperatorFileMessageEntity. The query sets all
 * fourteen columns and then selects the row by user_key, id and slave_id, so bind fills
 * placeholders 1 to 14 from the entity and 15 to 17 with those three keys again. The status enum
 * is written as its constant name, chosen by ordinal.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorFileUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final MessageRepository messageRepository;

    public OperatorFileUpdateAdapter(MessageRepository messageRepository, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.messageRepository = messageRepository;
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT stops the statement and reverts its changes on a constraint violation;
        // if no row matches the WHERE clause, nothing changes.
        return "UPDATE OR ABORT `operator_file_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`slave_id` = ?,`file_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`progress` = ?,`is_new` = ?,`status` = ?,`operator_id` = ?,`avatar_url` = ?,`operator_name` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str;
        OperatorFileMessageEntity operatorFileMessageEntity = (OperatorFileMessageEntity) obj;
        supportSQLiteStatement.bindString(1, operatorFileMessageEntity.userKey);
        supportSQLiteStatement.bindString(2, operatorFileMessageEntity.id);
        // dialog_id, file_url, operator_id, avatar_url and operator_name may be NULL; the
        // remaining strings are bound without a null check.
        if (operatorFileMessageEntity.dialogId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, operatorFileMessageEntity.dialogId);
        }
        supportSQLiteStatement.bindString(4, operatorFileMessageEntity.slaveId);
        if (operatorFileMessageEntity.fileUrl == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, operatorFileMessageEntity.fileUrl);
        }
        supportSQLiteStatement.bindString(6, operatorFileMessageEntity.fileName);
        // File size, send time and progress are bound as longs, in that column order.
        supportSQLiteStatement.bindLong(7, operatorFileMessageEntity.fileSize);
        supportSQLiteStatement.bindLong(8, operatorFileMessageEntity.sendAt);
        supportSQLiteStatement.bindLong(9, operatorFileMessageEntity.progress);
        // is_new is stored as 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(10, operatorFileMessageEntity.isNew ? 1 : 0);
        MessageRepository messageRepository = this.messageRepository;
        MessageStatus messageStatus = operatorFileMessageEntity.status;
        messageRepository.getClass();
        // Ordinals 0 to 3 map to PENDING, DELIVERED, NOT_DELIVERED and RETRYING; for example,
        // ordinal 3 stores RETRYING.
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
            // Any other ordinal throws from bind, so the update does not run.
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageStatus);
        }
        supportSQLiteStatement.bindString(11, str);
        if (operatorFileMessageEntity.operatorId == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, operatorFileMessageEntity.operatorId);
        }
        if (operatorFileMessageEntity.avatarUrl == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, operatorFileMessageEntity.avatarUrl);
        }
        if (operatorFileMessageEntity.operatorName == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, operatorFileMessageEntity.operatorName);
        }
        // These three must follow the WHERE order of user_key, id and slave_id; swapping them
        // would update no row or the wrong one.
        supportSQLiteStatement.bindString(15, operatorFileMessageEntity.userKey);
        supportSQLiteStatement.bindString(16, operatorFileMessageEntity.id);
        supportSQLiteStatement.bindString(17, operatorFileMessageEntity.slaveId);
    }
}
