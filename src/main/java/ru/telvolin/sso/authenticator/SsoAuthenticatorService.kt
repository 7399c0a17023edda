package ru.telvolin.sso.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Binds the SDK's account authenticator for the system AccountManager (declared in the manifest
 * with res/xml/authenticator), so the SDK can register its shared account type.
 */
class SsoAuthenticatorService : Service() {

    private val authenticator by lazy { SsoAccountAuthenticator(this) }

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder
}
