/*
 * Enumerates chat capabilities as constants ending with UNKNOWN_FEATURE, and builds a Kotlin
 * EnumEntries list once from values() when the class loads.
 */
package ru.telvolin.support_chat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatFeature {
    SEND_FILE,
    SEND_LOGS,
    SEND_MESSAGE,
    SHOULD_CLEAR_HISTORY_DB,
    SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR,
    CAN_SEND_STATUS_ONLINE,
    CAN_SEND_STATUS_TYPING,
    UNKNOWN_FEATURE
    ;

    private static final EnumEntries<ChatFeature> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
