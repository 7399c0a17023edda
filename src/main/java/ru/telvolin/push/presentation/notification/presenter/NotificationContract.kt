/*
 * Declares a view and presenter pair for push notifications. A presenter holds at most one view,
 * set by attachView and cleared by detachView, and calls its render methods with parsed pushes.
 * Its suspend methods handle the different kinds of incoming intents.
 */
package ru.telvolin.push.presentation.notification.presenter

import android.content.Intent
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.repository.contacts.Contact

/** The push notification's view and presenter. */
interface NotificationContract {

    /** Shows pushes as system notifications. */
    interface PushNotification {
        fun renderNotification(push: ParsedPush)
        fun renderContactNotification(contact: Contact?)
    }

    abstract class NotificationPresenter<V : PushNotification> {
        /**
         * Null before attachView and after detachView, so work that finishes late must check it
         * before rendering.
         */
        open var view: V? = null

        open fun attachView(view: V) {
            this.view = view
        }

        open fun detachView() {
            view = null
        }

        abstract suspend fun processIntentInTermsCallback(parsedPush: ParsedPush, areNotificationsEnabled: Boolean)
        abstract suspend fun processIntentInTermsCommand(actionIntent: Intent)
        @Deprecated("Deprecated in SDK")
        abstract suspend fun processIntentInTermsContact(actionIntent: Intent)
        abstract suspend fun processIntentInTermsTokens(actionIntent: Intent)
        /**
         * Unlike the other process methods, this one returns a ParsedPush built from the action
         * intent rather than only acting on it.
         */
        abstract suspend fun processNotificationInTermsAction(actionIntent: Intent): ParsedPush
    }
}
