/*
 * Turns a flow of ClientImageMessageEntity lists into a Flow of Object. Each collect call wraps
 * the downstream collector, together with the repository, in a new MappingCollector2 and collects
 * the upstream once through it. Nothing runs until collect is called.
 */
package ru.telvolin.support_chat;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Collects the upstream flow through a {@link MappingCollector2} that applies the mapper
 * before passing values to the downstream collector.
 */
public final class MappingFlow implements Flow<Object> {
  public final Flow<List<ClientImageMessageEntity>> upstream;

  public final ClientImageMessageRepository mapper;

  public MappingFlow(final Flow<List<ClientImageMessageEntity>> upstream, final ClientImageMessageRepository mapper) {
    this.upstream = upstream;
    this.mapper = mapper;
  }

  @Nullable
  @Override
  public Object collect(@NotNull final FlowCollector<? super Object> collector,
      @NotNull final Continuation<? super Unit> continuation) {
    final Object _tmp;
    _tmp = upstream.collect(new MappingCollector2(collector, mapper), continuation);
    // A suspended upstream returns the coroutine marker unchanged so the caller suspends too; any
    // other result means collection finished.
    if (_tmp == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _tmp;
    }
    return Unit.INSTANCE;
  }
}
