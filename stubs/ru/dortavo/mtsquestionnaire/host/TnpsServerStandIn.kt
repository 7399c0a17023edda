// Stands in for the satisfaction-poll server (a host): it offers the poll its setting names, by default none.
package ru.dortavo.mtsquestionnaire.host

import ru.dortavo.mtsquestionnaire.api.PollServer
import ru.dortavo.mtsquestionnaire.api.event.PollEvent
import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.Environment
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent

class TnpsServerStandIn(private val environment: Environment) : PollServer {
    override fun requestPoll(appData: AppData, event: TnpsEvent): PollEvent = answer

    companion object {
        /** What the server answers every event with; a setting, so that runs can be offered a poll. */
        @Volatile
        var answer: PollEvent = PollEvent.Empty
    }
}
