/*
 * Uses the shared SOS plan server and screen, answers only the PUT itself, and checks both the
 * request body the app sends and the intent it starts for the Pay SDK.
 */
package ru.dortavo.smarthome.features.enablementplatform

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.profile.openSosPlan
import ru.dortavo.smarthome.features.profile.sosPlanServer
import ru.telvolin.paysdk.MTSPayActivity
import ru.telvolin.paysdk.contracts.MTSPayInitOptions

// On a plan's management screen, "payment method" asks the backend for a payment session
// (PUT subscriptions/user, changePaymentMethod) and opens the Pay SDK's screen on that session.
@RunWith(AppStartTest.DeviceStartRunner::class)
class PaymentMethodJobTest {

    @Test
    fun paymentMethod_getsSessionAndOpensPaySdk() {
        var change: String? = null
        // Only PUT is answered here, and its body is kept for the checks below; the session id PS1
        // in the answer is what the Pay SDK must receive.
        sosPlanServer { r ->
            if (r.method == "PUT") { change = r.body.readUtf8(); AppJob.json("""{"success":true,"paymentSessionId":"PS1"}""") } else null
        }
        val activity = openSosPlan()
        AcctJob.tapWhenShown(activity, activity.getString(R.string.payment_method))

        assertTrue(AcctJob.waitFor { change != null })
        // The request must name user subscription U1 and the action changePaymentMethod.
        assertEquals("U1" to "changePaymentMethod", JSONObject(change!!).run { getString("userSubscriptionId") to getString("subscriptionAction") })
        var pay: android.content.Intent? = null
        // Polls Robolectric's queue of activities started for a result until one is for
        // MTSPayActivity; other started intents are passed over.
        assertTrue(AcctJob.waitFor {
            shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == MTSPayActivity::class.java.name }
                ?.also { pay = it } != null
        })
        assertEquals(MTSPayActivity::class.java.name, pay!!.component!!.className)
        // The session reaches the SDK inside the serializable MTSPayInitOptions under the extra
        // "payOptions".
        assertEquals("PS1", (pay!!.getSerializableExtra("payOptions") as MTSPayInitOptions).sessionOptions!!.sessionId)
    }
}
