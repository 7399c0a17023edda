package ru.dortavo.smarthome.features.enablementplatform

import androidx.core.view.allViews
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
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioninfo.SubscriptionsInfoFragment
import ru.telvolin.design.IconButton
import ru.telvolin.design.MTSModalPageFragment

// A camera's plans (EnablementPlatformApi.subscriptionsScreen): the free plan and the catalog's camera
// plan with its price; choosing the plan posts it for the camera; "more info" opens the plan info, a modal page that
// is there again, and closes, after the user has gone on to the checkout and come back.
@RunWith(AppStartTest.DeviceStartRunner::class)
class OffersJobTest {

    @Test
    fun cameraPlans_listed_choosingOnePostsIt_infoOpens() {
        val location = """{"location_id":"L1","location_name":"Dacha","rooms":[],"role":"OWNER"}"""
        var chosen: String? = null
        AcctJob.server { r ->
            when {
                r.path == "/api/v1/locations" -> AppJob.json("""{"locations":[$location],"memberships":[]}""")
                r.path == "/api/v1/locations/L1" -> AppJob.json(location)
                r.path == "/provider/api/v1/subscriptions" -> AppJob.json("""[{"id":"S2","name":"Cloud 7","type":"CAMERA",
                    "amount":299.0,"scope":"DEVICE_TYPE","slug":"PRIMARY","scopeData":{"type":"device_type","deviceTypes":[1515050]}}]""")
                r.path == "/provider/api/v1/subscriptions/user?scopeId=CAM1" -> AppJob.json("[]")
                r.method == "POST" && r.path == "/provider/api/v1/subscriptions/user" -> {
                    chosen = r.body.readUtf8(); AppJob.json("""{"paymentStatus":"init"}""")
                }
                else -> null
            }
        }
        AppJob.signIn()
        // a returning user's first sign-in sync
        CoroutineScope(Dispatchers.IO).async { AuthApiHolder.dependencies.get().dataSyncer.syncData() }.let { sync ->
            HomeJobs.waitFor("first sync") { sync.isCompleted } // its preference writes run on the main thread
            runBlocking { sync.await() }
        }
        val activity = AppJob.launch()
        AuthApiHolder.dependencies.get().router
            .navigateTo(EnablementPlatformComponentHolder.get().subscriptionsScreen("CAM1", "D1", 1515050))
        assertTrue(AcctJob.waitFor { AcctJob.shows(activity, "Cloud 7") })
        assertTrue(AcctJob.shows(activity, activity.getString(R.string.camera_settings_enablement_platform_subscription_free)))
        assertTrue(AcctJob.shows(activity, activity.getString(R.string.enablement_platform_subscription_amount, 299)))

        AcctJob.tap(activity, "Cloud 7")
        assertTrue(AcctJob.waitFor { chosen != null })
        assertEquals(listOf("S2", "CAM1", "D1", "1515050"),
            JSONObject(chosen!!).run { listOf("subscriptionId", "scopeId", "deviceId", "deviceType").map { getString(it) } })

        AcctJob.tap(activity, activity.getString(R.string.enablement_platform_subscription_more_info))
        assertTrue(AcctJob.waitFor { AcctJob.shown<SubscriptionsInfoFragment>(activity) != null })
        // The page's title ends before its close icon begins.
        val page = AcctJob.shown<MTSModalPageFragment>(activity)!!
        val close = page.requireView().allViews.filterIsInstance<IconButton>().single()
        val (title, icon) = listOf(page.title!!, close).map { v -> IntArray(2).also(v::getLocationOnScreen)[0].let { it..it + v.width } }
        assertTrue("title $title, close $icon", title.first < title.last && title.last <= icon.first)

        // The page has no control of its own that leads on: the checkout opens over it as its callers open it.
        AuthApiHolder.dependencies.get().router.navigateTo(EnablementPlatformComponentHolder.get().checkoutScreen("OFFER1"))
        assertTrue(AcctJob.waitFor { AppJob.screen(activity) is SubscriptionCheckoutFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AcctJob.waitFor { AcctJob.shown<SubscriptionsInfoFragment>(activity) != null })
        AcctJob.shown<MTSModalPageFragment>(activity)!!.requireView().allViews.filterIsInstance<IconButton>().single().performClick()
        assertTrue(AcctJob.waitFor { AcctJob.shown<MTSModalPageFragment>(activity) == null && AcctJob.shows(activity, "Cloud 7") })
    }
}
