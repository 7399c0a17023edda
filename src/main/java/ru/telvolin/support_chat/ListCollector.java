/*
 * Forwards each list emitted by a flow into the AppealsViewModel's mutableEvents, passing the
 * caller's continuation so the emit can suspend.
 */
package ru.telvolin.support_chat;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ListCollector implements FlowCollector {
    public final AppealsViewModel outer;

    public ListCollector(AppealsViewModel viewModel) {
        this.outer = viewModel;
    }

    @Override  // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a List fails here with ClassCastException.
        Object result = this.outer.mutableEvents.emit(((List)value), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
