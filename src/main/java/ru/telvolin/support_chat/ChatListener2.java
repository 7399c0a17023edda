package ru.telvolin.support_chat;

import kotlin.coroutines.Continuation;

/**
 * The client file messages' store (client_file_message rows with their common_message rows).
 * Methods taking a trailing Continuation are Kotlin suspend functions seen from Java.
 */
public interface ChatListener2 {
    Object replaceMessage(ClientFileMessageEntity fileMessage, CommonMessageEntity commonMessage,
            Continuation continuation);

    /** The row with this key, or null. */
    Object findFileMessage(String userKey, String id, String slaveId,
            Continuation<? super ClientFileMessageEntity> continuation);

    Object updateProgress(int progress, String userKey, String id, String slaveId,
            Continuation<? super kotlin.Unit> continuation);

    /** Marks the message as not delivered. */
    Object markMessageAsFailed(String userKey, String id, String slaveId,
            Continuation<? super kotlin.Unit> continuation);
}
