package ru.dortavo.smarthome.features.auth

import android.util.Base64
import android.webkit.WebView
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.screens.onboarding.OnboardingFragment

// Not signed in, Welcome -> "begin" -> auth config -> web form; the form's redirect carries the code ->
// POST security/api/v1/token -> tokens stored -> the next screen (onboarding, not yet passed). The server fails the
// user agreement's post: sign-in goes on, and the agreement stays to be accepted.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(shadows = [AcctJob.FcmToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class SignInJobTest {

    @Test
    fun welcome_webFormRedirect_postsCodeStoresTokensAndOpensOnboarding() {
        fun jwt(vararg claims: Pair<String, Any>) = "e30." + Base64.encodeToString(JSONObject(claims.toMap()).toString()
            .toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        // The backend's id token: what the push sign-in after login reads (and refreshes, as it can't be checked here).
        val idToken = jwt("tokenName" to "id_token", "sub" to "9990001122", "exp" to System.currentTimeMillis() / 1000 + 3600)
        var login: String? = null
        var agreement: String? = null
        AcctJob.server { r ->
            when (r.path) {
                "/security/api/v1/config/auth" -> AppJob.json(
                    """{"clientId":"app","loginHost":"login","redirectURL":"https://app.example/cb","state":"st1","scope":["openid"]}""")
                "/security/api/v1/token" -> { login = r.body.readUtf8(); AppJob.json("""{"accessToken":"acc1","sessionToken":"ses1","idToken":"$idToken"}""") }
                "/security/api/v1/token/refresh" -> AppJob.json("""{"accessToken":"acc1","idToken":"$idToken"}""")
                "/security/api/v1/userAgreement" -> { agreement = r.body.readUtf8(); MockResponse().setResponseCode(500) }
                else -> null
            }
        }
        val activity = AppJob.launch()
        AcctJob.tap(activity, activity.getString(R.string.begin))
        var form: WebView? = null
        assertTrue(AcctJob.waitFor { AppJob.screen(activity)?.view?.findViewById<WebView>(R.id.sdkSsoWebLoginForm).also { form = it } != null })
        assertTrue(shadowOf(form).lastLoadedUrl.orEmpty().contains("client_id=app"))

        // The sign-in page ends on the redirect address with the code and the id token.
        val idt = jwt("sub" to "9990001122", "tokenName" to "IdentityToken")
        shadowOf(form).webViewClient.shouldOverrideUrlLoading(form, "https://app.example/cb?state=st1&code=C42&idt_token=$idt")

        assertTrue("screen: ${AppJob.screen(activity)}", AcctJob.waitFor { AppJob.screen(activity) is OnboardingFragment })
        assertEquals("C42" to "fcm-token", JSONObject(login!!).run { getString("code") to getString("pushToken") })
        val session = AuthApiHolder.get().authenticationRepository
        assertEquals("acc1" to "ses1", session.accessToken to session.sessionToken)
        assertEquals("+79990001122" to false, JSONObject(agreement!!).getString("clientId") to
            AuthApiHolder.dependencies.get().featuresPreferencesStore.isAgreementAccepted())
    }
}
