package ru.dortavo.smarthome.features.push.data.gf.handler

import javax.inject.Inject

import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel
import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModelImpl
import ru.dortavo.smarthome.features.push.data.gf.PushType

/**
 * Обрабатывает push уведомления от "Залива" (Landedex).
 *
 * Определяет является ли push-уведомление одним из тех, которые мы ожидаем
 * и при необходимости парсит его в [LandedexPushModel]
 */
class PushHandlerImpl @Inject constructor() : PushHandler {

    /**
     * Recognition is a full parse: any payload whose type resolves to UNKNOWN is rejected, so
     * adding a PushType widens what passes.
     */
    override fun isLandedexPush(data: Map<String, String>) =
        LandedexPushModelImpl(data).type != PushType.UNKNOWN

    /**
     * Builds a new model per call without checking the type, so unknown payloads still parse.
     */
    override fun parseAsLandedex(data: Map<String, String>): LandedexPushModel = LandedexPushModelImpl(data)
}
