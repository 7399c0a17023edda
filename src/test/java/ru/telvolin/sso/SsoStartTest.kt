/*
 * One end-to-end test through the static SDKSSOProvider entry point: it initializes the SDK, then
 * adds, refuses, removes and logs out accounts through the repository it hands back. State lives
 * in the provider and the storage it sets up, so getRepository called after logout must still
 * report the same device id. Completion records callback results, and the asserts read them right
 * after each call returns.
 */
package ru.telvolin.sso

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.account.SSOCompletable
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.UnsupportedNumberTypeException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SsoStartTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Same token builder as in SsoRulesTest: the claims are Base64 URL-safe encoded with no wrap
     * or padding between fixed header and signature text.
     */
    private fun jwt(vararg claims: Pair<String, Any>): String {
        val payload = JSONObject(claims.toMap()).toString().toByteArray()
        return "e30." + Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
    }

    /**
     * done stays false and error null unless a callback has already run, so the asserts after
     * addAccount pass only if the result is delivered before addAccount returns.
     */
    private class Completion : SSOCompletable {
        var done = false
        var error: Exception? = null
        override fun onComplete() {
            done = true
        }

        override fun onError(e: Exception) {
            error = e
        }
    }

    @Test
    fun initialize_thenRepositoryKeepsAccountsAndRefusesDisallowedOnes() {
        // What the host does before the app starts: WorkManager is set up by androidx.startup.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        // No certificates and the default config, which refuses fixed numbers, as the second
        // addAccount shows.
        SDKSSOProvider.initialize(context, emptyArray(), SSOAccountConfig())
        val repository = SDKSSOProvider.getRepository()

        val account = SSOAccount(jwt("sub" to "12025550123", "tokenName" to "IdentityToken"))
        val added = Completion()
        repository.addAccount(account, added)
        assertTrue(added.done)
        assertTrue(repository.getAccounts().any { it.msisdn == "12025550123" })
        assertTrue(repository.getDeviceId()!!.isNotEmpty())

        // The default config refuses fixed numbers: the callback gets the error, nothing is stored.
        val refused = Completion()
        repository.addAccount(SSOAccount(jwt("sub" to "12025550999", "type" to "fix")), refused)
        assertTrue(refused.error is UnsupportedNumberTypeException)
        assertTrue(repository.getAccounts().none { it.msisdn == "12025550999" })

        // Removal by number is checked first, then logout must leave no current account.
        repository.removeByMsisdn("12025550123")
        assertTrue(repository.getAccounts().none { it.msisdn == "12025550123" })
        repository.logout()
        assertNull(repository.getCurrentAccount())
        // The device id outlives logout and is the same through a newly fetched repository.
        assertEquals(repository.getDeviceId(), SDKSSOProvider.getRepository().getDeviceId())
    }
}
