package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class EventViewModel(private val supportAppMetrica: MetricaEventSender) : ViewModel() {

    /**
     * Default capacity is rendezvous; receiveAsFlow hands each event to only one collector.
     */
    internal val eventChannel = Channel<Any>()
    internal val events = eventChannel.receiveAsFlow()

    private val lazyMapper = lazy(PhoneItemsLambda(this))
    lateinit var items: List<Any>
}
