/*
 * Sets the poll the questionnaire host returns and signs in with the polls counter at 5. After
 * launch it advances the main looper's clock six seconds so Home's five-second wait passes. The
 * polls screen's web view must then have loaded that poll's URL.
 */
package ru.dortavo.smarthome.features.polls

import android.os.Looper
import android.webkit.WebView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.mtsquestionnaire.api.event.PollEvent
import ru.dortavo.mtsquestionnaire.api.model.Poll
import ru.dortavo.mtsquestionnaire.host.TnpsServerStandIn
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.polls.ui.PollsFragment

// After enough launches, 5 s on Home asks the poll SDK; a poll to show now opens the polls screen on its URL.
@RunWith(AppStartTest.DeviceStartRunner::class)
class PollsJobTest {

    @Test
    fun pollOffered_opensPollsScreenWithItsUrl() {
        val url = "https://polls.example/p/1"
        TnpsServerStandIn.answer = PollEvent.Permanent(Poll(url))
        AppJob.server { null }
        AppJob.signIn()
        // This is set before launch, so the count is already stored when Home starts.
        AuthApiHolder.dependencies.get().featuresPreferencesStore.setPollsCounter(5) // a returning user's launches
        val activity = AppJob.launch()
        // idleFor moves the paused main looper's clock forward and runs every task due within six
        // seconds, one more than the five the header names.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        Thread.sleep(500); AppJob.idle()

        val screen = AppJob.screen(activity)
        assertEquals(url, shadowOf(screen!!.requireView().findViewById<WebView>(R.id.wv_polls)).lastLoadedUrl)
    }
}
