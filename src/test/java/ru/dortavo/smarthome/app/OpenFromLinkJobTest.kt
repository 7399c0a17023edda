package ru.dortavo.smarthome.app

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.AboutPartnerFragment
import ru.dortavo.smarthome.features.help.screen.support.SupportChatFragment

// A link opens its screen over Home: the partner's page, the support chat (unread-messages link and profile_support);
// the QA autotest link does nothing, as the config has it off.
@RunWith(AppStartTest.DeviceStartRunner::class)
class OpenFromLinkJobTest {

    @Test
    fun linksOpenThePartnerPageAndTheSupportChat_theAutotestLinkIsOff() {
        AppJob.server { null }
        AppJob.signIn()
        fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val controller = Robolectric.buildActivity(AppActivity::class.java, link("navigate:add_ekf_devices")).setup()
        AppJob.idle()
        val activity = controller.get()
        // The stack's screens; the unknown paths' 404s add error cards (MTSModalCard), not counted here
        fun screens() = activity.supportFragmentManager.run { (0 until backStackEntryCount).map { getBackStackEntryAt(it).name } }
            .filter { it != "MTSModalCard" }
        assertEquals(AboutPartnerFragment::class.java, AppJob.screen(activity)!!.javaClass)
        assertEquals(listOf(ExternalDeviceScreens.AboutPartner::class.java.canonicalName), screens()) // over the root, Home

        controller.newIntent(link("autotest:?host=other.example&screen=main")); AppJob.idle()
        assertEquals(listOf(ExternalDeviceScreens.AboutPartner::class.java.canonicalName), screens())

        controller.newIntent(link("smarthome://support_chat/unread")); AppJob.idle()
        assertEquals(SupportChatFragment::class.java, AppJob.screen(activity)!!.javaClass)
        controller.newIntent(link("navigate:profile_support")); AppJob.idle()
        assertEquals(SupportChatFragment::class.java, AppJob.screen(activity)!!.javaClass)
    }
}
