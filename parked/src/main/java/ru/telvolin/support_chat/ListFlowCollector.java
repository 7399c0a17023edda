/*
 * Forwards each list collected from a flow into the owning ChatViewModel's historyEvents, and
 * suspends whenever that emit suspends.
 */
package ru.telvolin.support_chat;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ListFlowCollector implements FlowCollector {
    public final ChatViewModel owner;

    public ListFlowCollector(ChatViewModel chatViewModel) {
        this.owner = chatViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        Object emit = this.owner.historyEvents.emit(list, continuation);
        // The suspension marker is passed back unchanged so the caller's coroutine can resume
        // later; any other result is replaced by Unit, which reports a finished emit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
