package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class CommonMessageDao2 implements DialogListener {
    public final RoomDatabase database;

    public CommonMessageDao2(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Converts a stored message_type name back to MessageType2 by exact, case-sensitive match. Any
     * other string throws IllegalArgumentException. Null throws NullPointerException at the
     * switch.
     */
    public static MessageType2 parseMessageType(final String value) {
        switch (value) {
            case "BOT_TEXT":
                return MessageType2.BOT_TEXT;
            case "CLIENT_IMAGE":
                return MessageType2.CLIENT_IMAGE;
            case "CLIENT_TEXT":
                return MessageType2.CLIENT_TEXT;
            case "OPERATOR_FILE":
                return MessageType2.OPERATOR_FILE;
            case "OPERATOR_IMAGE":
                return MessageType2.OPERATOR_IMAGE;
            case "CLIENT_FILE":
                return MessageType2.CLIENT_FILE;
            case "SURVEY":
                return MessageType2.SURVEY;
            case "OPERATOR_TEXT":
                return MessageType2.OPERATOR_TEXT;
            default:
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }
}
