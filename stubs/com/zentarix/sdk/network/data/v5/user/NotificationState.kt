// Stand-in for the Zentarix network SDK core (absent): a user's notification switch.
package com.zentarix.sdk.network.data.v5.user

sealed class NotificationState {
    data object TurnedOn : NotificationState()

    sealed class TurnedOff : NotificationState() {
        data object Permanently : TurnedOff()
        data class Temporarily(val untilMillis: Long) : TurnedOff()
    }
}
