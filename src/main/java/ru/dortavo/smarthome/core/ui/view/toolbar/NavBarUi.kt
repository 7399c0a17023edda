package ru.dortavo.smarthome.core.ui.view.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes

/**
 * UI модель для управления [NavBar].
 *
 * @param isBackButtonEnabled Состояние доступности кнопки "Назад". По умолчанию доступна.
 */
data class NavBarUi(
    val title: String,
    val subtitle: String = "",
    @DrawableRes
    val backButtonIcon: Int? = null,
    val isBackButtonEnabled: Boolean = true,
    val rightActions: RightActions? = null,
) {
    /**
     * ui описание опций, доступных справа в [NavBar]
     */
    sealed interface RightActions {
        /**
         *  Подпись справа в [NavBar]
         */
        data class Label(
            val label: String,
            val isEnabled: Boolean = true,
            val onClick: () -> Unit,
        ) : RightActions

        /**
         *  Меню справа в [NavBar]
         */
        data class Menu(
            @MenuRes
            val menuId: Int,
            val onMenuClick: (Int) -> Unit,
        ) : RightActions
    }
}
