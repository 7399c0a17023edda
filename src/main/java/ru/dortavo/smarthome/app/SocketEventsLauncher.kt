/*
 * Starts socket event handling by calling the injected handler, suspending for as long as that
 * call runs.
 */
package ru.dortavo.smarthome.app

import ru.dortavo.smarthome.core.socket.HandleSocketEvents

class SocketEventsLauncher(
    private val handleSocketEvents: HandleSocketEvents,
) {

    suspend operator fun invoke() {
        handleSocketEvents()
    }
}
