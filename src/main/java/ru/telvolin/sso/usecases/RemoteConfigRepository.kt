/*
 * Holds two API clients and a UserApiHolder, and declares no members beyond UseCaseListener.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.api.HheTokenApi
import ru.telvolin.sso.data.api.RemoteConfigApi

internal class RemoteConfigRepository(
    internal val remoteConfigApi: RemoteConfigApi,
    internal val hheTokenApi: HheTokenApi,
    internal val ipTomsUseCase: UserApiHolder
) : UseCaseListener
