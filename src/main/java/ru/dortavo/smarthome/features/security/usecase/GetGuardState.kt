package ru.dortavo.smarthome.features.security.usecase

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.security.model.GuardState

/**
 * Stream of guard state, with update and error flags, from the security holder.
 */
interface GetGuardState {

    /**
     * @return На случай неуспешной загрузки возвращает null как состояние!
     */
    operator fun invoke(): Flow<ContentState<GuardState>>
}
