/*
 * Drives a signed-in start with onboarding marked not passed, against a fake server that answers
 * only the locations request. The stored flag is reset before launch so the onboarding screen
 * opens. The test then taps next in a loop, letting the clock run 600 ms after each tap, until
 * another screen shows. It then checks that the flag was stored, that the main flow came up and
 * that the primary sync fetched locations.
 */
package ru.dortavo.smarthome.features.auth

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.app.MainFlowFragment
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.screens.onboarding.OnboardingFragment

// Signed in, onboarding not passed: the carousel's pages, then "enter" -> primary sync (locations) -> main flow.
@RunWith(AppStartTest.DeviceStartRunner::class)
class OnboardingJobTest {

    @Test
    fun onboardingPages_thenPrimarySync_openMainFlow() {
        // Only paths starting with /api/v1/locations get an answer here: an empty list of
        // locations and memberships, enough for the primary sync to finish.
        AcctJob.server { r ->
            if (r.path!!.startsWith("/api/v1/locations")) AppJob.json("""{"locations":[],"memberships":[]}""") else null
        }
        AppJob.signIn()
        // A delegated local over the repository's flag: writing passed writes the stored flag, and
        // each later read goes back to the store, so it shows what the onboarding screen saved.
        var passed by AuthApiHolder.dependencies.get().onboardingRepository.isMainOnboardingPassed
        passed = false
        val activity = AppJob.launch()
        val next = AppJob.screen(activity)!!.requireView().findViewById<View>(R.id.btnOnboardingNext)!!
        // The user reads the first page before tapping (the button's debounce drops taps in the clock's first 500 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var taps = 0
        // The cap of 5 ends the loop if the screen never leaves onboarding; the expected run is
        // one tap per page, the third leaving the carousel.
        while (AppJob.screen(activity) is OnboardingFragment && taps < 5) {
            next.performClick(); taps++
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        assertEquals(3, taps)
        assertTrue(passed)
        // waitFor polls until the main flow is shown; if it never comes, the message names the
        // screen that was up.
        assertTrue("screen: ${AppJob.screen(activity)}", AcctJob.waitFor { AppJob.screen(activity) is MainFlowFragment })
        assertTrue(AcctJob.seen.toString(), "GET /api/v1/locations" in AcctJob.seen)
    }
}
