/*
 * Runs the app against a fake server and checks the agreement and update screens. The server's
 * agreement config reports the app_version held in the local variable version, read afresh on each
 * request, and each agreement post is recorded. Changing that variable between the two launches is
 * what sends the second start to the update screen. The SSO SDK's repository is given an account
 * whose token names the phone number, because the agreement post is expected to carry it. The
 * local await helper polls the shown screen rather than sleeping once, because screens appear
 * after asynchronous loading.
 */
package ru.dortavo.smarthome.features.update

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.app.MainFlowFragment
import ru.dortavo.smarthome.databinding.FragmentUpdateAgreementBinding
import ru.dortavo.smarthome.databinding.FragmentUpdateAppBinding
import ru.dortavo.smarthome.features.update.ui.agreement.UpdateAgreementFragment
import ru.dortavo.smarthome.features.update.ui.app.UpdateAppFragment
import ru.telvolin.sso.account.DefaultIdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.SSOCompletable
import ru.telvolin.sso.data.SSOAccount

// Signed in without the new user agreement accepted, the app opens the agreement screen over Home; accepting sends the
// account's number to the server and goes back to Home. Once the server's config names a newer app version, the update
// screen comes first, and its button opens the store page.
@RunWith(AppStartTest.DeviceStartRunner::class)
class UpdateOrAgreementJobTest {

    @Test
    fun acceptingTheAgreementPostsItAndGoesHome_aNewerVersionOpensTheUpdateScreen() {
        // Version "0" is below the installed version, so the first start asks for no update.
        var version = "0"
        val posted = mutableListOf<RecordedRequest>()
        AppJob.server { r ->
            when {
                r.path!!.contains("name=agrmt_config") -> AppJob.json("""{"id":"1","name":"agrmt_config","data":{"app_version":"$version"}}""")
                // MockResponse defaults to an empty 200. The request is kept so its body can be
                // checked.
                r.path!!.endsWith("/userAgreement") -> MockResponse().also { posted += r }
                else -> null
            }
        }
        AppJob.signIn(agreementAccepted = false)
        // The operator account signed in (as the SSO login leaves it): its token names the number.
        val token = "e30." + Base64.encodeToString(JSONObject(mapOf("sub" to "9990001122", "tokenName" to "IdentityToken"))
            .toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        (SDKSSOProvider.getRepository() as DefaultIdentityTokenRepository).apply {
            // Adds the account to the SSO repository; any error while adding it is rethrown and
            // fails the test.
            addAccount(SSOAccount(token), object : SSOCompletable { override fun onComplete() = Unit; override fun onError(e: Exception) = throw e })
            // Makes this token the local account, the one the agreement post is expected to read
            // the number from.
            localUserAccountUseCase.localAccount = token
        }
        // Polls every 50 ms, idling between checks, for up to 30 s. It then asserts, so a timeout
        // fails with the screen that is actually shown.
        fun await(activity: AppActivity, screen: Class<*>) {
            val deadline = System.currentTimeMillis() + 30_000
            while (AppJob.screen(activity)?.javaClass != screen && System.currentTimeMillis() < deadline) { Thread.sleep(50); AppJob.idle() }
            assertEquals(screen, AppJob.screen(activity)?.javaClass)
        }
        val first = AppJob.launch()
        await(first, UpdateAgreementFragment::class.java)
        // Binds the fragment's existing view to reach its accept button.
        FragmentUpdateAgreementBinding.bind(AppJob.screen(first)!!.requireView()).btnAgreementAccept.performClick()
        await(first, MainFlowFragment::class.java)
        // Exactly one post was made, and its clientId is the token's sub with +7 in front:
        // 9990001122 becomes +79990001122.
        assertEquals("+79990001122", JSONObject(posted.single().body.readUtf8()).getString("clientId"))

        // 99.0 is above the installed version, so the next start must require an update.
        version = "99.0"
        val activity = AppJob.launch()
        await(activity, UpdateAppFragment::class.java)
        // The update screen's primary button opens the store page. The started intent's data is
        // the store URL for the app's package id.
        FragmentUpdateAppBinding.bind(AppJob.screen(activity)!!.requireView()).scrnUpdateApp.primaryButton.performClick()
        AppJob.idle()
        assertEquals("https://play.google.com/store/apps/details?id=ru.telvolin.smarthome",
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity.dataString)
    }
}
