/*
 * Result of a selection, passed as event data under the same key fromEvent reads.
 */
package ru.landedex.sossdk.fragments

import com.briletec.ui.utils.Event

data class ActionsOut(val selectedId: Int) {
    fun toMap(): Map<String, ActionsOut> = mapOf("KEY_MODEL" to this)

    companion object {
        fun fromEvent(event: Event): ActionsOut? =
                event.data?.get("KEY_MODEL") as? ActionsOut
    }
}
