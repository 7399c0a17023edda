/*
 * Obtains a fresh id token by replaying an authorize request. It takes a token hint, builds the
 * authorize URL, follows redirects through the injected RedirectFollower and reads id_token from
 * the final redirect URL. Every failure, thrown or not, comes back as Result.failure.
 */
package ru.telvolin.sso.usecases

import android.net.Uri
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.network.NetworkConstants
import ru.telvolin.sso.network.RedirectFollower
import ru.telvolin.sso.network.NetworkCallback
import ru.telvolin.sso.utils.commonHeaders

internal class AuthUrlUseCase(
    private val localUserAccountUseCase: LocalAccountStore,
    urlSource: RedirectFollower,
) : AccountRequester {

    /**
     * Stored under the NetworkCallback type. The constructor only accepts a RedirectFollower, so
     * the cast in followRedirectsForToken holds.
     */
    private val urlSource: NetworkCallback = urlSource

    override fun requestAccount(
        deviceId: String,
        clientId: String,
        redirectUri: String,
        additionalScopes: List<String>,
        account: SSOAccount?,
    ): Result<String> {
        try {
            // The passed account's token takes priority. With no account or a null token, the
            // stored local account is used; if both are null, the call fails with
            // IdTokenNotFoundException.
            val currentToken = account?.token ?: localUserAccountUseCase.localAccount
            ?: return Result.failure(IdTokenNotFoundException("local account not found"))

            // Caller scopes come first, and ScopeConstants.SCOPES are appended without removing
            // duplicates.
            return followRedirectsForToken(
                buildAuthUrl(currentToken, clientId, redirectUri, deviceId, additionalScopes + ScopeConstants.SCOPES),
                redirectUri,
                commonHeaders(clientId)
            )
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    private fun followRedirectsForToken(
        startUrl: String,
        redirectUri: String,
        headers: Map<String, String>,
    ): Result<String> = try {
        val redirects = (urlSource as RedirectFollower).followRedirects(
            startUrl,
            headers,
            LocationPrefixPredicate(redirectUri),
            5,
        )
        extractIdToken(redirects)
    } catch (e: Exception) {
        Result.failure(e)
    }


    internal companion object {
        fun buildAuthUrl(
            idToken: String,
            clientId: String,
            redirectUri: String,
            deviceId: String,
            scopes: List<String>,
        ): String {
            // Scopes are joined with spaces before encoding, so ["openid", "phone"] becomes
            // scope=openid%20phone. The nonce is always "1".
            return Uri.Builder()
                .scheme("https")
                .authority(AccountGlobals.authority)
                .apply { NetworkConstants.AUTH_PATHS.forEach { appendPath(it) } }
                .appendQueryParameter("idt_token_hint", idToken)
                .appendQueryParameter("scope", scopes.joinToString(" "))
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("nonce", "1")
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("response_type", "id_token")
                .appendQueryParameter("device_id", deviceId)
                .build().toString()
        }

        /**
         * Функция для вычленения из URL параметра id_token.
         */
        fun extractIdToken(redirectString: String): Result<String> {
            val idToken = Uri.parse(redirectString.replaceFirst("#", "?")).getQueryParameter("id_token")
            return if (idToken == null) {
                Result.failure(IdTokenNotFoundException("redirect uri hasn't id_token: $redirectString"))
            } else {
                Result.success(idToken)
            }
        }
    }
}
