/*
 * Serializable outcome of the removal screen with three result cases. It travels in an event map
 * under "KEY_MODEL"; fromEvent returns null when the data or key is absent or holds another type.
 */
package ru.landedex.sossdk.fragments

import com.briletec.ui.utils.Event
import java.io.Serializable

data class RemoveAuthPersonPhoneOut(
	val authPersonId: String?,
	val result: Result) : Serializable {
	sealed class Result: Serializable {
		data class Removed(val removedPhone: String): Result(), Serializable
		data object Cancelled: Result(), Serializable
		data class Failure(val cause: Throwable): Result(), Serializable
	}

	fun toMap() = mapOf("KEY_MODEL" to this)

	companion object {
		fun fromEvent(event: Event) = event.data?.get("KEY_MODEL") as? RemoveAuthPersonPhoneOut

	}
}
