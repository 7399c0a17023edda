/*
 * A flow that applies the stored converter to each upstream value, by wrapping the caller's
 * collector in a MappingFlowCollector3 on every collect call.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConvertedFlow implements Flow {
    public final Flow upstream;
    public final FlowConverter converter;

    public ConvertedFlow(Flow upstream, FlowConverter converter) {
        this.upstream = upstream;
        this.converter = converter;
    }

    @Override  // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new MappingFlowCollector3(collector, this.converter), continuation);
        // The suspension marker must pass through unchanged so the caller suspends too; any other
        // finished result is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
