package ru.dortavo.mtsquestionnaire.api

import ru.dortavo.mtsquestionnaire.api.event.PollEvent
import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent

/** Satisfaction-poll SDK: registers app events and tells observers when a poll is due. */
interface TnpsSdk {
    fun initialize(appData: AppData, tnpsConfig: TnpsConfig)
    fun setCurrentMsisdnMain(msisdn: String)
    fun registerEvent(event: TnpsEvent, immediately: Boolean)
    fun watchPollEvents(observer: PollEventObserver)
    fun unregisterPollEventsObserver(observer: PollEventObserver)
}

/** The poll server: answers whether a poll is due for an event of an app. */
fun interface PollServer {
    fun requestPoll(appData: AppData, event: TnpsEvent): PollEvent
}
