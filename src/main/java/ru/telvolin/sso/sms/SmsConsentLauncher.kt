/*
 * Public handle returned by the register methods; launch starts consent and routes the consent
 * intent back into this launcher.
 */
package ru.telvolin.sso.sms

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class SmsConsentLauncher(
    internal val launcher: ActivityResultLauncher<Intent>
) : IncomingSmsListener {

    override fun launch(activity: Activity) {
        SmsConsentHelper.startSmsConsent(
            activity,
            ConsentLauncherCallback(this)
        )
    }
}
