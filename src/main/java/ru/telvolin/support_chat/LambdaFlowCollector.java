/*
 * Flow collector that hands each emitted value to a plain function. It never suspends and returns
 * Unit as soon as the action finishes, so a slow action blocks the emitting coroutine.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class LambdaFlowCollector implements FlowCollector {
    public final Function1 action;

    public LambdaFlowCollector(Function1 action) {
        this.action = action;
    }

    @Override  // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        this.action.invoke(value);
        return Unit.INSTANCE;
    }
}
