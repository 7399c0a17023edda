/*
 * Routes intents from the push service to the right handling and keeps the device's token and
 * notification state in step with each event. An incoming push bundle is parsed, cached when
 * needed, decorated and rendered through the attached view; a delivery event and a delivery
 * callback are then sent for original pushes. Token, login and logout intents update the locally
 * stored tokens first. Uploads of tokens, uid and settings happen only when that local update
 * reports true. Each upload goes through a remote-worker path or a direct path, chosen by
 * PushSdk.useRemoteWorker at the time of the call.
 */
package ru.telvolin.push.presentation.notification.presenter

import android.content.Intent
import android.os.Build
import ru.telvolin.push.data.domain.CommandProcessor
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.domain.TokensInteractor
import ru.telvolin.push.data.model.MessageType
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.PlatformToken
import ru.telvolin.push.data.model.TokensBundle
import ru.telvolin.push.metrica.EventPushDelivered
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase
import ru.telvolin.push.repository.contacts.ContactsRepository
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCase
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging

/**
 * Notification Presenter.
 *
 * @property notificationSettingsRepository notification settings processor
 * @property notificationInteractor         data business logic processor
 * @property contactsRepository             contacts processor
 */
@Suppress("UNUSED_EXPRESSION", "RemoveRedundantCallsOfConversionMethods")
internal class NotificationPresenterImpl(
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val notificationInteractor: NotificationInteractor,
    private val contactsRepository: ContactsRepository,
    private val tokensInteractor: TokensInteractor,
    private val eventPublisher: PushSdkEventPublisher,
    private val commandProcessor: CommandProcessor,
    private val uidRepository: UidRepository,
    private val updateCacheUseCase: UpdateCacheUseCase,
    private val decoratePhoneNumberUseCase: DecoratePhoneNumberUseCase,
) : NotificationContract.NotificationPresenter<NotificationContract.PushNotification>() {

    /**
     * Starts as null. Every render call below goes through view?., so with no view attached,
     * parsed pushes and contacts are handled but nothing is shown.
     */
    override var view: NotificationContract.PushNotification? = null

    /**
     * Attach method that overrides Presenter.attachView.
     *
     * @param view     View object
     */
    override fun attachView(view: NotificationContract.PushNotification) {
        Logging.d("NotificationPresenter.attachView")
        super.attachView(view)
    }

    private fun handlePaymentPush(push: ParsedPush.Payment) {
        view?.renderNotification(push)
    }

    /**
     * Handles push by its type and publishes the delivery event for original pushes.
     *
     * @param push      a custom ParsedPush
     */
    private fun handlePush(push: ParsedPush) {
        Logging.d("NotificationPresenter.handlePush")

        // metrica push type is required
        var event: EventPushDelivered? = null

        // blockName and templateType come from the same test, so they always match: a push with a
        // non-empty imageUrl gives "banner"/"banner", and an empty imageUrl gives "text"/"text".
        val blockName = if (push.imageUrl.isNotEmpty()) "banner" else "text"
        val templateType = if (push.imageUrl.isNotEmpty()) "banner" else "text"
        // Built before the when so the Unc, Simple and Payment branches share it. The Video branch
        // replaces it with its own "video"/"video" event.
        val defaultEvent = EventPushDelivered(templateType, blockName, push.gtmDesc, push.bundle)

        when (push) {
            is ParsedPush.Unc -> {
                handleUncPush(push)
                event = defaultEvent
            }

            is ParsedPush.Simple -> {
                handleSimplePush(push)
                event = defaultEvent
            }

            is ParsedPush.Video -> {
                event = EventPushDelivered("video", "video", push.gtmDesc, push.bundle)
                handleVideoPush(push)
            }

            is ParsedPush.Payment -> {
                handlePaymentPush(push)
                event = defaultEvent
            }

            else -> PushSdk.err("NotificationPresenter.handlePush $ERROR_INVALID_BUNDLE")
        }

        // Publishing waits until after rendering and is limited to original pushes. A non-original
        // push is still rendered but produces no metrica event.
        if (event != null && push.isOriginal) {
            eventPublisher.onPushSdkEvent(event)
        }
    }

    /**
     * Displays simple push notification on screen, called by renderNotification view function.
     *
     * @param push      a custom ParsedPush.Simple
     */
    private fun handleSimplePush(push: ParsedPush.Simple) {
        Logging.d("NotificationPresenter.handleSimplePush")

        view?.renderNotification(push)
    }

    /**
     * Shows notification to user.
     *
     * @param push      a custom ParsedPush
     */
    private fun handleUncPush(push: ParsedPush.Unc) {
        Logging.d("NotificationPresenter.handleUncPush")

        view?.renderNotification(push)
    }

    private fun handleVideoPush(push: ParsedPush.Video) {
        view?.renderNotification(push)
    }

    /**
     * Uploads all tokens, e.g. after login.
     */
    private suspend fun uploadAllTokens(clientAppName: String) {
        with(tokensInteractor) {
            // Inside with(tokensInteractor), the unqualified uploadAllTokens call resolves to the
            // interactor's method rather than recursing into this private function, because the
            // call is not prefixed with this.
            if (PushSdk.useRemoteWorker) {
                uploadAllTokensWithRemoteWorker(clientAppName)
            } else {
                uploadAllTokens(clientAppName)
            }
        }
    }

    private fun uploadNotificationSettings() {
        if (PushSdk.useRemoteWorker) {
            notificationSettingsRepository.uploadSettingsWithRemoteWorker()
        } else {
            notificationSettingsRepository.uploadSettings()
        }
    }

    private suspend fun uploadPlatformToken(clientAppName: String, platform: Platform) {
        with(tokensInteractor) {
            if (PushSdk.useRemoteWorker) {
                uploadPlatformTokenWithRemoteWorker(clientAppName, platform)
            } else {
                uploadPlatformToken(clientAppName, platform)
            }
        }
    }

    /**
     * Uploads the uid for the given token.
     * @param token - device token
     * @param platform - FCM or MPS
     */
    private fun uploadUid(token: String, platform: Platform) {
        Logging.d("NotificationPresenter.uploadUid")
        // Sends a one-element list that pairs the token with the enum constant's name, for example
        // Platform.MPS becomes "MPS".
        uidRepository.uploadUid(listOf(PlatformToken(token, platform.name)))
    }

    /**
     * Detaches view from presenter.
     */
    override fun detachView() {
        Logging.d("NotificationPresenter.detachView")
        super.detachView()
    }

    override suspend fun processIntentInTermsCallback(parsedPush: ParsedPush, areNotificationsEnabled: Boolean) {
        Logging.d("NotificationPresenter.processIntentInTermsCallback")
        // Invalid pushes are only logged. Any other push sends the delivered callback, keyed by
        // clientAppName and informId, only when isOriginal is true.
        when (parsedPush) {
            is ParsedPush.Invalid -> Logging.e(ERROR_INVALID_BUNDLE)
            else -> {
                // callback only for original push
                if (parsedPush.isOriginal) {
                    notificationInteractor.sendCallbackPushDelivered(
                        clientAppName = parsedPush.clientAppName,
                        pushId = parsedPush.informId,
                    )
                }
            }
        }
    }

    override suspend fun processIntentInTermsCommand(actionIntent: Intent) {
        Logging.d("NotificationPresenter.processIntentInTermsCommand")
        // If the interactor finds no command in the intent, the method returns and the command
        // processor is never called.
        val command = notificationInteractor.extractCommand(actionIntent) ?: return
        commandProcessor.process(command)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in SDK")
    override suspend fun processIntentInTermsContact(actionIntent: Intent) {
        Logging.d("NotificationPresenter.processIntentInTermsContact")
        // When the intent has no KEY_CONTACT extra, the method returns without looking up a
        // contact or touching the view.
        val contactKey = actionIntent.getStringExtra("KEY_CONTACT") ?: return
        val contact = contactsRepository.findContactByPhoneNumber(contactKey)
        view?.renderContactNotification(contact)
    }

    override suspend fun processIntentInTermsTokens(actionIntent: Intent) {
        Logging.d("NotificationPresenter.processIntentInTermsTokens")

        // On API 33 and above, the type-checked getSerializable overload is used. Older versions
        // read the value untyped and check for MessageType by hand. Either way, missing extras, a
        // missing value or a value of another type ends the method silently.
        val messageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val extras = actionIntent.extras ?: return
            extras.getSerializable("KEY_MESSAGE_TYPE", MessageType::class.java)
                ?: return
        } else {
            @Suppress("DEPRECATION")
            val extras = actionIntent.extras
            @Suppress("DEPRECATION")
            extras?.getSerializable("KEY_MESSAGE_TYPE")
                ?.let {
                    if (it is MessageType) {
                        return@let it
                    } else {
                        // This is a non-local return from processIntentInTermsTokens itself, not
                        // just from the let block, so a wrong-typed extra stops all further
                        // handling.
                        return
                    }
                }
                ?: return
        }

        // clientAppName is not required
        val clientAppName = actionIntent.extras?.getString("KEY_CLIENT_APP") ?: ""
        // clientAppName falls back to an empty string when KEY_CLIENT_APP is absent. Processing
        // continues with that empty name, so the log line may show ''.
        PushSdk.log("New token event from '$clientAppName'")
        when (messageType) {
            MessageType.FcmToken -> {
                val token = actionIntent.getStringExtra("KEY_FCM_TOKEN") ?: return
                PushSdk.log("New FCM token " + TokensBundle.getFormatted(token))
                // The platform token, uid and settings uploads run only when the local update
                // returns true. A false result ends this branch with nothing sent.
                val localRefreshed = tokensInteractor.updateFcmTokenLocal(token, clientAppName)
                if (localRefreshed) {
                    uploadPlatformToken(clientAppName, Platform.FCM)
                    uploadUid(token, Platform.FCM)
                    // Settings are uploaded only on an FCM token change; the MPS branch below
                    // uploads the token and uid but not the settings.
                    uploadNotificationSettings()
                }
            }

            MessageType.MpsToken -> {
                val token = actionIntent.getStringExtra("KEY_MPS_TOKEN") ?: return
                PushSdk.log("New MPS token " + TokensBundle.getFormatted(token))
                val localRefreshed = tokensInteractor.updateMpsTokenLocal(token, clientAppName)
                if (localRefreshed) {
                    uploadPlatformToken(clientAppName, Platform.MPS)
                    uploadUid(token, Platform.MPS)
                }
            }

            // Logout needs no extra from the intent. It invalidates the tokens for clientAppName
            // through the chosen path and then clears the update cache.
            MessageType.Logout -> {
                PushSdk.log("User was Logged Out")
                if (PushSdk.useRemoteWorker) {
                    tokensInteractor.invalidateTokensWithRemoteWorker(clientAppName)
                } else {
                    tokensInteractor.invalidateTokens(clientAppName)
                }
                updateCacheUseCase.clear()
            }

            MessageType.Login -> {
                // A login intent without KEY_ID_TOKEN returns before anything is logged or stored.
                val idToken = actionIntent.getStringExtra("KEY_ID_TOKEN") ?: return
                PushSdk.log("User was Logged In")
                val localRefreshed = tokensInteractor.updateIdTokenLocal(idToken, clientAppName)
                if (localRefreshed) {
                    // After a refreshed id token, every token is uploaded rather than one
                    // platform's, since the new id token applies to all of them.
                    uploadAllTokens(clientAppName)
                }
            }

            else -> PushSdk.err("Invalid MessageType in NotificationPresenter.processIntentInTermsTokens")
        }
    }

    override suspend fun processNotificationInTermsAction(actionIntent: Intent): ParsedPush {
        Logging.d("NotificationPresenter.processNotificationInTermsAction")
        // An intent with no extras returns Invalid straight away, without calling parsePush and
        // without the error log below.
        val bundle = actionIntent.extras ?: return ParsedPush.Invalid
        val parsedPush = notificationInteractor.parsePush(bundle)
        when (parsedPush) {
            is ParsedPush.Invalid -> PushSdk.err(ERROR_INVALID_BUNDLE)
            else -> {
                // Only pushes that are both original and on top are written to the update cache.
                // All other valid pushes skip the cache but are still decorated and rendered.
                if (parsedPush.isOriginal && parsedPush.isOnTop) {
                    PushSdk.log("NotificationPresenter save notification ${parsedPush.id}")
                    updateCacheUseCase.save(listOf(parsedPush.data))
                }
                // Runs on the bundle after parsePush has already read it and before handlePush
                // renders the parsed result.
                decoratePhoneNumberUseCase.decorate(bundle)
                handlePush(parsedPush)
            }
        }
        // The parsed push is returned in both the invalid and valid cases, so the caller can
        // inspect the outcome itself.
        return parsedPush
    }

    companion object {
        private const val ERROR_INVALID_BUNDLE = "Invalid Bundle or ParsedPush"
        private const val TAG = "NotificationPresenter"
    }
}
