/*
 * Wraps a source Flow so that each collect call routes its items through a new MessageDtoCollector
 * holding the downstream collector and the text message repository; nothing runs until collected.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConvertedFlow2 implements Flow {
    public final Flow source;
    public final OperatorTextMessageRepository mapper;

    public ConvertedFlow2(Flow flow, OperatorTextMessageRepository operatorTextMessageRepository) {
        this.source = flow;
        this.mapper = operatorTextMessageRepository;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.source.collect(new MessageDtoCollector(flowCollector, this.mapper), continuation);
        // Returning the suspension marker as is lets the caller suspend; a collection that
        // finishes without suspending is reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
