/*
 * Emits the current user's guid whenever the login-state flow reports true, skipping logged-out
 * emissions and any moment when the repository has no guid.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserId
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserLoggedIn

internal class GetUserIdImpl @Inject constructor(
    private val getUserLoggedIn: GetUserLoggedIn,
    private val authRepository: AuthenticationRepository,
) : GetUserId {
    /**
     * Only true values pass the filter. For each one, guid is read from the repository at that
     * moment, and a null guid drops that emission rather than ending the flow.
     */
    override fun invoke(): Flow<String> =
        getUserLoggedIn().filter { it }.mapNotNull {
            authRepository.guid
        }
}
