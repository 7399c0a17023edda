package ru.telvolin.support_chat;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Supplies the coroutine IO dispatcher for blocking disk or network work.
 */
public final class IoDispatcherProvider implements DispatcherProvider {

    @Override
    public CoroutineDispatcher provide() {
        return Dispatchers.getIO();
    }
}
