package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.api.IpTomsApi
import ru.telvolin.sso.data.api.UserApi

internal class UserApiHolder(api: IpTomsApi) {
    /**
     * Exposes the IpTomsApi instance only through its UserApi type.
     */
    val api: UserApi = api
}
