/*
 * Funnels actions through a channel to a single collector coroutine, which adds each new message
 * to RemoteMessageRepository one at a time.
 */
package ru.dortavo.smarthome.features.push.outer

import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@PerFeature
class MessagingFeature @Inject constructor(
    private val remoteMessageRepository: RemoteMessageRepository,
) : CoroutineScope {

    sealed interface Action {

        data class HandleNewMessage(val message: RemoteMessage) : Action
    }

    /**
     * A bare Job with no dispatcher, so coroutines launched here run on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = Job()

    /**
     * This is a rendezvous channel: each send suspends until the collector receives the action.
     */
    private val _actions = Channel<Action>()

    init {
        launch {
            _actions
                .receiveAsFlow()
                .collect { action ->
                    when (action) {
                        is Action.HandleNewMessage -> {
                            remoteMessageRepository.add(action.message)
                        }
                    }
                }
        }
    }

    /**
     * Sending happens in a new coroutine, so callers never suspend, but the order among several
     * quick calls is not guaranteed.
     */
    fun handleAction(action: Action) {
        launch {
            _actions.send(action)
        }
    }
}
