package ru.dortavo.smarthome.features.push.outer

import retrofit2.http.Body
import retrofit2.http.PUT
import ru.dortavo.smarthome.core.data.remote.model.UpdatePushTokenRequest

/**
 * Интерфейс для отправки push токена на сервер
 */
interface PushRest {
    /**
     * This call suspends until the response arrives. A non-2xx status throws HttpException.
     */
    @PUT("security/api/v1/token/push")
    suspend fun updatePushToken(@Body request: UpdatePushTokenRequest)
}
