package ru.dortavo.smarthome.features.security.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.contract.inject.PerFeature

/**
 * Отдаёт сокет-события по объектам типа скрипт.
 */
@PerFeature
internal class ScriptSocketEventsHolder @Inject constructor(
    private val socketEventRepository: SocketEventRepository
) {
    /**
     * The getter asks the repository again on every read. Only events whose object type is SCRIPT
     * reach collectors.
     */
    val securityStateObservable: Flow<SocketEvent>
        get() = socketEventRepository.eventByObjectType(SocketObjectTypes.SCRIPT)
}
