package ru.dortavo.smarthome.features.home.ui.screens.newentity

import com.xwray.groupie.Group
import ru.dortavo.smarthome.core.ui.view.toolbar.NavBarUi

/**
 * Screen state: groups rendered in order, and an optional toolbar.
 */
internal data class NewEntityStateUi(
    val items: List<Group>,
    val toolbar: NavBarUi?
)
