/*
 * Holds the editable state of a notification cell for the developer UI kit screen and converts it
 * into a NotificationCellUi that reuses the previous cell's title info.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.kit.notificationcell.NotificationCellUi
import ru.dortavo.smarthome.features.developeroptions.impl.R

data class NotificationCellSettings(
        val title: String = "",
        @DrawableRes
        val titleIcon: Int? = null,
        @ColorRes
        val titleColor: Int = R.color.text_primary,
        val time: String = "",
        val description1: String = "",
        val description2: String = "",
        val isSelected: Boolean = false,
        val isChooseMode: Boolean = false,
        val isChosen: () -> Boolean = { false },
        @DrawableRes
        val icon: Int? = null, 
        @DrawableRes
        val rightIcon: Int? = null, 
        val isRedDotVisible: Boolean = false
) {
    // Both descriptions always go in as a two-item list, even when empty, and only title, icon and
    // icon color of the copied titleInfo change.
    fun toNotificationCell(previous: NotificationCellUi, imageLoader: ImageLoader, onClick: () -> Unit) = NotificationCellUi(
            "",
            time,
            previous.titleInfo.copy(title = title, icon = titleIcon, iconColor = titleColor),
            listOf(description1, description2),
            isSelected = { isSelected },
            isChosen = if (isChooseMode) {
                {
                    // In choose mode this lambda calls isChosen each time it runs, so it reads the
                    // current choice. Outside choose mode isChosen is null, while isSelected
                    // always passes a captured value.
                    isChosen()
                }
            } else {
                null
            },
            onItemClick = onClick,
            previewPlaceholderResId = icon,
            rightIcon = rightIcon,
            isUnviewed = isRedDotVisible,
            imageLoader = imageLoader
    )
}
