package ru.dortavo.smarthome.features.push.domain

import android.content.Intent
import android.os.Bundle

import ru.dortavo.smarthome.features.push.data.CameraArchivePushData
import ru.dortavo.smarthome.features.push.data.CameraBatteryPushData
import ru.dortavo.smarthome.features.push.data.PushAction
import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel

/**
 * Token and push-payload operations. updateToken is keyed by the deviceId passed in, together with
 * the current user.
 */
interface PushRepository {

    /**
     * Пытается обновить токен в бекенде гулфстрима
     * для текущей авторизации пользователя (пары userId+deviceId)
     */
    suspend fun updateToken(fcmToken: String, deviceId: String)

    /** Возвращает текущий токен. Либо тот, что уже получен, либо получает его синхронно */
    suspend fun getToken(): String?

    /** Удаляет текущий токен */
    suspend fun deleteToken()

    /** Обрабатывает входящий intent */
    suspend fun handleIntent(intent: Intent)

    /** Обрабатывает (парсит) входящие данные от пуша */
    suspend fun handlePushBundle(bundle: Bundle?): PushAction?

    /** Преобразует данные от гулфстрима в формат нашего приложения */
    fun handleDevicePushMap(map: Map<String, String>): PushAction.BackendCameraAction?

    /**
     * Both converters map an already parsed Landedex model into this app's camera push data.
     */
    fun convertToCameraArchivePushData(landedexPushModel: LandedexPushModel): CameraArchivePushData?
    fun convertToCameraBatteryPushData(landedexPushModel: LandedexPushModel): CameraBatteryPushData?

}
