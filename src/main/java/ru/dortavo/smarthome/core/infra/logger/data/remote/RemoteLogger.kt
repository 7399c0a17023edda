/*
 * Sends logged exceptions and session context to Firebase Crashlytics. init tags later reports
 * with the build type and an autotest flag of false. Callers can then attach a user id, the
 * current screen or a different autotest flag as custom keys that stay set for later reports.
 */
package ru.dortavo.smarthome.core.infra.logger.data.remote

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.logger.data.Logger
import ru.dortavo.smarthome.core.infra.logger.model.LogEvent

class RemoteLogger @Inject constructor(private val appConfig: AppConfig) : Logger {
    override fun sendEvent(event: LogEvent) {
        // Only events carrying a throwable reach Crashlytics. Message, level and tag are not sent,
        // and an event without e is dropped.
        event.e?.let { Firebase.crashlytics.recordException(it) }
    }

    override fun init() {
        Firebase.crashlytics.setCustomKeys {
            key(TYPE, appConfig.buildTypeName)
        }
        setAutoTestTag(false)
    }

    fun setUserId(id: String) {
        Firebase.crashlytics.setUserId(id)
    }

    fun setUserId() {
        // The installation id arrives asynchronously, so the user id is set only after the task
        // succeeds; if it fails, nothing is set.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { setUserId(it) }
    }

    fun setCurrentScreen(screen: String) {
        Firebase.crashlytics.setCustomKeys {
            key(SCREEN, screen)
        }
    }

    fun setAutoTestTag(isAutotest: Boolean) {
        Firebase.crashlytics.setCustomKeys {
            key(IS_AUTOTEST, isAutotest)
        }
    }

    private companion object {
        private const val IS_AUTOTEST = "is_autotest"
        private const val TYPE = "type"
        private const val SCREEN = "screen"
        private const val SECTION = "section"
    }
}
