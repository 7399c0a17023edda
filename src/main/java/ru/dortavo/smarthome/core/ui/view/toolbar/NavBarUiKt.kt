/*
 * Extension that applies a NavBarUi model to a NavBar: a null model hides the bar, while a
 * non-null one shows it, copies the title, subtitle and back-button state, then sets up at most
 * one right-side action.
 */
package ru.dortavo.smarthome.core.ui.view.toolbar

import ru.telvolin.design.NavBar
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show

/**
 * Отобразить модель для управления навигационной панелью.
 *
 * @param ui Модель для управления навигационной панелью или null, если navBar нужно скрыть.
 */
fun NavBar.handle(ui: NavBarUi?) {
    if (ui == null) {
        hide()
    } else {
        show()
        title = ui.title
        subtitle = ui.subtitle
        // A null icon resource clears the back icon instead of keeping the previous one.
        backIcon = ui.backButtonIcon?.let { context.getDrawable(it) }
        backIconEnabled = ui.isBackButtonEnabled


        when (val rightActions = ui.rightActions) {
            is NavBarUi.RightActions.Label -> {
                // Resets the menu before the label is set, since the same bar may have shown a
                // menu for an earlier model.
                menuId = null
                rightLabel = rightActions.label
                rightLabelEnabled = rightActions.isEnabled
                setOnRightLabelClickListener { rightActions.onClick() }
            }

            is NavBarUi.RightActions.Menu -> {
                // Blanks any label left from an earlier model so it does not stay beside the menu.
                rightLabel = ""
                menuId = rightActions.menuId
                setOnMenuItemClickListener { rightActions.onMenuClick(it) }
            }

            // Without a right action, both the label and the menu are cleared.
            null -> {
                rightLabel = ""
                rightLabelEnabled = false
                menuId = null
            }
        }
    }
}
