/*
 * Public chat fragment, kept by @Keep so shrinking does not remove or rename it. The public
 * factory passes no appeal. The internal one stores the given appeal, or null, under the argument
 * key HostFragment:extra_actions.
 */
package ru.telvolin.support_chat.publicapi

import androidx.annotation.Keep
import ru.telvolin.support_chat.Appeal
import ru.telvolin.support_chat.ChatHostFragment
import ru.telvolin.support_chat.withArguments

@Keep
class SupportFragment : ChatHostFragment() {
    companion object {
        fun newInstance() = newInstance(null)

        internal fun newInstance(extraAppeal: Appeal?): SupportFragment = SupportFragment().withArguments(
            "HostFragment:extra_actions" to extraAppeal,
        )
    }
}
