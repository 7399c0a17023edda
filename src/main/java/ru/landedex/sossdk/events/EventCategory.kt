/*
 * Analytics event categories whose toString returns the raw value, which asEvent puts into Event.
 */
package ru.landedex.sossdk.events

internal enum class EventCategory(val value: String) {

    DobavlenieSos("dobavlenie_sos"),
    Sos("sos"),
    Gbr("gbr"),
    NastroikiSos("nastroiki_sos"),
    Dogovor("dogovor");

    override fun toString(): String {
        return value
    }
}
