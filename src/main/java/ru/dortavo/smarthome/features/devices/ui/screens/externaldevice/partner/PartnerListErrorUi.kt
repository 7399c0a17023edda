/*
 * Maps a partner list failure to the title, text, icon and action resources of the screen's error
 * state. resolveErrorUi picks one of two fixed variants from the thrown error.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.devices.domain.partner.PartnerErrors

internal sealed class PartnerListErrorUi(
    val titleRes: Int,
    val descriptionRes: Int,
    val iconRes: Int,
    val actionRes: Int
) {

    data object CommonError : PartnerListErrorUi(
        titleRes = R.string.something_went_wrong_title,
        descriptionRes = R.string.something_went_wrong_description,
        iconRes = R.drawable.ic_default_error,
        actionRes = R.string.refresh
    )

    data object NothingFoundError : PartnerListErrorUi(
        titleRes = R.string.device_with_partner_empty_screen_title,
        descriptionRes = R.string.device_with_partner_empty_partner_screen_text,
        iconRes = R.drawable.img_no_notifications,
        actionRes = R.string.refresh
    )

    companion object {

        /**
         * A missing error (the default) and a cache sync error both give the empty nothing-found
         * state. Any other throwable gives the generic error, and both variants offer refresh.
         */
        fun resolveErrorUi(error: Throwable? = null) = when (error) {
            is PartnerErrors.PartnerListSyncCacheError, null -> NothingFoundError
            else -> CommonError
        }
    }
}
