/*
 * Pairs an object ID with a push ID in a Serializable data class, and the companion lists string
 * keys for the related payload fields.
 */
package ru.dortavo.smarthome.features.push.data

import java.io.Serializable

data class InvitePushData(
    val objectId: String,
    val pushId: String
) : Serializable {

    companion object {
        const val OBJECT_TYPE = "object_type"
        const val MEMBERSHIP = "membership"
        const val OBJECT_ID = "object_id"
        const val PUSH_ID = "push_id"
    }
}
