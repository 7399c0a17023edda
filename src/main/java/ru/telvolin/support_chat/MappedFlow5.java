/*
 * Flow that forwards every collection to upstream, wrapping the downstream collector in a
 * MessageMappingCollector built with mapper. Each collect call starts a fresh upstream collection.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow5 implements Flow<Object> {

    public final Flow<Object> upstream;
    public final ClientTextMessageRepository mapper;

    public MappedFlow5(Flow<Object> upstream, ClientTextMessageRepository mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Nullable
    @Override
    public final Object collect(@NonNull FlowCollector<? super Object> collector,
            @NonNull Continuation<? super Unit> continuation) {
        Object collect = ((Flow) this.upstream).collect(
                new MessageMappingCollector((FlowCollector) collector, this.mapper),
                continuation
        );
        // The suspension marker passes through unchanged; a completed upstream collection ends as
        // Unit.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

}
