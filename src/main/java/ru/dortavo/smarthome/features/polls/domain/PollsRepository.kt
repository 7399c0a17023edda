/*
 * Contract for the polls data layer: initialization with an optional msisdn, event registration, a
 * saved poll counter, poll event observers and the current msisdn.
 */
package ru.dortavo.smarthome.features.polls.domain

import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver

interface PollsRepository {

    fun initialize(msisdn: String? = null)

    fun registerEvent()

    fun getPollCounter(): Int

    fun savePollCounter()

    fun watchPollEvents(observer: PollEventObserver)

    fun unregisterPollEventsObserver(observer: PollEventObserver)

    fun setCurrentMsisdnMain(msisdn: String)
}
