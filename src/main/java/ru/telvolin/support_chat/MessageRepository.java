/*
 * Data access for operator file messages and their common_message rows, with Room insert and
 * update adapters and two shared delete statements over one RoomDatabase. Its three suspend-style
 * methods each hand a SurveyDbHelper routine to RoomDatabaseKt.withTransaction, so that routine's
 * writes commit together or not at all. parseStatus converts stored status text into
 * MessageStatus.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;

public final class MessageRepository implements ChatMarker9 {
    public final RoomDatabase __db;
    public final CommonMessageUpdateAdapter __updateAdapterOfCommonMessageEntity;
    public final OperatorFileUpdateAdapter __updateAdapterOfOperatorFileMessageEntity;

    public final OperatorFileMessageInsertAdapter __insertAdapterOfOperatorFileMessageEntity;
    public final CommonMessageInsertionAdapter __insertionAdapterOfCommonMessageEntity;
    public final OperatorFileDeleteStatement operatorFileDeleteStatement;
    public final DeleteCommonMessagesStatement deleteCommonMessagesStatement;

    public MessageRepository(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfOperatorFileMessageEntity = new OperatorFileMessageInsertAdapter(this, __db);
        this.__insertionAdapterOfCommonMessageEntity = new CommonMessageInsertionAdapter(this, __db);
        this.__updateAdapterOfOperatorFileMessageEntity = new OperatorFileUpdateAdapter(this, __db);
        this.__updateAdapterOfCommonMessageEntity = new CommonMessageUpdateAdapter(this, __db);
        this.operatorFileDeleteStatement = new OperatorFileDeleteStatement(__db);
        this.deleteCommonMessagesStatement = new DeleteCommonMessagesStatement(__db);
    }

    /**
     * completion is the caller's continuation. The return value is either the result or the
     * coroutine suspension marker.
     */
    public final Object insertMessageTransaction(OperatorFileMessageEntity fileMessage, CommonMessageEntity commonMessage, Continuation completion) {
        return RoomDatabaseKt.withTransaction(this.__db, continuation -> SurveyDbHelper.insertItem(this, fileMessage, commonMessage, continuation), completion);
    }

    public final Object updateMessage(OperatorFileMessageEntity fileMessage, CommonMessageEntity commonMessage, Continuation completion) {
        // Delegates to SurveyDbHelper.deleteItem with both entities, inside one transaction.
        return RoomDatabaseKt.withTransaction(this.__db, continuation -> SurveyDbHelper.deleteItem(this, fileMessage, commonMessage, continuation), completion);
    }

    /**
     * Runs SurveyDbHelper.updateRecord for the given user key and message id inside a transaction.
     */
    public final Object updateStatus(String userKey, String messageId, Continuation completion) {
        return RoomDatabaseKt.withTransaction(this.__db, continuation -> SurveyDbHelper.updateRecord(this, userKey, messageId, continuation), completion);
    }

    /**
     * Accepts exactly the four stored names. Any other text, such as a lower-case name, throws
     * IllegalArgumentException, and null throws NullPointerException from the switch.
     */
    public static MessageStatus parseStatus(String value) {
        switch (value) {
            case "NOT_DELIVERED":
                return MessageStatus.NOT_DELIVERED;
            case "PENDING":
                return MessageStatus.PENDING;
            case "DELIVERED":
                return MessageStatus.DELIVERED;
            case "RETRYING":
                return MessageStatus.RETRYING;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
