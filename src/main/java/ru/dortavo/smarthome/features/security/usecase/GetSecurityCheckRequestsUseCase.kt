/*
 * Emits Unit whenever a security check should run, either from a manual request or from a remote
 * message tagged with a security category.
 */
package ru.dortavo.smarthome.features.security.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages
import ru.dortavo.smarthome.features.security.data.ManualCheckRequestsRepository
import ru.dortavo.smarthome.features.security.model.SecurityCategory

@PerFeature
class GetSecurityCheckRequestsUseCase @Inject constructor(
    private val manualCheckRequestsRepository: ManualCheckRequestsRepository,
    private val getRemoteMessageHints: GetRemoteMessages
) {

    operator fun invoke(): Flow<Unit> {
        // These are the raw values of every SecurityCategory entry, computed once per call; a
        // message matches only if its "category" data equals one of them.
        val categories = SecurityCategory.values().map { it.value }
        return merge(
            manualCheckRequestsRepository.requests,
            getRemoteMessageHints()
                .filter { message ->
                    message.data["category"] in categories
                }
                .map { Unit }
        )
    }
}
