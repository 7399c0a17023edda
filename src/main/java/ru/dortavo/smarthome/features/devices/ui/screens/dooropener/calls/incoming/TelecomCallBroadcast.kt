/*
 * Receives broadcasts carrying a TelecomCallAction in the "telecom_action" extra and hands it to
 * the current call, only when the state controller reports a registered call. Intents without the
 * extra, an absent state, or any other call state are ignored.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import javax.inject.Inject
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCall
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallAction
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification.TelecomCallNotificationManager

class TelecomCallBroadcast : BroadcastReceiver() {

    @Inject
    lateinit var callController: TelecomCallStateController

    @Inject
    lateinit var notificationManager: TelecomCallNotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        // Must run first: both lateinit fields stay unset until this call, and reading
        // callController earlier would throw.
        DevicesComponentHolder.broadcastComponent.inject(this)

        when (val action = getTelecomCallAction(intent)) {
            null -> return
            else -> {
                (callController.currentCallState.value ?: return).run {
                    // A null state already returned above; here processAction runs on the
                    // Registered state itself as run's receiver, and other states drop the action.
                    if (this is TelecomCall.Registered) {
                        processAction(action)
                    }
                }
            }
        }
    }

    /**
     * Returns null when the extra is missing, which onReceive treats as nothing to do.
     */
    private fun getTelecomCallAction(intent: Intent): TelecomCallAction? {
        // From API 33 the typed overload is used; older versions use the deprecated untyped one,
        // whose type comes from the return type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "telecom_action",
                TelecomCallAction::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("telecom_action")
        }
    }
}
