package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.api.HheTokenApi
import ru.telvolin.sso.data.api.RemoteConfigApi

/**
 * Keeps both APIs and the UserApiHolder private and exposes none of them.
 */
internal class RemoteConfigRepository(
    private val remoteConfigApi: RemoteConfigApi,
    private val hheTokenApi: HheTokenApi,
    private val ipTomsUseCase: UserApiHolder
) : UseCaseListener
