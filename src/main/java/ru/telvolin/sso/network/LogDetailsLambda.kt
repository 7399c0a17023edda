/*
 * Each call wraps the given AuthLogDetails and the AuthLogger in an AuthLogTask and passes it to
 * SsoUtils.pollInBackground on the executor.
 */
package ru.telvolin.sso.network

import java.util.concurrent.ExecutorService

import ru.telvolin.sso.utils.SsoUtils

internal class LogDetailsLambda(
    private val executor: ExecutorService,
    private val authLogger: AuthLogger,
) : (AuthLogDetails) -> Unit {

    override fun invoke(details: AuthLogDetails) {
        SsoUtils.pollInBackground(
            executor,
            AuthLogTask(
                authLogger,
                details,
            ),
        )
    }
}
