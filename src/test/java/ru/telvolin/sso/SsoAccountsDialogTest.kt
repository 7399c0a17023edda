/*
 * Robolectric test of the SSO account picker dialog. It starts the SSO provider, saves one account
 * built from a made-up token, shows the dialog in a real FragmentActivity, and checks that the
 * list matches the saved accounts and that the add button reaches the listener. The WorkManager
 * set-up and the provider state are process-wide, which is why the WorkManager call is wrapped in
 * runCatching.
 */
package ru.telvolin.sso

import android.content.Context
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.account.SSOCompletable
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.view.bottomdialog.AccountsBottomDialog
import ru.telvolin.sso.view.bottomdialog.BaseAccountDialogListener

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SsoAccountsDialogTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a token of three dot-separated parts. The payload is the claims as JSON in URL-safe,
     * unwrapped, unpadded Base64, and the header and signature are fixed placeholder text.
     */
    private fun jwt(vararg claims: Pair<String, Any>): String {
        val payload = JSONObject(claims.toMap()).toString().toByteArray()
        return "e30." + Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
    }

    @Test
    fun accountsDialog_listsSavedAccountsAndReportsAddAccount() {
        // WorkManager.initialize throws if it has already run in this process, and runCatching
        // lets that case pass.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        SDKSSOProvider.initialize(context, emptyArray(), SSOAccountConfig())
        val repository = SDKSSOProvider.getRepository()
        repository.addAccount(SSOAccount(jwt("sub" to "12025550177", "tokenName" to "IdentityToken")), object : SSOCompletable {
            override fun onComplete() = Unit
            // Any error passed to the callback is rethrown, so a failed add fails the test.
            override fun onError(e: Exception) = throw e
        })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var addRequested = false
        // The settings are placeholder values. The test does not check them.
        val dialog = AccountsBottomDialog.newInstance(SSOSettings("client", "https://app.example/cb", arrayOf("openid"), "state"))
        dialog.setListener(object : BaseAccountDialogListener(repository) {
            override fun onAddAccount(msisdn: String?) {
                addRequested = true
            }

            override fun onAuthSuccess(authResult: AuthResult) = Unit
            override fun onError(t: Throwable) = Unit
        })
        dialog.show(activity.supportFragmentManager)
        // Running the main looper lets the fragment transaction and the list binding finish before
        // the view is read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.sdkSsoAccounts)
        // The list shows exactly the repository's accounts. At least one row means the account
        // added above is among them.
        assertEquals(repository.getAccounts().size, list.adapter!!.itemCount)
        assertTrue(list.adapter!!.itemCount >= 1)

        // A click on the add button must reach the listener's onAddAccount.
        dialog.requireView().findViewById<android.view.View>(R.id.btnSdkSsoAddAccount).performClick()
        assertTrue(addRequested)
    }
}
