/*
 * Wraps AccountGlobals.okHttpClient in a new OkHttpExecutor on each invocation.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.network.http.OkHttpExecutor

internal val OkHttpExecutorProvider = {
    OkHttpExecutor(okClient = AccountGlobals.okHttpClient.value)
}
