/*
 * Adapts an upstream flow into a Flow of SurveyUserInput. It collects the upstream with a
 * ChatEventCollector2 that wraps the downstream collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MappedFlow4 implements Flow<SurveyUserInput> {

    public final Flow upstream;

    public MappedFlow4(final MutableStateFlow chatFlow) {
        this.upstream = chatFlow;
    }

    @Override
    public final Object collect(final FlowCollector<? super SurveyUserInput> collector,
        final Continuation<? super Unit> continuation) {
        final Object val = this.upstream.collect(new ChatEventCollector2(collector), continuation);
        // If upstream collection suspends, the suspension marker is passed back unchanged so the
        // coroutine can resume later. Otherwise collection has ended and Unit is returned.
        if (val == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return val;
        }
        return Unit.INSTANCE;
    }
}
