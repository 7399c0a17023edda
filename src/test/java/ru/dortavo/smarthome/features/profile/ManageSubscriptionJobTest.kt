package ru.dortavo.smarthome.features.profile

import android.view.View
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.telvolin.design.SimpleMTSModalCard

/** The backend of a user with one home (L1) and an active, paid SOS plan (U1) on it; [more] answers the rest. */
fun sosPlanServer(more: (RecordedRequest) -> MockResponse?) = AcctJob.server { r ->
    val location = """{"location_id":"L1","location_name":"Dacha","rooms":[],"role":"OWNER"}"""
    when {
        r.path == "/api/v1/locations" -> AppJob.json("""{"locations":[$location],"memberships":[]}""")
        r.path == "/api/v1/locations/L1" -> AppJob.json(location)
        r.path == "/provider/api/v1/subscriptions" -> AppJob.json(
            """[{"id":"S1","name":"SOS plan","type":"SOS_BUTTON","amount":299,"scope":"LOCATION","slug":"PRIMARY"}]""")
        r.path!!.startsWith("/provider/api/v1/subscriptions/user") && r.method == "GET" -> AppJob.json(
            """[{"id":"U1","subscriptionId":"S1","status":"active","paymentStatus":"completed","scopeId":"L1",
            "isCancelled":false,"paidPeriodFrom":"2026-12-01T00:00:00+03:00","paidPeriodTo":"2027-01-01T00:00:00+03:00",
            "nextChargeDate":"2027-01-01T00:00:00+03:00","lastChargeStatus":"success","nextChargeAmount":299,
            "currency":"rub","subscriptionData":{"type":"sosButton","parameters":{"sosStatus":"serviceActivated",
            "applicationId":"A1","availableCallouts":2,"calloutsLimit":3}}}]""")
        else -> more(r)
    }
}

/** Signed in as a returning user (the first sign-in's data sync done), Profile -> subscriptions centre -> the plan. */
fun openSosPlan(): AppActivity {
    AppJob.signIn()
    CoroutineScope(Dispatchers.IO).async { AuthApiHolder.dependencies.get().dataSyncer.syncData() }.let { sync ->
        HomeJobs.waitFor("first sync") { sync.isCompleted } // its preference writes run on the main thread
        runBlocking { sync.await() }
    }
    val activity = AppJob.launch()
    activity.findViewById<View>(R.id.profile)!!.performClick(); AppJob.idle()
    AcctJob.tapWhenShown(activity, activity.getString(R.string.profile_subscriptions_centre))
    AcctJob.tapWhenShown(activity, "SOS plan")
    return activity
}

// Profile -> subscriptions centre lists the user's SOS plan (provider/api/v1/subscriptions/user); its
// management screen cancels it after the confirmation dialog (PUT subscriptions/user, action CANCEL).
@RunWith(AppStartTest.DeviceStartRunner::class)
class ManageSubscriptionJobTest {

    @Test
    fun subscriptionsCentre_listsPlan_cancelIsConfirmedAndSent() {
        var cancel: String? = null
        sosPlanServer { r -> if (r.method == "PUT") { cancel = r.body.readUtf8(); AppJob.json("{}") } else null }
        val activity = openSosPlan()
        val cancelText = activity.getString(R.string.profile_manage_subscription_cancel)
        AcctJob.tapWhenShown(activity, cancelText)
        val keepText = activity.getString(R.string.profile_manage_subscription_keep)
        assertTrue(AcctJob.waitFor { AcctJob.shows(activity, keepText) })
        // Each of the card's buttons shows its whole text, so keeping and cancelling read apart.
        val card = AcctJob.shown<SimpleMTSModalCard>(activity)!!.requireView()
        for (word in listOf(keepText, cancelText)) (AcctJob.find(card, word) as TextView).run { assertTrue(word, layout.lineCount <= maxLines) }
        AcctJob.tap(card, cancelText)

        assertTrue(AcctJob.waitFor { cancel != null })
        assertEquals("U1" to "cancel", JSONObject(cancel!!).run { getString("userSubscriptionId") to getString("subscriptionAction") })
    }
}
