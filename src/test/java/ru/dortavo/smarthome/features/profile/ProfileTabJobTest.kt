/*
 * Runs the app against a stubbed server that answers the locations request with one home and one
 * membership. The test signs in, launches the activity and clicks the profile view. It then waits
 * for the profile fragment and the home's name before tapping the accept text. Finally it checks
 * the recorded request log for the POST.
 */
package ru.dortavo.smarthome.features.profile

import android.view.View
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.profile.ui.screens.root.ProfileRootFragment

/**
 * One location L1 named Dacha with no rooms, and one membership M1; the id M1 is what the accept
 * tap must put into the POST path checked at the end.
 */
const val LOCATIONS = """{"locations":[{"location_id":"L1","location_name":"Dacha","rooms":[],"role":"OWNER"}],
    "memberships":[{"membership_id":"M1","owner_name":"Ivan"}]}"""

// The Profile tab lists the homes and a pending invite; accepting it posts memberships/{id}.
@RunWith(AppStartTest.DeviceStartRunner::class)
class ProfileTabJobTest {

    @Test
    fun profileTab_listsHomeAndInvite_acceptPostsMembership() {
        AcctJob.server { r ->
            when {
                // startsWith matches the locations path with or without a query string.
                r.path!!.startsWith("/api/v1/locations") -> AppJob.json(LOCATIONS)
                // Only this exact path gets an answer, a MockResponse with no settings, which
                // OkHttp's mock server sends as an empty success; other paths get null from this
                // handler.
                r.path == "/api/v1/memberships/M1" -> MockResponse()
                else -> null
            }
        }
        AppJob.signIn()
        val activity = AppJob.launch()
        activity.findViewById<View>(R.id.profile)!!.performClick(); AppJob.idle()
        // The fragment appears after the click is processed, so the test polls for it instead of
        // looking it up once.
        assertTrue(AcctJob.waitFor { AcctJob.shown<ProfileRootFragment>(activity) != null })
        val list = AcctJob.shown<ProfileRootFragment>(activity)!!.requireView()
        assertTrue(AcctJob.waitFor { AcctJob.find(list, "Dacha") != null })

        AcctJob.tap(list, activity.getString(R.string.accept_invite))
        // Passing AcctJob.seen as the message prints every recorded "METHOD path" entry if the
        // POST never arrives.
        assertTrue(AcctJob.seen.toString(), AcctJob.waitFor { "POST /api/v1/memberships/M1" in AcctJob.seen })
    }
}
