/*
 * Receives Firebase messaging callbacks: it routes incoming pushes to the right handler and
 * forwards refreshed tokens. Its dependencies are field-injected from PushApiHolder.component.
 * onCreate tries to inject them, and each callback tries again through isInjected, dropping the
 * event while pushSdk is still unset. A message goes first to PushSdk. Only if the SDK does not
 * consume it is it checked as a Landedex payload or shown as a regular notification. A new token
 * always goes to PushSdk, but reaches the backend only while the user is authorized.
 */
package ru.dortavo.smarthome.features.push.outer

import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.telvolin.push.sdk.PushSdk
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase
import ru.dortavo.smarthome.features.push.PushApiHolder
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler
import ru.dortavo.smarthome.features.push.domain.SendPushTokenUseCase
import timber.log.Timber

class MessagingService: FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        initializePushApiSafely()
    }

    /**
     * Only UninitializedPropertyAccessException is caught here, so any other exception from inject
     * escapes onCreate. The retry runs once, 2000 ms later on the main thread, and a failure there
     * is only logged. After that, callbacks still try to inject through isInjected.
     */
    private fun initializePushApiSafely() {
        try {
            PushApiHolder.component.inject(this)
            Timber.d("PushApiHolder successfully initialized")
        } catch (e: UninitializedPropertyAccessException) {
            Timber.e(e, "PushApiHolder.dependencies is not initialized! Retrying after delay...")

            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    PushApiHolder.component.inject(this)
                    Timber.d("Successfully initialized PushApiHolder after delay")
                } catch (e: Exception) {
                    Timber.e(e, "Failed to initialize PushApiHolder after retry")
                }
            }, 2000)
        }
    }

    @Inject
    lateinit var teaserPushHandler: PushHandler

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var updatePushTokenAtLandedexUseCase: UpdatePushTokenAtLandedexUseCase

    @Inject
    lateinit var sendPushTokenUseCase: SendPushTokenUseCase

    @Inject
    lateinit var authenticationRepository: AuthenticationRepository

    @Inject
    lateinit var messagingFeature: MessagingFeature

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var featureToggle: FeatureToggle

    @Inject
    lateinit var pushSdk: PushSdk

    /**
     * pushSdk is the only field checked as proof that injection happened. If inject fails here,
     * the error is logged rather than thrown, and the method returns false so the caller drops the
     * event.
     */
    private fun isInjected(): Boolean {
        if (!::pushSdk.isInitialized) {
            try {
                PushApiHolder.component.inject(this)
            } catch (e: Exception) {
                Timber.e(e, "PushApiHolder is not initialized yet")
            }
        }
        return ::pushSdk.isInitialized
    }

    /** Фоновый хендлинг уведомлений */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (!isInjected()) return
        // Передаём входящее сообщение в SDK. Если SDK распознаёт его как сообщение
        // по своему внутреннему протоколу - оно будет обработано внутри SDK и метод вернёт true.
        // В таком случае нам больше нечего обрабатывать и мы завершаем обработку.
        val isHandledByPushSdk = pushSdk.onMessageReceived(message.toIntent())
        Timber.i("onMessageReceived: is message handled by PushSdk: $isHandledByPushSdk")

        if (isHandledByPushSdk.not()) {
            // The Landedex check runs first, so a payload it recognises never reaches the
            // regular notification path.
            if (teaserPushHandler.isLandedexPush(message.data.toMap())) {
                Timber.i("onMessageReceived: Handle Landedex push, data: ${message.data}")
                notificationHandler.tryShowLandedexNotification(
                    pushModel = teaserPushHandler.parseAsLandedex(message.data.toMap())
                )
            } else {
                Timber.i("onMessageReceived: Handle regular push, data: ${message.data}")
                notificationHandler.tryToShowNotification(message)
            }
        }

        // This runs for every message that passed the injection check, whether PushSdk, the
        // Landedex branch or the regular branch handled it.
        messagingFeature.handleAction(MessagingFeature.Action.HandleNewMessage(message))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (!isInjected()) return
        // Only the first and last six characters of the token are logged.
        Timber.i("onNewToken  ${token.take(6)}...${token.takeLast(6)}\"")
        // PushSdk receives the token even when the user is not authorized. Only the backend upload
        // depends on authorization.
        pushSdk.onNewFirebaseToken(newToken = token)
        if (authenticationRepository.isAuthorized()) {
            // The upload is launched on the injected appScope, so onNewToken does not wait for it.
            // Success and failure of the block are only logged.
            appScope.launchSuspendCatching(
                onSuccess = { Timber.i("Successfully update fcmToken") },
                onFailure = { Timber.e(it) },

                action = {
                    sendPushTokenUseCase()
                    if (featureToggle.isEnabled(FeatureToggleType.DOOR_OPENER)) {
                        // A Landedex failure is swallowed here and does not reach doOnError. If
                        // sendPushTokenUseCase throws, this update is skipped.
                        runCatching { updatePushTokenAtLandedexUseCase() }
                    }
                }
            )
        }
    }
}
