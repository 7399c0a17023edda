// Stands in for the satisfaction-poll server (a host): it never has a poll to offer.
package ru.dortavo.mtsquestionnaire.host

import ru.dortavo.mtsquestionnaire.api.PollServer
import ru.dortavo.mtsquestionnaire.api.event.PollEvent
import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.Environment
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent

class TnpsServerStandIn(private val environment: Environment) : PollServer {
    override fun requestPoll(appData: AppData, event: TnpsEvent): PollEvent = PollEvent.Empty
}
