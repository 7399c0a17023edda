package ru.telvolin.support_chat;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style methods: each takes a key plus a Continuation and returns an untyped result.
 */
public interface ChatRemoteSource {
    Object fetchSurveyStatus(String key, Continuation continuation);

    Object submitSurveyAnswer(String key, Continuation continuation);
}
