/*
 * Writes AppealEntity rows into the appeal table through Room's insertion adapter. Room calls
 * createQuery for the SQL text and then bind once per entity to fill its fifteen placeholders. The
 * order of the bind calls must match the column list in createQuery. The status enum is stored as
 * a name string, nullable fields as SQL NULL, and nullable booleans as 1, 0 or NULL.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppealInsertAdapter extends EntityInsertionAdapter<AppealEntity> {
    public final DialogDaoImpl converters;

    public AppealInsertAdapter(DialogDaoImpl converters, RoomDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, AppealEntity appealEntity) {
        String statusName;
        int i2;
        int i3;
        AppealEntity value = appealEntity;
        supportSQLiteStatement.bindString(1, value.userKey);
        supportSQLiteStatement.bindString(2, value.id);
        supportSQLiteStatement.bindString(3, value.slaveId);
        supportSQLiteStatement.bindString(4, value.number);
        supportSQLiteStatement.bindString(5, value.theme);
        supportSQLiteStatement.bindLong(6, value.createDate);
        supportSQLiteStatement.bindLong(7, value.estimationDate);
        AppealStatus status = value.status;
        // The status is mapped by ordinal, not by name(). For example, ordinal 1 binds
        // "IN_PROGRESS". Any ordinal above 2 throws IllegalArgumentException, so adding an enum
        // constant needs a new branch here.
        int ordinal = status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    statusName = "RESOLVED";
                } else {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
                }
            } else {
                statusName = "IN_PROGRESS";
            }
        } else {
            statusName = "NEED_CHECK";
        }
        supportSQLiteStatement.bindString(8, statusName);
        supportSQLiteStatement.bindString(9, value.serviceName);
        // closeDate, terminationReasonCode and description are nullable. A null is bound
        // explicitly with bindNull rather than being skipped.
        Long l = value.closeDate;
        if (l == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, l.longValue());
        }
        if (value.terminationReasonCode == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, value.terminationReasonCode);
        }
        supportSQLiteStatement.bindLong(12, value.orderIndex);
        if (value.description == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, value.description);
        }
        // A non-null Boolean is stored as an integer: true becomes 1 and false becomes 0. A null
        // Boolean becomes SQL NULL, which keeps "unknown" distinct from false. The same rule is
        // applied to massIncident below.
        Boolean bool = value.singleIncident;
        Integer num = null;
        if (bool != null) {
            if (bool.booleanValue()) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            num = Integer.valueOf(i2);
        }
        if (num == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindLong(14, num.intValue());
        }
        Boolean bool2 = value.massIncident;
        Integer num2 = null;
        if (bool2 != null) {
            if (bool2.booleanValue()) {
                i3 = 1;
            } else {
                i3 = 0;
            }
            num2 = Integer.valueOf(i3);
        }
        if (num2 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindLong(15, num2.intValue());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `appeal` (`user_key`,`id`,`slave_id`,`number`,`theme`,`create_date`,`estimation_date`,`status`,`service_name`,`close_date`,`termination_reason_code`,`order_index`,`description`,`single_incident`,`mass_incident`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
