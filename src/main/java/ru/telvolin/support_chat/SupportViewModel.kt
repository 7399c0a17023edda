package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

/**
 * ViewModel of the support home screen: builds its cells from the support config, keeps the
 * unread messages counter and sends the screen's navigation actions through [actionChannel].
 */
class SupportViewModel(
    internal val supportPhoneNumbers: List<PhoneNumberItem>,
    internal val loadSupportConfigUseCase: SupportConfigProvider,
    internal val checkUnreadMessagesCounterUseCase: CheckUnreadMessagesCounterUseCase,
    internal val supportAppMetrica: MetricaEventSender
) : ViewModel() {

    /** Navigation actions for the fragment (routes, dial, phone list). */
    internal val actionChannel = Channel<Any>(Channel.UNLIMITED)

    /** Null until the cells are built from the config. */
    internal val mutableState = MutableStateFlow<ChatState?>(null)

    internal val screenState: MutableStateFlow<ChatState?> get() = mutableState

    internal val unreadCounter = MutableStateFlow(0)

    /** Reports the launch of the given part of the support screen. */
    suspend fun trackLaunchEvent(source: ServiceType) = coroutineScope { trackLaunchEvent(source, this@SupportViewModel) }
}

internal suspend fun CoroutineScope.trackLaunchEvent(source: ServiceType, viewModel: SupportViewModel) =
    TrackLaunchEventLambda(source, viewModel)(this)

/** Sends [value] to this channel from a new coroutine of [scope]. */
internal fun <T> Channel<T>.sendToChannel(scope: CoroutineScope, value: T) {
    scope.launch(block = sendToChannel(this, value))
}

@JvmName("sendToChannelOf")
internal fun <T> sendToChannel(channel: Channel<T>, scope: CoroutineScope, value: T) = channel.sendToChannel(scope, value)
