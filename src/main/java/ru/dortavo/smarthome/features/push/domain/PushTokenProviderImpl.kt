/*
 * Gives the auth feature the push token by asking PushRepository, and passes a null token through
 * unchanged.
 */
package ru.dortavo.smarthome.features.push.domain

import javax.inject.Inject

import ru.dortavo.smarthome.features.auth.domain.PushTokenProvider

class PushTokenProviderImpl @Inject constructor(
    private val pushRepository: PushRepository
): PushTokenProvider {
    override suspend fun getToken(): String? {
        return pushRepository.getToken()
    }
}
