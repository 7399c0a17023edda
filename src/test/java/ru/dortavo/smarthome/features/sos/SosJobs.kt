/*
 * Shared setup for the SOS job tests: JSON for a home's SOS subscription, a mock server that
 * serves it, a hand-built widget worker and a walk to the SDK's call screen. server() layers its
 * handlers: the test's own handler answers first, then the subscription list, and a null from both
 * leaves the request to HomeJobs.home. callScreen() repeats the SOS call test's setup (animations
 * off, onboarding seen, SDK pointed at the test server) and returns the built SosActivity.
 */
package ru.dortavo.smarthome.features.sos

import android.animation.ValueAnimator
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore.FeaturePreferenceKey
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdateWorker
import ru.landedex.sossdk.activites.SosActivity
import ru.landedex.sossdk.server.SosSdkSettings

/** Shared steps of the SOS job tests: the home's SOS subscription as the backend sends it. */
object SosJobs {
    /**
     * scopeId ties the subscription to a home; its default L1 matches server()'s default home.
     * sosStatus is the SDK-side state, separate from status and paymentStatus.
     */
    fun sos(status: String, payment: String, sos: String, home: String = "L1") =
        """[{"id":"US1","subscriptionId":"S1","status":"$status","paymentStatus":"$payment","scopeId":"$home","lastChargeStatus":"success",
           "subscriptionData":{"type":"sosButton","parameters":{"sosStatus":"$sos","applicationId":"A1"}}}]"""

    /** The homes of HomeJobs.home() with these SOS subscriptions, [more] answering first. */
    fun server(
        subscriptions: String,
        homes: List<String> = listOf(HomeJobs.location("L1", "Дача")),
        more: (okhttp3.mockwebserver.RecordedRequest) -> okhttp3.mockwebserver.MockResponse? = { null },
    ) = HomeJobs.home(homes, more = { r ->
            more(r) ?: if (r.path!!.startsWith("/provider/api/v1/subscriptions/user")) AppJob.json(subscriptions) else null
        })

    /** The widget refresh that WorkManager enqueued as [id], built as WorkManager builds it (its scheduler waits on a network here). */
    fun worker(id: UUID): CoroutineWorker {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val workManager = WorkManager.getInstance(context) as WorkManagerImpl
        val config = workManager.configuration
        // Empty input, no tags, first run attempt; the progress and foreground callbacks throw, so
        // a worker that reports either fails the test.
        val params = WorkerParameters(id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, config.executor,
            config.workerCoroutineContext, workManager.workTaskExecutor, config.workerFactory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        // createWorkerWithDefaultFallback tries the configured factory first (so its injected
        // dependencies arrive) and falls back to building the class by name; the cast fails if the
        // result is not a CoroutineWorker.
        return config.workerFactory.createWorkerWithDefaultFallback(context, SosWidgetUpdateWorker::class.java.name, params) as CoroutineWorker
    }

    /** The SOS SDK's call screen opened from the home's SOS button (animations off), the SOS server answering call checks with [callouts]. */
    internal fun callScreen(callouts: String): SosActivity {
        // Only call checks are answered here; their body comes from the caller.
        server(sos("active", "completed", "serviceActivated"), more = { r ->
            if (r.path!!.startsWith("/api/v11/sos911-v2/callouts")) AppJob.json(callouts) else null
        })
        val (activity, home) = HomeJobs.start()
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ValueAnimator.setDurationScale(0f)
        SosComponentHolder.dependencies.get().run {
            onboardingRepository.setShouldShowOnboarding(FeaturePreferenceKey.SOS_ONBOARDING, shouldShow = false)
            // The SDK's base URL ends in api/v11/ so its requests match the /api/v11/ paths above.
            sosSdkSettingsRepository.mode = SosSdkSettings.Mode.Custom(System.getProperty("smarthome.serverUrl") + "api/v11/")
        }
        val button = home.findViewById<View>(R.id.sos_button)!!
        HomeJobs.waitFor("SOS button") { button.isShown }
        button.performClick(); AppJob.idle()
        HomeJobs.waitFor("call screen") { shadowOf(activity).peekNextStartedActivity() != null }
        // Builds the call screen from the intent the launcher recorded, then idles once so it
        // settles before the caller reads it.
        return Robolectric.buildActivity(SosActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get().also { AppJob.idle() }
    }
}
