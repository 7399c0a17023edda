/*
 * Writes an OperatorTextMessageEntity into operator_text_message with INSERT OR REPLACE, so a row
 * that clashes on a unique constraint is replaced. bind fills eleven placeholders in column order,
 * storing is_new as 1 or 0 and the status enum by name.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorTextInsertionAdapter extends EntityInsertionAdapter {
    public final OperatorMessageDao operatorMessageDao;

    public OperatorTextInsertionAdapter(OperatorMessageDao operatorMessageDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.operatorMessageDao = operatorMessageDao;
    }

    @Override
    public final String createQuery() {
        // Here is_new comes before status, at positions 7 and 8, unlike the image and file tables,
        // where they sit at 10 and 11.
        return "INSERT OR REPLACE INTO `operator_text_message` (`user_key`,`id`,`dialog_id`,`slave_id`,`text`,`send_at`,`is_new`,`status`,`operator_id`,`avatar_url`,`operator_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str;
        OperatorTextMessageEntity operatorTextMessageEntity = (OperatorTextMessageEntity) obj;
        supportSQLiteStatement.bindString(1, operatorTextMessageEntity.userKey);
        // The id comes from getId() rather than from a field, as in the image adapter.
        supportSQLiteStatement.bindString(2, operatorTextMessageEntity.getId());
        // dialog_id may be NULL; text at position 5 is bound without a null check.
        if (operatorTextMessageEntity.dialogId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, operatorTextMessageEntity.dialogId);
        }
        supportSQLiteStatement.bindString(4, operatorTextMessageEntity.slaveId);
        supportSQLiteStatement.bindString(5, operatorTextMessageEntity.text);
        supportSQLiteStatement.bindLong(6, operatorTextMessageEntity.sendAt);
        supportSQLiteStatement.bindLong(7, operatorTextMessageEntity.isNew ? 1 : 0);
        OperatorMessageDao operatorMessageDao = this.operatorMessageDao;
        MessageStatus messageStatus = operatorTextMessageEntity.status;
        operatorMessageDao.getClass();
        // Ordinals 0 to 3 become PENDING, DELIVERED, NOT_DELIVERED and RETRYING, so ordinal 0
        // stores PENDING; this relies on MessageStatus keeping that order.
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
            // An unknown ordinal throws from bind, and the message is not saved.
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageStatus);
        }
        supportSQLiteStatement.bindString(8, str);
        // operator_id, avatar_url and operator_name, at positions 9 to 11, are each bound as NULL
        // when absent.
        if (operatorTextMessageEntity.operatorId == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, operatorTextMessageEntity.operatorId);
        }
        if (operatorTextMessageEntity.avatarUrl == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, operatorTextMessageEntity.avatarUrl);
        }
        if (operatorTextMessageEntity.operatorName == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, operatorTextMessageEntity.operatorName);
        }
    }
}
