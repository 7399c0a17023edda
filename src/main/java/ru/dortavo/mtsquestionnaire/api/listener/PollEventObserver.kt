/*
 * Each PollEvent dispatched by the SDK reaches onEvent.
 */
package ru.dortavo.mtsquestionnaire.api.listener

import ru.dortavo.mtsquestionnaire.api.event.PollEvent

interface PollEventObserver {
    fun onEvent(event: PollEvent)
}
