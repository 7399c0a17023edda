/*
 * Runs the SMS user-consent flow and hands a received one-time code to a page script.
 * startSmsConsent registers a receiver once consent starts, and that receiver's consent intent is
 * launched through a result launcher. handleSmsResult then reads the result and unregisters the
 * receiver, whose reference the cleanup classes also read.
 */
package ru.telvolin.sso.sms

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import ru.telvolin.sso.utils.SsoUtils

object SmsConsentHelper : SmsListenerProvider {
    /**
     * Cleared after a matching message, so each listener gets at most one code.
     */
    internal var otpCodeListener: OtpCodeListener? = null

    /**
     * matches needs the whole message to be four digits, then ' - ', then text on one line; '1234
     * - login' yields '1234'.
     */
    private val otpPattern = Regex("\\d{4} - .+")

    internal var receiver: SmsRetrievedReceiver? = null

    override fun registerActivityLauncher(activity: ComponentActivity): SmsConsentLauncher {
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onActivityResult(activity, it)
        }
        return SmsConsentLauncher(launcher)
    }

    override fun registerFragmentLauncher(fragment: Fragment): SmsConsentLauncher {
        val launcher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onFragmentResult(fragment, it)
        }
        return SmsConsentLauncher(launcher)
    }

    private fun onFragmentResult(fragment: Fragment, result: ActivityResult) {
        handleSmsResult(fragment.requireActivity(), result.resultCode, result.data)
    }

    internal fun onActivityResult(activity: ComponentActivity, result: ActivityResult) {
        handleSmsResult(activity, result.resultCode, result.data)
    }

    internal fun handleSmsResult(activity: Activity, resultCode: Int, data: Intent?) {
        // A cancelled or empty result leaves the receiver registered; only a delivered message
        // triggers cleanup, even when that message fails the pattern.
        if (resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                if (message.matches(otpPattern)) {
                    otpCodeListener?.let { listener ->
                        val code = message.substring(0..3)
                        // Hands the four-digit code to the page script
                        (listener as SmsCodeHandler).callback?.invoke("setOtpCode(\"$code\")")
                    }
                    otpCodeListener = null
                }
                SsoUtils.runSafely(ActivityReceiverCleanupOnResult(activity))
                receiver = null
            }
        }
    }

    internal fun startSmsConsent(activity: Activity, onSms: ConsentLauncherCallback) {
        // Drops any receiver from an earlier call before the shared reference is replaced.
        SsoUtils.runSafely(ActivityReceiverCleanup(activity))
        val smsRetrievedReceiver = SmsRetrievedReceiver(ConsentIntentHandler(onSms))
        receiver = smsRetrievedReceiver
        val promise = SmsRetriever.getClient(activity)
            .startSmsUserConsent("MTC_ID")
        val registration = ReceiverRegistration(activity, smsRetrievedReceiver)
        // Registration waits for the consent task to succeed; if the task fails, no receiver is
        // registered.
        promise.addOnSuccessListener { registration(it) }
    }
}
