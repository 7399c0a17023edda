package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.api.ApiService
import ru.telvolin.sso.data.api.LoginApi
import ru.telvolin.sso.data.api.UuidAuthApi

/** The login-by-network APIs, bound to one network. */
class AuthUseCases(
    val getApiService: ApiService,
    val getUUidAuthUseCase: UuidAuthApi,
    val loginAuthUseCase: LoginAuthUseCase,
)

/** Logs in over [loginApi]. */
class LoginAuthUseCase(val loginApi: LoginApi)
