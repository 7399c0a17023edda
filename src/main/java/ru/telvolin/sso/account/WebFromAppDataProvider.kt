/*
 * Builds an HttpAuthClient on AccountGlobals.okHttpClient, aimed at the URL returned by
 * NetworkConstants.getChallengeUrl().
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.network.NetworkConstants
import ru.telvolin.sso.webfromapp.data.HttpAuthClient

internal val WebFromAppDataProvider = {
    HttpAuthClient(
        AccountGlobals.okHttpClient.value,
        NetworkConstants.getChallengeUrl(),
    )
}
