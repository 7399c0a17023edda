package ru.telvolin.support_chat;

import kotlin.coroutines.Continuation;

public interface ChatProcessor {
    /**
     * Continuation-passing call: it may return COROUTINE_SUSPENDED and deliver its result later
     * through continuation.
     */
    Object process(Object obj, Continuation continuation);
}
