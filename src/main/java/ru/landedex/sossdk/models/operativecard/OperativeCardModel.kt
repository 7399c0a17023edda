/*
 * Operative card data (id, driveway text, photos), all optional.
 */
package ru.landedex.sossdk.models.operativecard

import androidx.annotation.Keep

@Keep
data class OperativeCardModel(
	val id: String? = null,
	val drivewaysDescription: String? = null,
	val photos: List<String>? = null,
)
