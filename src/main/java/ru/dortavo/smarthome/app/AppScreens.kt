/*
 * Defines the main-flow screen as a navigation route that builds its fragment with the starting
 * tab, which defaults to Home, passed in as arguments.
 */
package ru.dortavo.smarthome.app

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.dortavo.smarthome.core.ui.navigation.bottom.NavigationBarItem
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.utils.android.arguments.ArgumentWrapper

object AppScreens {

    data class MainFlow(
        val initialTabItem: NavigationBarItem = NavigationBarItem.Home(),
    ) : AppScreen() {
        override fun getFragment(): Fragment {
            val wrapper = ArgumentWrapper(MainFlowFragment.Args(initialTabItem))
            // newInstance needs the fragment's no-arg constructor, so the wrapped Args go into a
            // Bundle under "argument_wrapper", and the fragment must read that same key.
            return MainFlowFragment::class.java.newInstance()
                .apply { arguments = bundleOf("argument_wrapper" to wrapper) }
        }
    }
}
