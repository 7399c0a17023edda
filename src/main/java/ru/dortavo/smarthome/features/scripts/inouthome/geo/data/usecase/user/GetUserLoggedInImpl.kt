/*
 * Turns the repository's access-token stream into a logged-in flag, where a non-null token means
 * true.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserLoggedIn

internal class GetUserLoggedInImpl @Inject constructor(
    private val authRepository: AuthenticationRepository,
) : GetUserLoggedIn {
    /**
     * Each token emission maps to one Boolean with no deduplication, so successive tokens repeat
     * true.
     */
    override fun invoke(): Flow<Boolean> =
        authRepository.trackAccessToken().map { it != null }
}
