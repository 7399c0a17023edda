package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.api.AuthApi2
import ru.telvolin.sso.data.api.UserApi

internal class UserApiHolder(api: AuthApi2) {
    /**
     * Exposes the AuthApi2 instance only through its UserApi type.
     */
    val api: UserApi = api
}
