package ru.telvolin.support_chat

import java.io.File
import ru.telvolin.support_chat.publicapi.UserLog

/** Writes the host's user log text into [file] (UTF-8), replacing what it held. Blocking. */
class UserLogDecoder(private val file: File, private val userLog: UserLog) {
    fun decodeUserCoreLogs() {
        file.writeText(userLog.message)
    }
}
