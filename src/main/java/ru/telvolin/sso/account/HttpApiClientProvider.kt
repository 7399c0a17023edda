package ru.telvolin.sso.account

import ru.telvolin.sso.network.http.OkHttpExecutor

/**
 * Each call builds a new OkHttpExecutor over AccountGlobals.okHttpClient.
 */
internal val HttpApiClientProvider = {
    OkHttpExecutor(okClient = AccountGlobals.okHttpClient.value)
}
