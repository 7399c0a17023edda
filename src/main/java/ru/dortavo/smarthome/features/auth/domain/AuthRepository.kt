/*
 * Extends AuthenticationRepository, which supplies isAuthorized(), with suspending account
 * operations and a mutable onboarding flag that GetStartScreenUseCase reads.
 */
package ru.dortavo.smarthome.features.auth.domain

import ru.dortavo.smarthome.features.auth.AuthenticationRepository

interface AuthRepository : AuthenticationRepository {
    suspend fun revokeAccess()
    suspend fun authorize(authCode: String, pushToken: String, guid: String?, deviceId: String)
    suspend fun deleteAccount()

    suspend fun postUserAgreement(clientId: String, accepted: Boolean, appAddress: String)

    var isOnboardingPassed: Boolean
}
