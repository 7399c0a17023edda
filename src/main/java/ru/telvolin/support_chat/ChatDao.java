/*
 * Data access for bot text messages and their common_message rows, with Room insert and update
 * adapters and three shared SQL statements over one RoomDatabase. The three suspend-style methods
 * each run a RoomSuspendHelpers routine inside RoomDatabaseKt.withTransaction, so the routine's
 * writes commit together or not at all. parseStatus turns stored status text back into
 * MessageStatus.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;

public final class ChatDao implements ChatMarker8 {
    public final DeleteBotTextStatement botTextDeleteStatement;
    public final DeleteCommonByBotTextStatement commonDeleteStatement;
    public final RoomDatabase database;
    public final BotTextMessageUpdateAdapter botTextUpdateAdapter;
    public final BotTextMessageInsertAdapter botTextInsertAdapter;
    public final CommonMessageUpdateAdapter2 commonMessageUpdateAdapter;
    public final CommonMessageInsertionAdapter commonMessageInsertAdapter;
    public final MarkBotTextNotNewStatement botTextStateUpdateStatement;

    public ChatDao(RoomDatabase database) {
        this.database = database;
        this.botTextInsertAdapter = new BotTextMessageInsertAdapter(this, database);
        this.commonMessageInsertAdapter = new CommonMessageInsertionAdapter(this, database);
        this.botTextUpdateAdapter = new BotTextMessageUpdateAdapter(this, database);
        this.commonMessageUpdateAdapter = new CommonMessageUpdateAdapter2(this, database);
        this.botTextStateUpdateStatement = new MarkBotTextNotNewStatement(database);
        this.commonDeleteStatement = new DeleteCommonByBotTextStatement(database);
        this.botTextDeleteStatement = new DeleteBotTextStatement(database);
    }

    /**
     * completion is the caller's coroutine continuation. The return value is either the result or
     * the coroutine suspension marker.
     */
    public final Object insertKeyValue(String key, String value, Continuation completion) {
        return RoomDatabaseKt.withTransaction(this.database, continuation -> RoomSuspendHelpers.insertKeyValue(this, key, value, continuation), completion);
    }

    /**
     * Both entities are written in one transaction, so a failure on either one leaves neither
     * stored.
     */
    public final Object insertMessageTransaction(BotTextMessageEntity message, CommonMessageEntity commonMessage, Continuation completion) {
        return RoomDatabaseKt.withTransaction(this.database, continuation -> RoomSuspendHelpers.insertEntry(this, message, commonMessage, continuation), completion);
    }

    public final Object updateEntry(BotTextMessageEntity message, CommonMessageEntity commonMessage, Continuation completion) {
        return RoomDatabaseKt.withTransaction(this.database, continuation -> RoomSuspendHelpers.updateEntry(this, message, commonMessage, continuation), completion);
    }

    /**
     * Matches the stored names exactly and case-sensitively. Lower-case "delivered" throws
     * IllegalArgumentException, and a null value throws NullPointerException from the string
     * switch.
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
