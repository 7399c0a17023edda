/*
 * Narrows each emission of the shared security state to a ContentState that describes only the
 * guard.
 */
package ru.dortavo.smarthome.features.security.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder

class GetGuardStateImpl @Inject constructor(
    private val securityStateHolder: SecurityStateHolder
) : GetGuardState {
    override fun invoke(): Flow<ContentState<GuardState>> {
        return securityStateHolder.state.mapNotNull { state ->
            val content = state.content
            // When nothing is loaded, content is null, so progress reads false and the guard state
            // is null, while the holder's error still passes through.
            ContentState(
                isInProgress = content?.guardToggleInProgress ?: false,
                error = state.error,
                content = content?.let { it.guardState },
            )
        }
    }
}
