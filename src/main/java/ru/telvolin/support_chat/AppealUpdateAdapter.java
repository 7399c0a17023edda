/*
 * Room update adapter for appeal rows: bind fills the 18 placeholders of the UPDATE built in
 * createQuery from one AppealEntity, turning the status enum into text and nullable fields into
 * SQL NULL. Placeholders 1 to 15 follow the SET column order, and 16 to 18 repeat the row's key to
 * find the row.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppealUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final DialogDaoImpl statusConverter;

    public AppealUpdateAdapter(DialogDaoImpl dialogDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.statusConverter = dialogDaoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AppealEntity appealEntity = (AppealEntity) obj;
        supportSQLiteStatement.bindString(1, appealEntity.userKey);
        supportSQLiteStatement.bindString(2, appealEntity.id);
        supportSQLiteStatement.bindString(3, appealEntity.slaveId);
        supportSQLiteStatement.bindString(4, appealEntity.number);
        supportSQLiteStatement.bindString(5, appealEntity.theme);
        supportSQLiteStatement.bindLong(6, appealEntity.createDate);
        supportSQLiteStatement.bindLong(7, appealEntity.estimationDate);
        // getClass only throws NullPointerException if statusConverter is null; the status
        // conversion itself is done inline below.
        this.statusConverter.getClass();
        AppealStatus appealStatus = appealEntity.status;
        // The stored text follows AppealStatus declaration order: ordinal 0 is NEED_CHECK, 1 is
        // IN_PROGRESS, 2 is RESOLVED, and any other constant throws, so reordering the enum
        // changes what gets written.
        int ordinal = appealStatus.ordinal();
        String status;
        if (ordinal == 0) {
            status = "NEED_CHECK";
        } else if (ordinal == 1) {
            status = "IN_PROGRESS";
        } else if (ordinal == 2) {
            status = "RESOLVED";
        } else {
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + appealStatus);
        }
        supportSQLiteStatement.bindString(8, status);
        supportSQLiteStatement.bindString(9, appealEntity.serviceName);
        // closeDate, terminationReasonCode and description are optional and go out as NULL when
        // absent.
        Long l = appealEntity.closeDate;
        if (l == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, l.longValue());
        }
        String str = appealEntity.terminationReasonCode;
        if (str == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, str);
        }
        supportSQLiteStatement.bindLong(12, appealEntity.orderIndex);
        String str2 = appealEntity.description;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, str2);
        }
        // A nullable Boolean becomes 1, 0 or NULL; for example singleIncident false binds 0 at
        // position 14.
        Boolean bool = appealEntity.singleIncident;
        Integer singleIncident = null;
        if (bool != null) {
            singleIncident = bool.booleanValue() ? 1 : 0;
        }
        if (singleIncident == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindLong(14, singleIncident.intValue());
        }
        Boolean bool2 = appealEntity.massIncident;
        Integer massIncident = null;
        if (bool2 != null) {
            massIncident = bool2.booleanValue() ? 1 : 0;
        }
        if (massIncident == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindLong(15, massIncident.intValue());
        }
        // The key is bound again for the WHERE clause, so the row is found by the same user_key,
        // id and slave_id that were just written.
        supportSQLiteStatement.bindString(16, appealEntity.userKey);
        supportSQLiteStatement.bindString(17, appealEntity.id);
        supportSQLiteStatement.bindString(18, appealEntity.slaveId);
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT makes SQLite abort this statement on a constraint conflict instead of
        // ignoring it or replacing the row.
        return "UPDATE OR ABORT `appeal` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`number` = ?,`theme` = ?,`create_date` = ?,`estimation_date` = ?,`status` = ?,`service_name` = ?,`close_date` = ?,`termination_reason_code` = ?,`order_index` = ?,`description` = ?,`single_incident` = ?,`mass_incident` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
    }
}
