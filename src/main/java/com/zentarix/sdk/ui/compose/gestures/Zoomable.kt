/*
 * Turns multi-pointer pinch gestures into zoom changes on a ZoomableState, and reports each
 * gesture's lifecycle as ZoomInteraction values on an optional interaction source. The
 * pointer-input coroutine runs detectZoom once per gesture and pushes ZoomEvents into a channel. A
 * LaunchedEffect coroutine drains that channel: on ZoomStarted it opens a state.zoom block and
 * applies each ZoomChanged until ZoomStopped or ZoomCancelled arrives. The open Start interaction
 * lives in a remembered MutableState shared by both coroutines and the dispose handler, so
 * whichever runs later can close it with a Stop or Cancel.
 */
package com.zentarix.sdk.ui.compose.gestures

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.pointerInput

import com.zentarix.sdk.ui.compose.interaction.ZoomInteraction

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

public fun Modifier.zoomable(
    state: ZoomableState,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null
): Modifier = composed {
    // Holds the Start interaction of the zoom in progress, or null when none is open; it is
    // tracked even when interactionSource is null.
    val zoomInteraction = remember { mutableStateOf<ZoomInteraction.Start?>(null) }

    DisposableEffect(interactionSource) {
        onDispose {
            // tryEmit is used because onDispose cannot suspend; this closes an open Start when
            // interactionSource changes or the modifier leaves composition.
            disposeInteractionSource(zoomInteraction, interactionSource)
        }
    }

    // Unlimited capacity means trySend from the pointer coroutine never fails for lack of space,
    // so gesture handling never waits on the listener.
    val zoomChannel: Channel<ZoomEvent> = remember { Channel(capacity = Channel.UNLIMITED) }

    if (enabled) {
        // Keyed on state, so a new state restarts the listener.
        LaunchedEffect(state) {
            listenForZoomEvents(zoomChannel, state, zoomInteraction, interactionSource)
        }
        Modifier.pointerInput(state) {
            coroutineScope {
                awaitEachGesture {
                    // report how the gesture ended, also when detection fails or is cancelled
                    try {
                        // True when all pointers lifted normally, false when another gesture
                        // consumed the events.
                        val gestureEndedWithoutCancellation = detectZoom(zoomChannel)
                        if (gestureEndedWithoutCancellation) {
                            zoomChannel.trySend(ZoomEvent.ZoomStopped)
                        } else {
                            zoomChannel.trySend(ZoomEvent.ZoomCancelled)
                        }
                    } catch (e: CancellationException) {
                        // Both branches report a cancel; the exception is swallowed only while the
                        // scope is still active, so the next gesture can be awaited, and rethrown
                        // otherwise to end the coroutine.
                        if (isActive) {
                            zoomChannel.trySend(ZoomEvent.ZoomCancelled)
                        } else {
                            zoomChannel.trySend(ZoomEvent.ZoomCancelled)
                            throw e
                        }
                    } catch (e: Throwable) {
                        zoomChannel.trySend(ZoomEvent.ZoomCancelled)
                        throw e
                    }
                }
            }
        }
    } else {
        Modifier
    }
}

/**
 * Collects [ZoomEvent]s, applies zoom changes to the state and emits interactions
 */
private suspend fun CoroutineScope.listenForZoomEvents(
    channel: Channel<ZoomEvent>,
    state: ZoomableState,
    zoomInteraction: MutableState<ZoomInteraction.Start?>,
    interactionSource: MutableInteractionSource?
) {
    while (isActive) {
        var event: ZoomEvent = channel.receive()
        // Only ZoomStarted opens a session; for example a single tap makes detectZoom send
        // ZoomStopped without ZoomStarted, and that event is dropped here.
        when (event) {
            is ZoomEvent.ZoomStarted -> {
                processZoomStart(zoomInteraction, interactionSource)
            }

            else -> {
                // ignore events outside of a zoom gesture
                continue
            }
        }
        try {
            state.zoom(MutatePriority.UserInput) {
                // The block stays open across events; any event that is neither a change nor
                // terminal, such as a second ZoomStarted, is ignored.
                while (event !is ZoomEvent.ZoomStopped && event !is ZoomEvent.ZoomCancelled) {
                    (event as? ZoomEvent.ZoomChanged)?.let {
                        zoomBy(it.zoomChange, it.centroid)
                    }
                    event = channel.receive()
                }
            }
            // emit the interaction matching how the gesture ended
            if (event is ZoomEvent.ZoomStopped) {
                processZoomStop(zoomInteraction, interactionSource)
            } else if (event is ZoomEvent.ZoomCancelled) {
                processZoomCancel(zoomInteraction, interactionSource)
            }
        } catch (e: CancellationException) {
            // If receiving or the zoom block is cancelled, the open Start is closed with Cancel
            // and the loop continues while the scope is active.
            processZoomCancel(zoomInteraction, interactionSource)
        }
    }
}

private suspend fun processZoomStart(
    zoomInteraction: MutableState<ZoomInteraction.Start?>,
    interactionSource: MutableInteractionSource?
) {
    // A new start while a Start is still open cancels the old one first.
    zoomInteraction.value?.also { oldValue ->
        interactionSource?.emit(ZoomInteraction.Cancel(oldValue))
    }
    val interaction = ZoomInteraction.Start()
    interactionSource?.emit(interaction)
    zoomInteraction.value = interaction
}

private suspend fun processZoomStop(
    zoomInteraction: MutableState<ZoomInteraction.Start?>,
    interactionSource: MutableInteractionSource?
) {
    // No-op when nothing is open, so a repeated stop emits nothing.
    zoomInteraction.value?.also { oldValue ->
        interactionSource?.emit(ZoomInteraction.Stop(oldValue))
        zoomInteraction.value = null
    }
}

private suspend fun processZoomCancel(
    zoomInteraction: MutableState<ZoomInteraction.Start?>,
    interactionSource: MutableInteractionSource?
) {
    zoomInteraction.value?.also { oldValue ->
        interactionSource?.emit(ZoomInteraction.Cancel(oldValue))
        zoomInteraction.value = null
    }
}

private fun disposeInteractionSource(
    zoomInteraction: MutableState<ZoomInteraction.Start?>,
    interactionSource: MutableInteractionSource?
) {
    zoomInteraction.value?.also { oldValue ->
        interactionSource?.tryEmit(ZoomInteraction.Cancel(oldValue))
        zoomInteraction.value = null
    }
}

private suspend fun AwaitPointerEventScope.detectZoom(channel: Channel<ZoomEvent>): Boolean {
    // requireUnconsumed = false lets the gesture begin even if another handler already consumed
    // the down event.
    awaitFirstDown(requireUnconsumed = false)
    var started = false
    var event = awaitPointerEvent()
    while (true) {
        if (event.changes.any { it.isConsumed }) {
            // some other gesture consumed the event, cancel
            return false
        }

        // Centroid size is the average pointer distance from the centroid, so it is 0 with one
        // pointer: a one-finger drag never starts a zoom.
        if (!started && event.calculateCentroidSize(useCurrent = false) > 0f) {
            channel.trySend(ZoomEvent.ZoomStarted)
            started = true
        }

        if (started) {
            // Ratio of current to previous centroid size; if the average spread grows from 100 to
            // 110 px the change is 1.1, while 1f means no change and is not sent.
            val zoomChange = event.calculateZoom()
            if (zoomChange != 1f) {
                val centroid = event.calculateCentroid(useCurrent = false)
                channel.trySend(ZoomEvent.ZoomChanged(zoomChange, centroid))
            }
            // Consuming moved pointers tells other gesture detectors this gesture has claimed
            // them.
            event.changes.forEach {
                if (it.positionChanged()) {
                    it.consume()
                }
            }
        } else {
            // wait for the Final pass to see whether another gesture consumed the event
            val finalEvent = awaitPointerEvent(PointerEventPass.Final)
            // Before zooming starts, this detector yields: if any handler consumed the event by
            // the Final pass, the gesture is abandoned.
            if (finalEvent.changes.any { it.isConsumed }) {
                // some other gesture consumed the event, cancel
                return false
            }
        }

        // All pointers released ends the gesture normally, which the caller reports as
        // ZoomStopped.
        if (event.changes.none { it.pressed }) {
            return true
        }

        event = awaitPointerEvent()
    }
}
