/*
 * Binds a ClientFileMessageEntity to an INSERT OR REPLACE into client_file_message, covering all
 * eleven columns in the order createQuery lists them. A row that conflicts with an existing key is
 * replaced, so writing the same message again after its progress or status changes overwrites the
 * earlier row. The delivery status is converted to text inline with a fixed mapping from the
 * enum's ordinal.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientFileMessageInsertAdapter extends EntityInsertionAdapter<ClientFileMessageEntity> {
    /**
     * bind only null-checks this DAO through getClass before the status is converted; a null DAO
     * throws NullPointerException there.
     */
    public final SupportChatDao dao;

    public ClientFileMessageInsertAdapter(SupportChatDao supportChatDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = supportChatDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `client_file_message` (`user_key`,`id`,`slave_id`,`dialog_id`,`file_url`,`file_name`,`file_size_in_bytes`,`send_at`,`status`,`progress`,`is_new`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ClientFileMessageEntity clientFileMessageEntity) {
        ClientFileMessageEntity clientFileMessageEntity2 = clientFileMessageEntity;
        supportSQLiteStatement.bindString(1, clientFileMessageEntity2.userKey);
        supportSQLiteStatement.bindString(2, clientFileMessageEntity2.id);
        supportSQLiteStatement.bindString(3, clientFileMessageEntity2.slaveId);
        // dialogId and fileUrl are the nullable fields and bind SQL NULL when absent; fileName and
        // the other strings get no check.
        String str = clientFileMessageEntity2.dialogId;
        if (str == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str);
        }
        String str2 = clientFileMessageEntity2.fileUrl;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str2);
        }
        supportSQLiteStatement.bindString(6, clientFileMessageEntity2.fileName);
        // File size and send time go into integer columns as longs, unchanged.
        supportSQLiteStatement.bindLong(7, clientFileMessageEntity2.fileSize);
        supportSQLiteStatement.bindLong(8, clientFileMessageEntity2.sendAt);
        SupportChatDao supportChatDao = dao;
        MessageStatus deliveryStatus = clientFileMessageEntity2.status;
        supportChatDao.getClass();
        String str3;
        // Stored text follows MessageStatus declaration order 0 to 3. It must match the literals
        // used in SQL, such as 'NOT_DELIVERED', and any other ordinal throws
        // IllegalArgumentException.
        switch (deliveryStatus.ordinal()) {
            case 0:
                str3 = "PENDING";
                break;
            case 1:
                str3 = "DELIVERED";
                break;
            case 2:
                str3 = "NOT_DELIVERED";
                break;
            case 3:
                str3 = "RETRYING";
                break;
            default:
                throw new IllegalArgumentException(StatusFormatter.concatStatus("Can't convert enum to string, unknown enum value: ", deliveryStatus));
        }
        supportSQLiteStatement.bindString(9, str3);
        // progress is bound as a plain integer and its range is not checked here; isNew below
        // becomes 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(10, clientFileMessageEntity2.progress);
        supportSQLiteStatement.bindLong(11, clientFileMessageEntity2.isNew ? 1L : 0L);
    }
}
