/*
 * Flow that collects upstream through a ConstantTrueCollector wrapped around the caller's
 * collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlowWrapper implements Flow {
    public final Flow upstream;

    public MappedFlowWrapper(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new ConstantTrueCollector(collector), continuation);
        // Passing the suspension marker up unchanged lets the coroutine resume later; any other
        // result means collection is done and is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
