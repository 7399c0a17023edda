package ru.telvolin.sso.logger.api

import ru.telvolin.sso.logger.LogMessage

/** Delivers a batch of log entries; throws when the server refuses them. */
interface LogSender {
    fun send(items: ArrayList<LogMessage>)
}
