package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The dialogs' store (dialog rows). Methods taking a trailing Continuation are Kotlin suspend
 * functions seen from Java.
 */
public interface ChatDaoProvider2 {
    /** The user's latest dialog that is not closed, or null. */
    Object getOpenDialog(String userKey, String slaveId, Continuation<? super DialogEntity> continuation);

    Object insertDialog(DialogEntity dialog, Continuation<? super Unit> continuation);
}
