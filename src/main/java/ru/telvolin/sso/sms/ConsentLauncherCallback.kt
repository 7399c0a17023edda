/*
 * Opens the SMS consent screen by handing the consent intent to the listener's result launcher.
 */
package ru.telvolin.sso.sms

import android.content.Intent

internal class ConsentLauncherCallback(
    private val listener: SmsConsentLauncher
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        listener.launcher.launch(intent)
    }
}
