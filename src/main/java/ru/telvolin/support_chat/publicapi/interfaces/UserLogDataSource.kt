package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.UserLog

/** Host source of the user's log, attached when the user sends logs to support. */
interface UserLogDataSource {
    fun get(): UserLog

    /** The log with its archive; the host's log is used unless it overrides this. */
    fun getDbEncryption(): UserLog = get()
}
