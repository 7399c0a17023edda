/*
 * Binds a callback to one intent so that it can run later without arguments.
 */
package ru.telvolin.sso.sms

import android.content.Intent

internal class IntentDeliveryTask(
    private val callback: (Intent) -> Unit,
    private val intent: Intent
) : () -> Unit {
    override fun invoke() {
        callback(intent)
    }
}
