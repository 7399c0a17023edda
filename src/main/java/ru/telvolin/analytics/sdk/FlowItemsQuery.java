/*
 * Runs a Room query on the config DAO's database and maps each row into a FetchedConfigEntity
 * built from its flowId, key and value columns. The entities come back in cursor order, and an
 * empty result gives an empty list.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FlowItemsQuery implements Callable<ArrayList<FetchedConfigEntity>> {
    public final ConfigDatabaseDao dao;

    public final RoomSQLiteQuery query;

    public FlowItemsQuery(ConfigDatabaseDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final ArrayList<FetchedConfigEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Columns are looked up by name, so a result set that lacks any of the three throws
            // before any row is read.
            int flowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flowId");
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            // Presizing the list to the row count avoids regrowth while rows are added.
            ArrayList<FetchedConfigEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String value = null;
                // Each of the three columns may be NULL, and a NULL cell becomes a null field in
                // the entity.
                String flowId = cursor.isNull(flowIdIndex) ? null : cursor.getString(flowIdIndex);
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                if (!cursor.isNull(valueIndex)) {
                    value = cursor.getString(valueIndex);
                }
                arrayList.add(new FetchedConfigEntity(flowId, key, value));
            }
            return arrayList;
        } finally {
            // Runs whether mapping succeeds or throws: the cursor is closed and the query is
            // released back to Room's pool, so it must not be reused afterwards.
            cursor.close();
            query.release();
        }
    }
}
