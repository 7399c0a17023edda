/*
 * Wraps an upstream Flow so that collecting it sends each emission through a
 * TransformingCollector, which is built from the downstream collector and the stored transformer.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final FlowTransformer transformer;

    public TransformingFlow(Flow upstream, FlowTransformer transformer) {
        this.upstream = upstream;
        this.transformer = transformer;
    }

    // Collects the upstream through a collector that applies the transformer.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = upstream.collect(new TransformingCollector(collector, transformer), continuation);
        // If the upstream collection suspends, the suspension marker is passed back to the
        // coroutine machinery. Any other result means collection finished, and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
