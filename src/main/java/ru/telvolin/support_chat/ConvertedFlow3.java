/*
 * Flow that, when collected, collects its source flow through a CountingCollector wrapped around
 * the downstream collector.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConvertedFlow3 implements Flow {
   public final Flow source;

   public ConvertedFlow3(Flow source) {
      this.source = source;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.source.collect(new CountingCollector(collector), continuation);
      // Passes the suspension marker through while the source is suspended, and otherwise reports
      // completion as Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
