/*
 * Wraps an upstream flow so collection goes through a MessagesMappingCollector built from the
 * transformer and the caller's collector. A fresh wrapper is made on each collect, so collections
 * share no collector state.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow implements Flow {
    public final Flow upstream;
    public final FlowTransformer transformer;

    public TransformedFlow(Flow upstream, FlowTransformer transformer) {
        this.upstream = upstream;
        this.transformer = transformer;
    }

    @Override  // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new MessagesMappingCollector(collector, this.transformer), continuation);
        // Returns the suspension marker unchanged, or Unit once upstream collection has ended.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
