package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.telvolin.support_chat.publicapi.PhoneNumberItem
import ru_telvolin.chat_domain.R

class EventViewModel(internal val metrics: MetricaEventSender) : ViewModel() {

    /**
     * Default capacity is rendezvous; receiveAsFlow hands each event to only one collector.
     */
    internal val eventChannel = Channel<Any>()
    internal val events = eventChannel.receiveAsFlow()

    private val lazyMapper = lazy(PhoneItemsLambda(this))
    lateinit var items: List<PhoneNumberItem>

    /** The cells of the phone numbers set by [updateItems]; built once, on first read. */
    val phoneItems: List<PhoneCell2> get() = lazyMapper.value

    fun updateItems(phones: List<PhoneNumberItem>) {
        items = phones
    }

    suspend fun showCallScreen() = ShowCallScreenSender(this).send()

    fun onBackPressed() {
        launchInViewModel(CallBackPressedCoroutine(this))
    }
}

/** Builds a cell per phone number of [owner]; a tap reports it and dials the number. */
class PhoneItemsLambda(private val owner: EventViewModel) : () -> List<PhoneCell2> {
    override fun invoke(): List<PhoneCell2> = owner.items.map { item ->
        PhoneCell2(
            phone = item.phone,
            description = item.descriptor,
            icon = R.drawable.chat_sdk_ic_home_calls,
            onClick = PhoneNumberClickAction(owner, item)
        )
    }
}
