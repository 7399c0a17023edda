/*
 * Wraps a source Flow so that each collect call feeds its items into a new CommandListMapper that
 * holds the downstream collector and the MessageDbWriter.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedMessageFlow implements Flow {
    public final Flow source;
    public final MessageDbWriter transformer;

    public TransformedMessageFlow(Flow flow, MessageDbWriter messageDbWriter) {
        this.source = flow;
        this.transformer = messageDbWriter;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new CommandListMapper(flowCollector, this.transformer), continuation);
        // The suspension marker is passed back unchanged; once the source finishes without
        // suspending, Unit is returned instead.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
