/*
 * Sends the user to the incoming-call screen for door-opener calls, which can come from two
 * sources. When invoked, it first checks the call controller's current state a single time. If a
 * registered call is incoming and not yet answered, it navigates using that call's push data. It
 * then subscribes to socket events in the given scope and navigates for each event that converts
 * to an IncomingCall. The runCatching wrapper only covers this synchronous setup, because launchIn
 * returns at once and later errors in the flow surface in the scope instead.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.devices.domain.model.DoorOpenerCallEvent
import ru.dortavo.smarthome.features.devices.domain.model.toDoorOpenerCallEvent
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCall
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import timber.log.Timber

class TrackIncomingCallsSocketEventUseCase @Inject constructor(
    private val socketEventRepository: SocketEventRepository,
    private val router: Router,
    private val callController: TelecomCallStateController
) {
    /**
     * The scope sets how long the socket subscription lives, and cancelling it stops collection.
     * Each call starts another collector, so two calls would navigate twice for the same event.
     */
    operator fun invoke(scope: CoroutineScope) {
        runCatching {
            // This check runs before subscribing, so a call that was registered before this use
            // case started still opens the screen.
            showImmediatelyIncoming()
            socketEventRepository.events
                .onEach {
                    // Events that do not map to IncomingCall fall into the empty else branch and
                    // are ignored.
                    val event = it.toDoorOpenerCallEvent()
                    when (event) {
                        is DoorOpenerCallEvent.IncomingCall -> {
                            // The socket path passes false and no push data; the
                            // registered-call path below passes true with push data.
                            router.navigateTo(
                                DoorOpenerScreens.IncomingCall(
                                    DoorOpenerScreens.IncomingCallArguments(
                                        event.deviceId,
                                        event.locationId,
                                        isMicrophoneEnabled = false,
                                        null,
                                        action = ""
                                    )
                                )
                            )
                        }
                        else -> {}
                    }
                }
                .launchIn(scope)
        }.onFailure { Timber.d(it.stackTraceToString()) }
    }

    /**
     * This reads only the current value of the call state once, so later state changes are not
     * observed here.
     */
    private fun showImmediatelyIncoming() {
        when (val current = callController.currentCallState.value) {
            is TelecomCall.Registered -> {
                // Outgoing calls and calls that are already active return without navigating.
                if (!current.isIncoming || current.isActive) return

                // pushData may be null. In that case the device and location ids become empty
                // strings and null is passed on as the push data.
                val pushData = current.pushData

                router.navigateTo(
                    DoorOpenerScreens.IncomingCall(
                        DoorOpenerScreens.IncomingCallArguments(
                            pushData?.deviceId.orEmpty(),
                            pushData?.locationId.orEmpty(),
                            isMicrophoneEnabled = true,
                            pushData,
                            action = ""
                        )
                    )
                )
            }
            else -> Unit
        }
    }
}
