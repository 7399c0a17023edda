/*
 * Dispatcher provider whose getIO and scopeDispatcher both return Dispatchers.IO through
 * provide(), so scope work and IO work share one pool.
 */
package ru.telvolin.support_chat;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherProvider implements DispatchersProvider {

    public CoroutineDispatcher provide() {
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher getIO() {
        return provide();
    }

    @Override
    public CoroutineDispatcher scopeDispatcher() {
        return provide();
    }
}
