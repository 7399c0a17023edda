/*
 * Declares what the push feature exposes to other modules: handlers for incoming pushes and
 * notifications, token access and cleanup, and the push SDK with its login and logout use cases.
 * PushApiHolder supplies the implementation.
 */
package ru.dortavo.smarthome.features.push

import ru.telvolin.push.sdk.PushSdk
import ru.dortavo.smarthome.features.auth.domain.PushTokenProvider
import ru.dortavo.smarthome.features.push.data.PushTokenCleaner
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler
import ru.dortavo.smarthome.features.push.domain.PushRepository
import ru.dortavo.smarthome.features.push.domain.PushSdkLoginUseCase
import ru.dortavo.smarthome.features.push.domain.PushSdkLogoutUseCase
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages
import ru.dortavo.smarthome.features.push.outer.NotificationHandler

interface PushApi {
    /** Доступ к коду, работающему с пушами приходящих от гульфстрима */
    val landedexPushHandler: PushHandler

    val pushRepository: PushRepository

    val getRemoteMessages: GetRemoteMessages

    val notificationHandler: NotificationHandler

    val pushTokenProvider: PushTokenProvider

    /**
     * Gives callers the SDK instance directly, next to the use cases that log it in and out.
     */
    val pushSdk: PushSdk

    val pushSdkLoginUseCase: PushSdkLoginUseCase

    val pushSdkLogoutUseCase: PushSdkLogoutUseCase

    val pushTokenCleaner: PushTokenCleaner
}
