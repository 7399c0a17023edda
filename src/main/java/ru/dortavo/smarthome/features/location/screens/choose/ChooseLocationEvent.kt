/*
 * Screen events; the only one, Finish, carries no data.
 */
package ru.dortavo.smarthome.features.location.screens.choose

internal sealed class ChooseLocationEvent {
    object Finish : ChooseLocationEvent()
}
