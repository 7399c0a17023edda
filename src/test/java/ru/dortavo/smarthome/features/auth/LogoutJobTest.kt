/*
 * Signs in against a server that lists no locations and opens the Profile tab. It taps exit there,
 * waits for the confirm dialog and taps exit again inside it. Then it waits for the Welcome screen
 * and checks that both session tokens are null.
 */
package ru.dortavo.smarthome.features.auth

import android.view.View
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.screens.welcome.WelcomeFragment

// Sign-out: Profile tab -> exit -> confirm: the session's tokens are gone and the app is back on Welcome.
@RunWith(AppStartTest.DeviceStartRunner::class)
class LogoutJobTest {

    @Test
    fun profileExit_confirmed_clearsSessionAndShowsWelcome() {
        AcctJob.server { r ->
            if (r.path!!.startsWith("/api/v1/locations")) AppJob.json("""{"locations":[],"memberships":[]}""") else null
        }
        AppJob.signIn()
        val activity = AppJob.launch()
        activity.findViewById<View>(R.id.profile)!!.performClick(); AppJob.idle()
        val exit = activity.getString(R.string.action_exit)
        // tapWhenShown retries for up to 5 s, because the exit label may appear only after the
        // Profile screen has loaded.
        AcctJob.tapWhenShown(activity, exit)
        assertTrue(AcctJob.waitFor { AcctJob.shows(activity, activity.getString(R.string.profile_exit_dialog_title)) })
        // The dialog's confirm button has the same label; tap searches the newest shown screen or
        // dialog first, so the dialog's button is the one tapped.
        AcctJob.tap(activity, exit)

        // If Welcome never appears within the wait, the failure message names the current screen.
        assertTrue("screen: ${AppJob.screen(activity)}", AcctJob.waitFor { AppJob.screen(activity) is WelcomeFragment })
        val session = AuthApiHolder.get().authenticationRepository
        assertNull(session.accessToken)
        assertNull(session.sessionToken)
    }
}
