package ru.telvolin.support_chat;

import kotlin.coroutines.Continuation;

/**
 * The common messages' store (common_message rows). Methods taking a trailing Continuation are
 * Kotlin suspend functions seen from Java.
 */
public interface DialogListener {
    /** The row with this key, or null. */
    Object getMessage(String userKey, String id, String slaveId,
            Continuation<? super CommonMessageEntity> continuation);
}
