package ru.dortavo.smarthome.features.security

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.databinding.FragmentVideoBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeRootFragment
import ru.dortavo.smarthome.features.security.onboarding.addDevice.landing.SecurityAddDeviceOnboardingLandingFragment
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.SecurityOnboardingVideoFragment

// A smoke sensor has just been connected; the connect flow ends, as it does, on the main screen with the
// security onboarding over it: the landing tells about smoke sensors, "how it works" plays the smoke video, closing it
// leads to the home tab with the sensor's "added" note.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SensorOnboardingJobTest {
    @Test
    fun smokeSensorOnboardingShowsItsVideo() {
        HomeJobs.home()
        val (activity, _) = HomeJobs.start(currentHome = "L1")
        val devices = DevicesComponentHolder.dependencies.get()
        devices.router.newRootChain(devices.externalScreens.mainScreen(), devices.externalScreens.addSecurityDeviceOnboardingFlow(10044))
        AppJob.idle()
        val landing = HomeJobs.await<SecurityAddDeviceOnboardingLandingFragment>(activity).requireView()
        HomeJobs.waitFor("landing") { landing.findViewById<TextView>(R.id.tv_header).text == activity.getString(R.string.security_onboarding_init_smoke_header) }
        landing.findViewById<android.view.View>(R.id.btn_tutorial).performClick(); AppJob.idle()
        val video = HomeJobs.await<SecurityOnboardingVideoFragment>(activity)
        val views = FragmentVideoBinding.bind(video.requireView())
        HomeJobs.waitFor("player") { views.pvSecurityOnboarding.player != null }
        assertTrue(views.pvSecurityOnboarding.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/smoke.mp4"))
        views.btnSecurityOnboardingVideoClose.performClick(); AppJob.idle()
        HomeJobs.waitFor("video closed") { HomeJobs.fragments(activity).none { it is SecurityOnboardingVideoFragment } }
        HomeJobs.await<HomeRootFragment>(activity)
        val added = activity.getString(R.string.security_onboarding_smoke_device_added_short_text)
        HomeJobs.waitFor({ "toast in ${HomeJobs.texts(activity.window.decorView)}" }) { added in HomeJobs.texts(activity.window.decorView) }
    }
}
