/*
 * Navigation target for the polls feature; the nested screen opens PollsFragment for a given url.
 */
package ru.dortavo.smarthome.features.polls

import androidx.fragment.app.Fragment

import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.polls.ui.PollsFragment

object PollsScreen : AppScreen() {
    /**
     * Экран опросников с url
     */
    data class PollsScreen(val url: String) : AppScreen() {
        override fun getFragment(): Fragment? = PollsFragment().withArguments {
            // PollsFragment receives the url under the argument key "data".
            it.putString("data", url)
        }
    }
}
