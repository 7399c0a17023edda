/*
 * Flow collector that records a send-success analytics event through the view model's metrica
 * tracker for each value emitted to it.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import ru.telvolin.support_chat.analytics.ChatMetricaEvent;

public final class SendMessageSuccessCollector implements FlowCollector {
    public final ChatViewModel viewModel;

    public SendMessageSuccessCollector(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Emitted values must be strings; anything else fails this cast with ClassCastException.
        String message = (String) obj;
        Unit unit = this.viewModel.supportAppMetrica.trackEvent(ChatMetricaEvent.SendMessageSuccess.INSTANCE);
        // Passes the coroutine suspension marker through when trackEvent returns it, and otherwise
        // reports completion with Unit.
        return unit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? unit : Unit.INSTANCE;
    }
}
