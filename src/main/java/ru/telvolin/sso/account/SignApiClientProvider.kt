package ru.telvolin.sso.account

import ru.telvolin.sso.data.api.SignApiClient

/** Sign API client for the signs endpoint. */
internal val SignApiClientProvider = {
    SignApiClient(
        httpClient = AccountGlobals.okHttpExecutor.value,
        baseUrl = "https://${AccountGlobals.host}/amserver/sso/main/android/sign/sign.json",
    )
}
