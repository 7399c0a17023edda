/*
 * Writes the log message only when createNewFile creates the file, leaving existing files
 * untouched.
 */
package ru.telvolin.support_chat

import java.io.File
import ru.telvolin.support_chat.publicapi.UserLog

class UserLogFileWriter(private val file: File, private val log: UserLog) : Function0<Unit> {
    override fun invoke() {
        if (file.createNewFile()) {
            file.writeText(log.message)
        }
    }
}
