/*
 * Supplies the push SDK with what it needs from the host app: an app name, the notification icon
 * and color, tokens, the current theme and roaming status. Tokens and roaming status are returned
 * through onSuccess/onError callbacks instead of return values. The access token is read right
 * away from the auth repository. The ID token is fetched in a coroutine on the application scope,
 * and the FCM token comes from Firebase task listeners. URL handlers, logout handling and the
 * video player intent are left empty.
 */
package ru.dortavo.smarthome.features.push.outer

import android.content.Context
import android.content.Intent

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineScope

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkLogger
import ru.telvolin.push.sdk.PushUrlHandler
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.theme.AppTheme as UiAppTheme
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.auth.AuthenticationRepository

/**
 * Реализация клиента для push sdk.
 *
 * @param context контекст приложения.
 * @param appScope скоуп приложения.
 * @param idTokenValidator сервис для получения ID токена.
 * @param pushSdkLogger логгер push sdk.
 * */
class PushSdkClientImpl(
    override val context: Context,
    private val appScope: CoroutineScope,
    private val idTokenValidator: IdTokenValidator,
    private val pushSdkLogger: PushSdkLogger,
    private val authRepository: AuthenticationRepository,
    private val firebaseMessaging: FirebaseMessaging,
    private val themeHolder: ThemeHolder,
) : PushSdkClient {

    /**
     * Returns the same literal as the deprecated CLIENT_ID constant below.
     */
    override val appName: String get() = "mtshomesmart.app"

    override val logger: PushSdkLogger get() = pushSdkLogger

    /**
     * цвет иконки с приложением из уведомления.
     * */
    override val iconColor: Int? get() = context.getColor(R.color.notification_color)

    /**
     * иконка приложения из уведомления.
     * */
    override val iconId: Int? get() = R.mipmap.ic_notification

    override fun provideAccessToken(
        onSuccess: (String) -> Unit,
        onError: (String?) -> Unit,
    ) {
        // let returns Unit, which is never null, so the elvis branch runs only when accessToken is
        // null; onError then gets a fixed message.
        authRepository.accessToken?.let(onSuccess) ?: onError(
            "no 'access_token' in application"
        )
    }

    override fun provideIdToken(
        onSuccess: (String) -> Unit,
        onError: (String?) -> Unit,
    ) {
        // The result arrives after this method has returned. getOrThrow turns a failed Result into
        // a throwable, and its possibly null message is passed to onError.
        appScope.launchSuspendCatching(
            action = {
                idTokenValidator.getIdToken().getOrThrow()
            },
            onSuccess = onSuccess,
            onFailure = { onError(it.message) },
        )
    }

    override fun refreshFcmToken(
        onSuccess: (String) -> Unit,
        onError: (String?) -> Unit,
    ) {
        // The listeners fire when the token task completes. A failure's message may be null, which
        // matches onError's String? parameter.
        firebaseMessaging.token
            .addOnSuccessListener(onSuccess)
            .addOnFailureListener { e -> onError(e.message) }
    }

    /**
     * The when has no else branch, so a new app theme value needs a matching branch here before
     * this compiles.
     */
    override fun provideAppTheme(): AppTheme =
        when (themeHolder.getCurrentTheme()) {
            UiAppTheme.LIGHT -> AppTheme.Light
            UiAppTheme.NIGHT -> AppTheme.Night
            UiAppTheme.FOLLOW_SYSTEM -> AppTheme.System
        }

    /**
     * The result is delivered synchronously before the method returns, and onError is never
     * invoked.
     */
    override fun provideRoamingStatus(
        onSuccess: (Boolean) -> Unit,
        onError: (String?) -> Unit,
    ) {
        // Статус роуминга не определяется: всегда false.
        onSuccess.invoke(false)
    }

    /**
     * Обработчики.
     * */
    override val handlers: List<PushUrlHandler>? get() = null

    override fun handleLogout() = Unit

    override fun provideVideoPlayerIntent(): Intent? = null

    private companion object {
        /**
         * Holds the same value that appName returns.
         */
        @Deprecated("Используйте appName вместо константы CLIENT_ID")
        const val CLIENT_ID = "mtshomesmart.app"
    }
}
