package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider

/**
 * Caches ID tokens from a ChatIdTokenProvider to avoid redundant refresh operations.
 *
 * This class manages the caching of authentication tokens, allowing clients to either
 * retrieve the currently cached token or force a refresh from the provider.
 *
 * @property idTokenProvider The provider responsible for generating and refreshing ID tokens
 * @constructor Creates a new IdTokenCache with the given ID token provider
 */
class IdTokenCache(private val idTokenProvider: ChatIdTokenProvider) {

    /**
     * Cached value of the ID token.
     *
     * Starts as `null` and gets updated whenever a token is refreshed.
     */
    private var cachedToken: String? = null

    /**
     * Retrieves the cached token or refreshes it from the provider if requested.
     *
     * This method is thread-safe and ensures that only one refresh operation
     * occurs at a time by synchronizing access to the cachedToken variable.
     *
     * @param forceRefresh When true, forces a token refresh even if a cached value exists
     * @return The current ID token or null if no token is available
     */
    fun getToken(forceRefresh: Boolean): String? {
        // The provider is called while holding the lock, so concurrent callers wait for one
        // refresh instead of running several.
        return synchronized(this) {
            if (cachedToken == null || forceRefresh) {
                // A failed refresh stores null, dropping any previous token, so the next call asks
                // the provider again even without forceRefresh.
                cachedToken = idTokenProvider.refreshToken().getOrNull()
            }
            cachedToken
        }
    }

}
