/*
 * Runs a prepared Room query and maps each row to a SystemMessageEntity, turning the stored
 * command_type text back into a CommandType. Column positions are looked up by name once before
 * the loop, so the query must return all seven named columns or the lookup throws. The cursor is
 * closed in finally whether mapping succeeds or throws. The RoomSQLiteQuery is released only when
 * this callable is finalized, so call can run more than once on the same instance.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.telvolin.support_chat.data.network.dto.CommandType;

public final class CommandListQuery implements Callable<List<? extends SystemMessageEntity>> {
    public final CommonMessageDaoHolder database;
    public final RoomSQLiteQuery query;

    public CommandListQuery(CommonMessageDaoHolder commonMessageDaoHolder, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = commonMessageDaoHolder;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<SystemMessageEntity> call() {
        // false asks DBUtil not to copy the cursor into memory, and no cancellation signal is
        // passed.
        Cursor query = DBUtil.query(database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "user_key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "slave_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dialog_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "send_at");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "command_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_new");
            // The list is presized to the row count; an empty result returns an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                // dialog_id is the only column checked for NULL before reading.
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                long j = query.getLong(columnIndexOrThrow5);
                CommonMessageDaoHolder commonMessageDaoHolder = database;
                String string5 = query.getString(columnIndexOrThrow6);
                commonMessageDaoHolder.getClass();
                CommandType commandType;
                // The text must equal a CommandType name exactly, so DEBUG_MODE_ON maps to
                // CommandType.DEBUG_MODE_ON; a NULL value makes the switch throw
                // NullPointerException.
                switch (string5) {
                    case "DEBUG_MODE_OFF":
                        commandType = CommandType.DEBUG_MODE_OFF;
                        break;
                    case "DEBUG_MODE_ON":
                        commandType = CommandType.DEBUG_MODE_ON;
                        break;
                    case "OPERATOR_CONNECTED_TO_THE_CHAT":
                        commandType = CommandType.OPERATOR_CONNECTED_TO_THE_CHAT;
                        break;
                    case "SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR":
                        commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR;
                        break;
                    default:
                        // Any unknown text ends the whole read with IllegalArgumentException; rows
                        // already mapped are dropped and the cursor is still closed.
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string5));
                }
                boolean z = true;
                // Any nonzero is_new counts as true, so both 1 and 2 become true and only 0
                // becomes false.
                if (query.getInt(columnIndexOrThrow7) == 0) {
                    z = false;
                }
                arrayList.add(new SystemMessageEntity(string, string2, string3, string4, j, commandType, z));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
