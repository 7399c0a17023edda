/*
 * Signs in a user with no homes and opens Profile, then the account screen, then deletion. It taps
 * the delete action and confirms in the dialog, then waits for Welcome. Finally it checks that the
 * subscription check came before the user DELETE, and that the access token is gone.
 */
package ru.dortavo.smarthome.features.profile

import android.view.View
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.auth.screens.welcome.WelcomeFragment
import ru.dortavo.smarthome.features.profile.ui.screens.account.delete.AccountDeleteFragment

// Profile -> account -> delete: the user's subscriptions are checked first (none active), then the
// confirmed deletion sends DELETE security/api/v1/users and the app returns to Welcome, signed out.
@RunWith(AppStartTest.DeviceStartRunner::class)
class AccountDeleteJobTest {

    @Test
    fun deleteAccount_checksSubscriptionsThenDeletesUser() {
        AcctJob.server { r ->
            when {
                // An empty locations list means the user owns no home.
                r.path!!.startsWith("/api/v1/locations") -> AppJob.json("""{"locations":[],"memberships":[]}""")
                // An empty array is the no-active-subscriptions answer the header expects before
                // deletion goes on.
                r.path!!.startsWith("/provider/api/v1/subscriptions/user") -> AppJob.json("[]")
                // 204 carries no body, so the deletion must succeed on the status code alone.
                r.path == "/security/api/v1/users" -> MockResponse().setResponseCode(204)
                else -> null
            }
        }
        AppJob.signIn()
        val activity = AppJob.launch()
        activity.findViewById<View>(R.id.profile)!!.performClick(); AppJob.idle()
        AcctJob.tapWhenShown(activity, activity.getString(R.string.account_crud_title))
        AcctJob.tapWhenShown(activity, activity.getString(R.string.account_deleting))
        assertTrue(AcctJob.waitFor { AppJob.screen(activity) is AccountDeleteFragment })
        AcctJob.tap(AppJob.screen(activity)!!.requireView(), activity.getString(R.string.delete_account_action))
        // The second tap confirms the deletion in the dialog the first tap opened.
        AcctJob.tapWhenShown(activity, activity.getString(R.string.delete))

        // The current screen is printed in the message if Welcome never appears.
        assertTrue("screen: ${AppJob.screen(activity)}", AcctJob.waitFor { AppJob.screen(activity) is WelcomeFragment })
        // Only these two calls are kept from everything recorded; comparing the whole list proves
        // each happened once and in this order.
        val calls = AcctJob.seen.filter { "subscriptions/user" in it || "users" in it }
        assertEquals(listOf("GET /provider/api/v1/subscriptions/user", "DELETE /security/api/v1/users"), calls)
        // A null access token shows the session was cleared, not just the screen changed.
        assertNull(AuthApiHolder.get().authenticationRepository.accessToken)
    }
}
