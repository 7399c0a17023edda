/*
 * Unregisters the shared SMS receiver from the fragment's host activity; requireActivity throws if
 * the fragment is detached.
 */
package ru.telvolin.sso.sms

import androidx.fragment.app.Fragment

internal class FragmentReceiverCleanup(
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        SmsConsentHelper.receiver?.let {
            fragment.requireActivity().unregisterReceiver(it)
        }
    }
}
