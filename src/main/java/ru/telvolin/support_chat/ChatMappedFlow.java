/*
 * Adapts an upstream Flow so that collecting it wraps the caller's collector in a
 * MappingFlowCollector built with the MessageDao, then lets the upstream drive the collection.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChatMappedFlow implements Flow {

    public final Flow upstream;
    public final MessageDao transform;

    public ChatMappedFlow(Flow flow, MessageDao messageDao) {
        this.upstream = flow;
        this.transform = messageDao;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(
                new MappingFlowCollector(flowCollector, this.transform), continuation
        );
        // Returns the COROUTINE_SUSPENDED marker unchanged so the caller suspends; any other
        // result means collection finished, reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
