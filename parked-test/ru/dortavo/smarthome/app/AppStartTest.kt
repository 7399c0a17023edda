package ru.dortavo.smarthome.app

import android.os.Looper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.auth.screens.welcome.WelcomeFragment

// The manifest's SmartHomeApp starts (no @Config(application)); a first launch, not signed in, shows the welcome screen.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun coldStart_showsWelcomeScreen() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.screenContainer)
        assertTrue("first screen: $screen", screen is WelcomeFragment)
        assertNotNull(screen!!.requireView().findViewById<android.view.View>(R.id.btn_begin))
    }
}
