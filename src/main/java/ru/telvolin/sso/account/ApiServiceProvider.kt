/*
 * Builds a new IdtApiClient over AccountGlobals.okHttpClient on each invocation.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.data.api.IdtApiClient

internal val ApiServiceProvider = {
    IdtApiClient(okClient = AccountGlobals.okHttpClient.value)
}
