/*
 * Runs a prepared Room query against the DAO's database and turns every cursor row into an
 * AppealEntity, returning them as a list. Column indexes are looked up by name once before the
 * loop, so the order of columns in the query does not matter. A required column that is missing
 * from the result makes getColumnIndexOrThrow throw. The status text is turned back into the enum
 * by DialogDaoImpl.parseState. Nullable columns come back as null when they hold SQL NULL.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppealListQuery implements Callable<List<AppealEntity>> {
    public final RoomSQLiteQuery query;

    public final DialogDaoImpl dao;

    public AppealListQuery(DialogDaoImpl dialogDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dialogDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final List<AppealEntity> call() throws Exception {
        // The two boolean flags are false: the cursor is not copied, and no cancellation signal is
        // passed.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "user_key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "slave_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "theme");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "create_date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "estimation_date");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "service_name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "close_date");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "termination_reason_code");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "order_index");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "single_incident");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "mass_incident");
            // The list is pre-sized to the row count. An empty result gives an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String userKey = query.getString(columnIndexOrThrow);
                String id = query.getString(columnIndexOrThrow2);
                String slaveId = query.getString(columnIndexOrThrow3);
                String number = query.getString(columnIndexOrThrow4);
                String theme = query.getString(columnIndexOrThrow5);
                long createDate = query.getLong(columnIndexOrThrow6);
                long estimationDate = query.getLong(columnIndexOrThrow7);
                String statusName = query.getString(columnIndexOrThrow8);
                // Integer flag columns are read as "not zero", so a stored 1 becomes true. A SQL
                // NULL in single_incident or mass_incident stays null rather than becoming false.
                AppealEntity appealEntity = new AppealEntity(userKey, id, slaveId, number, theme, createDate, estimationDate, DialogDaoImpl.parseState(statusName), query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10)), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow14) != 0), !query.isNull(columnIndexOrThrow15) ? Boolean.valueOf(query.getInt(columnIndexOrThrow15) != 0) : null);
                arrayList.add(appealEntity);
            }
            query.close();
            return arrayList;
        } catch (Throwable th) {
            query.close();
            throw th;
        }
    }
}
