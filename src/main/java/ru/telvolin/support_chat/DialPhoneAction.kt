/*
 * Opens the system dialer with the number prefilled, started from the hosting CallsFragment; a
 * null holder does nothing.
 */
package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class DialPhoneAction(
    private val host: CallsFragment
) {
    fun dial(phone: PhoneHolder?) {
        if (phone is PhoneHolder) {
            with(Intent(Intent.ACTION_DIAL)) {
                // For example, phone "123" becomes the URI "tel:123".
                data = Uri.parse("tel:${phone.phone}")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    host.startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
