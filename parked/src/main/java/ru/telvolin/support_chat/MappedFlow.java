/*
 * Wraps an upstream flow so every collection sees its values through the mapper, by handing the
 * upstream a MappingFlowCollector2 built around the caller's collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final Flow upstream;
    public final FlowMapper mapper;

    public MappedFlow(Flow upstream, FlowMapper mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override  // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new MappingFlowCollector2(collector, this.mapper), continuation);
        // If the upstream call suspended, its marker is returned as is; otherwise collection is
        // complete and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
