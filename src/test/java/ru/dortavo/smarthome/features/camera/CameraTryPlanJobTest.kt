package ru.dortavo.smarthome.features.camera

import android.view.View
import com.calvinex.cloudsdk.CloudSDK
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.app.MainFlowFragment
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionFragment
import ru.dortavo.smarthome.features.home.HomeJobs

// Try a camera plan. The camera records nothing to the cloud (cloud mode off), so its live video shows the
// archive banner; the banner checks the camera's plan: the catalog's plan for its device type has a trial and the
// camera has no plan yet, so the try-plan screen opens and draws. Its confirm posts the plan for the camera and leads
// to the main screens. (Backend cameras show on Home only with their toggle, which the release config keeps off and has
// no setting for, so this run turns it on in the toggle's own default.)
@RunWith(AppStartTest.DeviceStartRunner::class)
class CameraTryPlanJobTest {
    @Test
    fun liveBanner_tryPlanShown_confirmPostsPlan() {
        FeatureToggleType::class.java.getDeclaredField("value").apply { isAccessible = true }.setBoolean(FeatureToggleType.CAMERA_LEG_SH, true)
        val camera = DevicesHome.device("D9", 1715050, "Porch camera", "R2", "Hall", """{"name":"allAccessToken","value":"AT"},
            {"name":"cloudMode","value":"off"},{"name":"cameraId","value":9},{"name":"serialNumber","value":"SN9"}""")
        var chosen: String? = null
        val server = CameraJobs.server(mapOf(9 to "Panel camera"), devices = listOf(camera)) { r -> // the device is camera 9 of the panel
            when {
                r.path == "/provider/api/v1/subscriptions" -> AppJob.json("""[{"id":"S2","name":"Cloud 7","type":"CAMERA","amount":299.0,
                    "scope":"DEVICE_TYPE","slug":"PRIMARY","scopeData":{"type":"device_type","deviceTypes":[1715050],"trialDays":30}}]""")
                r.method == "PUT" && r.path == "/api/v1/devices/1715050/D9/properties" -> AppJob.json("") // a fresh preview asked for
                r.method == "POST" && r.path == "/provider/api/v1/subscriptions/user" ->
                    AppJob.json("""{"paymentStatus":"trial","paidPeriodTo":null}""").also { chosen = r.body.readUtf8() }
                // no plans yet (the camera's, by its serial number SN9, nor the home's), scripts, banners nor firmwares
                r.path!!.startsWith("/provider/api/v1/subscriptions/user?") || r.path!!.startsWith("/api/v1/scripts?") ||
                    r.path!!.endsWith("/mobile/banners") || r.path!!.contains("/firmwares/versions?") -> AppJob.json("[]")
                else -> null
            }
        }
        CloudSDK.setServerUrl(server.url("/api/v2/").toString()) // the cloud is this machine's server
        val (activity, live) = CameraJobs.openLive("Porch camera")
        var banner: View? = null
        HomeJobs.waitFor("archive banner") { banner = live.view?.findViewById<View>(R.id.banner_live)?.takeIf { it.isShown }; banner != null }
        banner!!.performClick(); AppJob.idle()
        val word = activity.getString(R.string.thirty_days_trial_button)
        var confirm: View? = null
        HomeJobs.waitFor({ "try-plan confirm in ${HomeJobs.fragments(activity).map { "$it ${it.view?.let(HomeJobs::texts)}" }}" }) {
            confirm = HomeJobs.fragments(activity).firstNotNullOfOrNull { (it as? TryCameraSubscriptionFragment)?.view }
                ?.findViewById<View>(R.id.btn_try_camera_subscription)
                ?.takeIf { it.isShown && it.width > 0 && it.height > 0 && word in HomeJobs.texts(it) }
            confirm != null
        }
        confirm!!.performClick(); AppJob.idle()
        HomeJobs.waitFor("plan posted") { chosen != null }
        assertEquals(listOf("S2", "SN9", "D9", "1715050"),
            JSONObject(chosen!!).run { listOf("subscriptionId", "scopeId", "deviceId", "deviceType").map { getString(it) } })
        HomeJobs.waitFor("main screens") { AppJob.screen(activity as AppActivity) is MainFlowFragment }
    }
}
