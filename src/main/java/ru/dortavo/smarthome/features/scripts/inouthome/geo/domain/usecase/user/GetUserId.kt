/*
 * Contract that supplies the user ID as a Flow of strings.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user

import kotlinx.coroutines.flow.Flow

interface GetUserId {

    operator fun invoke(): Flow<String>
}
