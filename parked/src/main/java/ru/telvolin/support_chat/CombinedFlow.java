/*
 * Flow that, when collected, hands its array of source flows to the coroutines library's internal
 * combine routine. It also passes an array factory built from the same flows and a
 * MergeSortedListsCollector as the transform that turns the latest values into each emitted item.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow<Object> {

    public final Flow<Object>[] flows;

    public CombinedFlow(Flow<Object>[] aFlows) {
        flows = aFlows;
    }

    @Nullable
    @Override
    public final Object collect(@NonNull FlowCollector<? super Object> collector,
            @NonNull Continuation<? super Unit> continuation) {
        Object result = CombineKt.combineInternal(
                collector,
                flows,
                new FlowArrayFactory2(flows),
                new MergeSortedListsCollector(null),
                continuation
        );
        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged, so the caller
        // suspends too; any finished result is reported as Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
