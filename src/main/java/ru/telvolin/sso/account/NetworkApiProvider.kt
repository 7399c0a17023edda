package ru.telvolin.sso.account

import ru.telvolin.sso.network.AuthCodeFetcher

/**
 * Built on timeoutHttpClient rather than the okHttpClient other API providers use.
 */
internal val NetworkApiProvider = {
    AuthCodeFetcher(AccountGlobals.timeoutHttpClient.value)
}
