package ru.dortavo.mtsquestionnaire.api.event

import ru.dortavo.mtsquestionnaire.api.model.Poll

/** What the SDK learned about a registered event. */
sealed class PollEvent {
    /** A poll to show now. */
    data class Permanent(val poll: Poll) : PollEvent()
    /** A poll the server will offer later. */
    data class Delayed(val poll: Poll) : PollEvent()
    object Empty : PollEvent()
    data class Failed(val reason: String) : PollEvent()
}
