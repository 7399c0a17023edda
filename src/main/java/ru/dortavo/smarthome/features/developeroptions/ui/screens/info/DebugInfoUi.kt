package ru.dortavo.smarthome.features.developeroptions.ui.screens.info

import ru.dortavo.smarthome.RemoteConfigVersion

/**
 * Отображаемые дебаг-свойства
 *
 * @property guid guid
 * @property accessToken access token
 * @property landedexToken landedex token
 * @property ssoIdToken id-token
 * @property pushToken push-token
 * @property locationId ID дефолтной локации пользователя
 * @property backendHostData данные смартхоум бекенда
 * @property isLeakCanaryEnabled активен ли лик-канари
 * @property isChuckerEnabled активен ли чакер
 * @property remoteConfigVersion версия текущего App Config
 */
data class DebugInfoUi(
    val guid: String?,
    val accessToken: String?,
    val landedexToken: String?,
    val ssoIdToken: String?,
    val pushToken: String?,
    val locationId: String?,
    val backendHostData: BackendHostData,
    val mtsSdkCheckoutIp: String,
    val isLeakCanaryEnabled: Boolean,
    val isChuckerEnabled: Boolean,
    val remoteConfigVersion: RemoteConfigVersion
)
