/*
 * Writes an OperatorImageMessageEntity into operator_image_message, binding fourteen placeholders
 * in the query's column order. INSERT OR REPLACE lets a clashing row be replaced, so saving a
 * message with an existing key overwrites it. Optional fields become SQL NULL, and the status enum
 * is stored by name.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorImageInsertionAdapter extends EntityInsertionAdapter {
    public final SurveyDao surveyDao;

    public OperatorImageInsertionAdapter(SurveyDao surveyDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.surveyDao = surveyDao;
    }

    @Override
    public final String createQuery() {
        // The column list puts dialog_id before slave_id, so bind uses 3 for dialog_id and 4 for
        // slave_id; keep the two in step when editing either one.
        return "INSERT OR REPLACE INTO `operator_image_message` (`user_key`,`id`,`dialog_id`,`slave_id`,`file_url`,`file_name`,`file_size_in_bytes`,`send_at`,`progress`,`is_new`,`status`,`operator_id`,`avatar_url`,`operator_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str;
        OperatorImageMessageEntity operatorImageMessageEntity = (OperatorImageMessageEntity) obj;
        // user_key is bound first with no null check, as are slave_id and file_name.
        supportSQLiteStatement.bindString(1, operatorImageMessageEntity.userKey);
        // The entity's id fills the id column.
        supportSQLiteStatement.bindString(2, operatorImageMessageEntity.getId());
        if (operatorImageMessageEntity.dialogId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, operatorImageMessageEntity.dialogId);
        }
        supportSQLiteStatement.bindString(4, operatorImageMessageEntity.slaveId);
        // file_url may be NULL, while file_name is bound directly.
        if (operatorImageMessageEntity.fileUrl == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, operatorImageMessageEntity.fileUrl);
        }
        supportSQLiteStatement.bindString(6, operatorImageMessageEntity.fileName);
        // file_size_in_bytes, send_at and progress take long values at positions 7 to 9, and
        // is_new becomes 1 or 0 at position 10.
        supportSQLiteStatement.bindLong(7, operatorImageMessageEntity.fileSize);
        supportSQLiteStatement.bindLong(8, operatorImageMessageEntity.sendAt);
        supportSQLiteStatement.bindLong(9, operatorImageMessageEntity.progress);
        supportSQLiteStatement.bindLong(10, operatorImageMessageEntity.isNew ? 1 : 0);
        SurveyDao surveyDao = this.surveyDao;
        MessageStatus messageStatus = operatorImageMessageEntity.status;
        surveyDao.getClass();
        // The name is picked by MessageStatus ordinal: ordinal 1 stores DELIVERED, and ordinals
        // past 3 throw, so the row is not inserted.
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
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageStatus);
        }
        supportSQLiteStatement.bindString(11, str);
        // The operator columns at positions 12 to 14 are each optional and are bound as NULL when
        // unset.
        if (operatorImageMessageEntity.operatorId == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, operatorImageMessageEntity.operatorId);
        }
        if (operatorImageMessageEntity.avatarUrl == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, operatorImageMessageEntity.avatarUrl);
        }
        if (operatorImageMessageEntity.operatorName == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, operatorImageMessageEntity.operatorName);
        }
    }
}
