/*
 * Contract that supplies the user's logged-in state as a Flow of Booleans.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user

import kotlinx.coroutines.flow.Flow

interface GetUserLoggedIn {

    operator fun invoke(): Flow<Boolean>
}
