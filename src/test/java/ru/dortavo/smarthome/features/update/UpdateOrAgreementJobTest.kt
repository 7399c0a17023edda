package ru.dortavo.smarthome.features.update

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.databinding.FragmentUpdateAppBinding
import ru.dortavo.smarthome.features.update.ui.agreement.UpdateAgreementFragment
import ru.dortavo.smarthome.features.update.ui.app.UpdateAppFragment

// Signed in without the new user agreement accepted, the app opens the agreement screen over Home; once the server's
// config names a newer app version, the update screen comes first, and its button opens the store page.
@RunWith(AppStartTest.DeviceStartRunner::class)
class UpdateOrAgreementJobTest {

    @Test
    fun agreementScreenWhenNotAccepted_updateScreenWhenTheServerWantsANewerVersion() {
        var version = "0"
        AppJob.server { r ->
            if (r.path!!.contains("name=agrmt_config")) AppJob.json("""{"id":"1","name":"agrmt_config","data":{"app_version":"$version"}}""")
            else null
        }
        AppJob.signIn(agreementAccepted = false)
        fun awaitScreen(screen: Class<*>, activity: ru.dortavo.smarthome.app.AppActivity) {
            val deadline = System.currentTimeMillis() + 4000
            while (AppJob.screen(activity)?.javaClass != screen && System.currentTimeMillis() < deadline) { Thread.sleep(50); AppJob.idle() }
            assertEquals(screen, AppJob.screen(activity)?.javaClass)
        }
        awaitScreen(UpdateAgreementFragment::class.java, AppJob.launch())

        version = "99.0"
        val activity = AppJob.launch()
        awaitScreen(UpdateAppFragment::class.java, activity)
        FragmentUpdateAppBinding.bind(AppJob.screen(activity)!!.requireView()).scrnUpdateApp.primaryButton.performClick()
        AppJob.idle()
        assertEquals("https://play.google.com/store/apps/details?id=ru.telvolin.smarthome",
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity.dataString)
    }
}
