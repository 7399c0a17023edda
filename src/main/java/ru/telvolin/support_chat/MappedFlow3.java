/*
 * Flow that wraps upstream and collects it through a MappingFlowCollector5 built from the caller's
 * collector and the mapper.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow3 implements Flow {
    public final Flow upstream;
    public final ChatUserConfig mapper;

    public MappedFlow3(Flow upstream, ChatUserConfig mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new MappingFlowCollector5(collector, this.mapper), continuation);
        // If collection suspended, the COROUTINE_SUSPENDED marker is passed up so the caller
        // suspends too; any other result means collection finished, and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
