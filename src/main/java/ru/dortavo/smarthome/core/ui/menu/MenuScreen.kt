/*
 * Describes a navigation screen that opens a titled modal page with a visible handle, wrapping a
 * menu fragment built from the item list and the auto-close flag.
 */
package ru.dortavo.smarthome.core.ui.menu

import androidx.fragment.app.Fragment
import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen

data class MenuScreen(
    val title: String,
    val menu: List<MenuItem>,
    val isAutoClose: Boolean,
) : AppScreen() {

    override fun getScreenKey(): String {
        // Uses the modal page's tag as the screen key when it is non-null, and otherwise falls
        // back to the base key.
        return MTSModalPage.TAG ?: super.getScreenKey()
    }

    override fun getFragment(): Fragment {
        return MTSModalPage.Builder()
            .title(title)
            .forceTitle(true)
            .isHandleVisible(true)
            .fragment(MenuModalFragment.getInstance(menu, isAutoClose))
            .build()
    }
}
