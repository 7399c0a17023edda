package ru.telvolin.support_chat;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatchers the chat's repositories and file code run on (registered for the SDK as
 * {@link IoDispatcherProvider}).
 */
public interface DispatchersProvider {
    /** Blocking work: database, files, network. */
    CoroutineDispatcher getIO();

    /** The dispatcher of the repository's own long-lived scope. */
    CoroutineDispatcher scopeDispatcher();
}
