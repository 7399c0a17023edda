/*
 * Room insert adapter for client image messages: bind fills the 11 placeholders of the INSERT OR
 * REPLACE from createQuery in column order, writing optional strings as NULL, the status enum as
 * text and isNew as 1 or 0. A row that conflicts on a key is replaced rather than rejected.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageMessageInsertAdapter extends EntityInsertionAdapter {

    public final ChatRepositoryImpl2 statusConverter;

    public ImageMessageInsertAdapter(ChatRepositoryImpl2 chatRepositoryImpl2, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.statusConverter = chatRepositoryImpl2;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ClientImageMessageEntity clientImageMessageEntity = (ClientImageMessageEntity) obj;
        supportSQLiteStatement.bindString(1, clientImageMessageEntity.userKey);
        supportSQLiteStatement.bindString(2, clientImageMessageEntity.id);
        supportSQLiteStatement.bindString(3, clientImageMessageEntity.slaveId);
        // dialogId and fileUrl are optional and are bound as NULL when absent.
        String str = clientImageMessageEntity.dialogId;
        if (str == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str);
        }
        String str2 = clientImageMessageEntity.fileUrl;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str2);
        }
        supportSQLiteStatement.bindString(6, clientImageMessageEntity.fileName);
        supportSQLiteStatement.bindLong(7, clientImageMessageEntity.fileSize);
        supportSQLiteStatement.bindLong(8, clientImageMessageEntity.sendAt);
        // getClass only throws NullPointerException when statusConverter is null; the mapping
        // below is done inline.
        this.statusConverter.getClass();
        MessageStatus messageStatus = clientImageMessageEntity.status;
        int ordinal = messageStatus.ordinal();
        // RETRYING is the default and is kept for ordinal 3: ordinal 0 gives PENDING, 1 DELIVERED
        // and 2 NOT_DELIVERED, while any ordinal above 3 throws. The text follows MessageStatus
        // declaration order.
        String str3 = "RETRYING";
        if (ordinal == 0) {
            str3 = "PENDING";
        } else if (ordinal == 1) {
            str3 = "DELIVERED";
        } else if (ordinal == 2) {
            str3 = "NOT_DELIVERED";
        } else if (ordinal != 3) {
            throw new IllegalArgumentException(StatusFormatter.concatStatus("Can't convert enum to string, unknown enum value: ", messageStatus));
        }
        supportSQLiteStatement.bindString(9, str3);
        supportSQLiteStatement.bindLong(10, clientImageMessageEntity.progress);
        // isNew true binds 1, and false binds 0.
        supportSQLiteStatement.bindLong(11, clientImageMessageEntity.isNew ? 1 : 0);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `client_image_message` (`user_key`,`id`,`slave_id`,`dialog_id`,`file_url`,`file_name`,`file_size_in_bytes`,`send_at`,`status`,`progress`,`is_new`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
