/*
 * A closed set of one-shot call-screen events: starting the active call, door opened, and finish.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call

sealed interface CallEvents {

    data object StartActiveCall : CallEvents
    data object DoorOpened : CallEvents
    data object Finish : CallEvents
}
