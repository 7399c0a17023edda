/*
 * Builds a new ApiClient on the shared AccountGlobals HTTP client each time it is invoked.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.api.ApiClient

internal object ApiClientFactory : Function0<ApiClient> {
    override operator fun invoke(): ApiClient {
        return ApiClient(AccountGlobals.httpClient)
    }
}
