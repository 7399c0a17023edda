/*
 * Builds an AuthCodeFetcher on timeoutHttpClient rather than on okHttpClient.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.network.AuthCodeFetcher

internal val AuthCodeFetcherProvider = {
    AuthCodeFetcher(AccountGlobals.timeoutHttpClient.value)
}
