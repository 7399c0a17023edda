package ru.telvolin.support_chat

import java.io.File
import ru.telvolin.support_chat.publicapi.UserLog

/** Coroutine dispatchers of the SDK's work, as the log export names them. */
typealias DispatchersProvider = ChatMarker5

/** Writes the host's user log text into [file] (UTF-8), replacing what it held. Blocking. */
class UserLogDecoder(private val file: File, private val userLog: UserLog) {
    fun decodeUserCoreLogs() {
        file.writeText(userLog.message)
    }
}
