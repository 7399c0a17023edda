/*
 * Flow that, when collected, sends its source's emissions through a FileListCollector. That
 * collector is built from the downstream collector and the AppealsFlowUseCase given here.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
   public final Flow source;
   public final AppealsFlowUseCase mapper;

   public FilteredFlow(Flow source, AppealsFlowUseCase mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.source.collect(new FileListCollector(collector, this.mapper), continuation);
      // The suspension marker is returned as is, so the caller suspends while the source is
      // suspended. Otherwise collection ends with Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
