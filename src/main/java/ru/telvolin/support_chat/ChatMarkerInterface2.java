package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The client image messages' store (client_image_message rows with their common_message rows).
 * Methods taking a trailing Continuation are Kotlin suspend functions seen from Java.
 */
public interface ChatMarkerInterface2 {
    Object deleteByKeys(String userKey, String dialogId, Continuation<Unit> continuation);

    Object saveMessage(ClientImageMessageEntity messageEntity, CommonMessageEntity commonEntity,
            Continuation<Unit> continuation);

    Object replaceMessage(ClientImageMessageEntity messageEntity, CommonMessageEntity commonEntity,
            Continuation<Unit> continuation);

    /** The row with this key, or null. */
    Object getFile(String userKey, String id, String slaveId,
            Continuation<? super ClientImageMessageEntity> continuation);

    Object updateProgress(int progress, String userKey, String id, String slaveId,
            Continuation<Unit> continuation);
}
