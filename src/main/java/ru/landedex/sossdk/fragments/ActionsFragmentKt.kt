/*
 * Turns media choices into action descriptions for ActionsFragment. Each MediaType gets its own
 * icon and localized label, and the id is set to the enum ordinal. The when expressions have no
 * else branch, so any MediaType that is added must be mapped here before the code compiles.
 */
@file:JvmName("ActionsFragmentKt")

package ru.landedex.sossdk.fragments

import com.briletec.ui.utils.string
import ru.landedex.sossdk.R
import ru.landedex.sossdk.models.documents.MediaType

fun List<MediaType>.mapToActionsFragmentInput(): List<ActionIn> {
    // Because the id is the ordinal, a returned ActionsOut.selectedId maps back through
    // MediaType.values()[selectedId].
    return this.map { actionType ->
        ActionIn(actionType.ordinal,
            when (actionType) {
                MediaType.TAKE_PHOTO -> R.drawable.sos_sdk_ic_take_photo
                MediaType.PICK_PHOTO -> R.drawable.sos_sdk_ic_pick_photo
                MediaType.PICK_DOCUMENT -> R.drawable.sos_sdk_ic_pick_document
            },
            when (actionType) {
                MediaType.TAKE_PHOTO -> string(R.string.sos_sdk_take_photo)
                MediaType.PICK_PHOTO -> string(R.string.sos_sdk_pick_photo)
                MediaType.PICK_DOCUMENT -> string(R.string.sos_sdk_pick_document)
            }
        )
    }
}
