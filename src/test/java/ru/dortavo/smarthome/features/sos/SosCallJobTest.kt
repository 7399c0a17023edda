package ru.dortavo.smarthome.features.sos

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore.FeaturePreferenceKey
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.sos.ui.screens.SosLauncherFragment
import ru.landedex.sossdk.activites.SosActivity
import ru.landedex.sossdk.activites.SosIn

// Job 52: with SOS active for the current home (its onboarding already seen), the home's SOS button calls the
// response team: the launcher opens the SOS SDK's call screen for that home.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosCallJobTest {
    @Test
    fun sosButtonCallsResponseTeam() {
        SosJobs.server(SosJobs.sos("active", "completed", "serviceActivated"))
        val (activity, home) = HomeJobs.start()
        SosComponentHolder.dependencies.get().onboardingRepository
            .setShouldShowOnboarding(FeaturePreferenceKey.SOS_ONBOARDING, shouldShow = false)
        val button = home.findViewById<View>(R.id.sos_button)!!
        HomeJobs.waitFor("SOS button") { button.isShown }
        button.performClick(); AppJob.idle()
        HomeJobs.await<SosLauncherFragment>(activity)
        HomeJobs.waitFor("call screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(SosActivity::class.java.name, call.component!!.className)
        assertEquals("L1", SosIn.fromIntent(call).objectId)
    }
}
