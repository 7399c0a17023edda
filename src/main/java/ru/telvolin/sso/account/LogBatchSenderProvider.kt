/*
 * Returns a new LogBatchSender on each call, sharing the HTTP client kept in AccountGlobals.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.logger.api.LogBatchSender

object LogBatchSenderProvider : () -> LogBatchSender {
    override fun invoke(): LogBatchSender = LogBatchSender(
        httpClient = AccountGlobals.okHttpExecutor.value
    )
}
