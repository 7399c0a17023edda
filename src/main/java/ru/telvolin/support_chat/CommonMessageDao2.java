/*
 * Reads one common_message row through Room. getMessage binds the three key parts into a SELECT
 * and hands a SelectCommonMessageCallable to CoroutinesRoom, which runs it off the caller and
 * resumes the continuation with the entity. The static parser turns the stored message_type text
 * back into a MessageSource for that callable.
 */
package ru.telvolin.support_chat;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

public final class CommonMessageDao2 implements DialogListener {
    public final RoomDatabase database;

    public CommonMessageDao2(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Converts a stored message_type name back to MessageSource by exact, case-sensitive match. Any
     * other string throws IllegalArgumentException. Null throws NullPointerException at the
     * switch.
     */
    public static MessageSource parseMessageType(final String value) {
        switch (value) {
            case "BOT_TEXT":
                return MessageSource.BOT_TEXT;
            case "CLIENT_IMAGE":
                return MessageSource.CLIENT_IMAGE;
            case "CLIENT_TEXT":
                return MessageSource.CLIENT_TEXT;
            case "OPERATOR_FILE":
                return MessageSource.OPERATOR_FILE;
            case "OPERATOR_IMAGE":
                return MessageSource.OPERATOR_IMAGE;
            case "CLIENT_FILE":
                return MessageSource.CLIENT_FILE;
            case "SURVEY":
                return MessageSource.SURVEY;
            case "OPERATOR_TEXT":
                return MessageSource.OPERATOR_TEXT;
            default:
                break;
        }
        // The unknown text is appended to the message, so a bad stored value shows up in the
        // exception.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }

    @Override
    public final Object getMessage(final String userKey, final String id, final String slaveId,
            final Continuation<? super CommonMessageEntity> continuation) {
        // The query is acquired with exactly three arguments to match its three placeholders; the
        // callable releases it after reading.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM common_message WHERE user_key = ? AND id = ? AND slave_id = ?", 3);
        query.bindString(1, userKey);
        query.bindString(2, id);
        query.bindString(3, slaveId);
        // false means the read opens no transaction, and the cancellation signal lets Room stop
        // the query if the coroutine is cancelled; the Object result follows the Kotlin suspend
        // convention: the entity, null when no row matches, or a suspension marker.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
                new SelectCommonMessageCallable(this, query), continuation);
    }
}
