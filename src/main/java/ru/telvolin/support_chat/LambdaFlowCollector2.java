/*
 * Flow collector that passes every emitted value to a one-argument function and reports completion
 * with Unit, never suspending itself.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class LambdaFlowCollector2 implements FlowCollector {
    public final Function1 action;

    public LambdaFlowCollector2(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        this.action.invoke(value);
        return Unit.INSTANCE;
    }
}
