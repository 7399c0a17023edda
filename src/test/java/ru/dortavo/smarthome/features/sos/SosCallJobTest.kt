/*
 * Starts the home screen against SosJobs' server, points the SOS SDK at this test's server and
 * follows a call from the home's SOS button into SosActivity. Robolectric records the launcher's
 * intent instead of starting it, so the test builds SosActivity from that intent itself. A press
 * held for three seconds is made of touch events around an advance of the main looper's clock. The
 * server handler captures the call's body for comparison with the intent's mtsGuid.
 */
package ru.dortavo.smarthome.features.sos

import android.animation.ValueAnimator
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore.FeaturePreferenceKey
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.sos.ui.screens.SosLauncherFragment
import ru.landedex.sossdk.activites.SosActivity
import ru.landedex.sossdk.activites.SosIn
import ru.landedex.sossdk.server.SosSdkSettings

// With SOS active for the current home (its onboarding already seen), the home's SOS button calls the
// response team: the launcher opens the SOS SDK's call screen for that home, where holding the SOS button for three
// seconds sends the call to the SOS server (at its settable address, this test's server). Animations are off, as
// a device's developer setting turns them off.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosCallJobTest {
    @Test
    fun sosButtonCallsResponseTeam() {
        // The mock server's thread appends to this list and the test thread reads it, so it is a
        // thread-safe list.
        val calls = java.util.concurrent.CopyOnWriteArrayList<String>()
        SosJobs.server(SosJobs.sos("active", "completed", "serviceActivated"), more = { r ->
            when {
                // The call request for home L1 is recorded and answered with a call id.
                r.path!!.startsWith("/api/v11/sos911-v2/objects/L1/call-armed-forces") -> {
                    calls += r.body.readUtf8(); AppJob.json("""{"success":true,"data":"CALL1"}""")
                }
                // Call checks get no call back, so the call screen is expected idle.
                r.path!!.startsWith("/api/v11/sos911-v2/callouts") -> AppJob.json("""{"success":true,"data":null}""")
                else -> null
            }
        })
        val (activity, home) = HomeJobs.start()
        // The global setting is what the app sees on a device; ValueAnimator's own scale applies
        // it to this process too.
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ValueAnimator.setDurationScale(0f)
        // These must be set before the button is tapped: with onboarding marked seen, the launcher
        // goes straight to the call screen, and the SDK's base URL ends in api/v11/ to match the
        // handler's paths.
        SosComponentHolder.dependencies.get().run {
            onboardingRepository.setShouldShowOnboarding(FeaturePreferenceKey.SOS_ONBOARDING, shouldShow = false)
            sosSdkSettingsRepository.mode = SosSdkSettings.Mode.Custom(System.getProperty("smarthome.serverUrl") + "api/v11/")
        }
        val button = home.findViewById<View>(R.id.sos_button)!!
        HomeJobs.waitFor("SOS button") { button.isShown }
        button.performClick(); AppJob.idle()
        HomeJobs.await<SosLauncherFragment>(activity)
        // Waits until the launcher's intent has been recorded, then takes it.
        HomeJobs.waitFor("call screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(SosActivity::class.java.name, call.component!!.className)
        // The call screen targets home L1.
        assertEquals("L1", SosIn.fromIntent(call).objectId)

        val sos = Robolectric.buildActivity(SosActivity::class.java, call).setup().get(); AppJob.idle()
        val title = sos.getString(ru.landedex.sossdk.R.string.sos_idle_title)
        HomeJobs.waitFor("SOS screen") { HomeJobs.texts(sos.window.decorView).contains(title) }
        val sosButton = sos.findViewById<View>(ru.landedex.sossdk.R.id.btn_sos)
        // Touches the button's centre at the current uptime and recycles each event after
        // dispatch.
        fun touch(action: Int) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
            sosButton.width / 2f, sosButton.height / 2f, 0).also { sosButton.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN)
        // Advancing the looper's clock three seconds with the finger down makes the press a
        // three-second hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        touch(MotionEvent.ACTION_UP); AppJob.idle()
        HomeJobs.waitFor("call at the SOS server") { calls.isNotEmpty() }
        // single() also fails if more than one call reached the server.
        assertEquals(SosIn.fromIntent(call).mtsGuid, org.json.JSONObject(calls.single()).getString("mtsguid"))
    }
}
