/*
 * An EventHandler that does nothing. It logs one verbose line when built, and handle drops each
 * payload and returns Unit at once, without suspending.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;

import ru.telvolin.analytics.sdk.logger.Logger;

public final class EmptyEmitterController implements EventHandler {
    public EmptyEmitterController() {
        Logger.v("MTSA_EMITTER", "Init empty controller");
    }

    @Override // ru.telvolin.analytics.sdk.EventHandler
    public Object handle(EventPayload eventPayload, kotlin.coroutines.Continuation<? super kotlin.Unit> emitterContext) {
        return Unit.INSTANCE;
    }
}
