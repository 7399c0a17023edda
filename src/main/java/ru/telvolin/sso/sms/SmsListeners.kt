package ru.telvolin.sso.sms

import android.app.Activity

/** Starts the SMS user-consent flow for the host's login screen. */
interface IncomingSmsListener {
    fun launch(activity: Activity)
}

/** Receives the one-time code read from an SMS. */
interface OtpCodeListener

/** Registers the SMS consent launcher on a host screen. */
interface SmsListenerProvider {
    fun registerActivityLauncher(activity: androidx.activity.ComponentActivity): SmsConsentLauncher

    fun registerFragmentLauncher(fragment: androidx.fragment.app.Fragment): SmsConsentLauncher
}
