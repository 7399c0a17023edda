/*
 * Writes one log message to local storage, shaped as a no-argument function so the dispatcher's
 * executor can run it directly.
 */
package ru.telvolin.sso.logger.services

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.LogMessage
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

internal class LogInsertTask(
    private val dispatcher: ExecutorLogDispatcher,
    private val message: LogMessage
)  : () -> Unit 

{
    override fun invoke() {
        val items = listOf(message)
        try {
            for (item in items) {
                dispatcher.dbLogWriter.eventsDataSource.log(item)
            }
        } catch (e: Exception) {
            // Failures go to the global SSO logger; if that logger is null, the exception is
            // dropped without a trace.
            AccountGlobals.ssoLogger?.log(SSOLog.Error("Error on insert unsent log message", SSOLogCategory.SYSTEM, e))
        }
    }

}
