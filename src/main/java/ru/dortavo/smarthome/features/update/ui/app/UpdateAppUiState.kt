/*
 * Holds what the update screen shows. The title, fallback text, image and button title default to
 * update resources, so callers supply only the description and the store link.
 */
package ru.dortavo.smarthome.features.update.ui.app

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.dortavo.smarthome.R

data class UpdateAppUiState(
    @StringRes val title: Int = R.string.app_update_title,
    val description: String?,
    @StringRes val fallbackDescription: Int = R.string.app_update_description,
    @DrawableRes val image: Int = R.drawable.ic_update_version,
    val action: ActionUi
) {
    data class ActionUi(
        val title: Int = R.string.refresh,
        val storeLink: String?
    )
}
