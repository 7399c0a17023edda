/*
 * Flow that, when collected, sends its source's emissions through a MappingFlowCollector6. That
 * collector is built from the downstream collector and the AppealRepository2 given here.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow2 implements Flow {
   public final Flow source;
   public final AppealRepository2 mapper;

   public MappingFlow2(Flow source, AppealRepository2 mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.source.collect(new MappingFlowCollector6(collector, this.mapper), continuation);
      // Returns the suspension marker while the source is suspended, and Unit once collection
      // finishes.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
