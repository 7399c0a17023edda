/*
 * Wraps a downstream collector. Each value emitted through the wrapper is first passed through the
 * transform function held by a MappedStateFlow, and the transformed value is emitted downstream.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlowCollector4 implements FlowCollector {
    public final MappedStateFlow transform;
    public final FlowCollector collector;

    public MappingFlowCollector4(FlowCollector flowCollector, MappedStateFlow mappedStateFlow) {
        this.collector = flowCollector;
        this.transform = mappedStateFlow;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The transform runs before the downstream emit, so if it throws, nothing is emitted.
        Object emit = this.collector.emit(this.transform.transform.invoke(obj), continuation);
        // The suspension marker passes through unchanged; otherwise Unit reports a finished emit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
