/*
 * Update payload for an operative card: driveway text and photos to remove.
 */
package ru.landedex.sossdk.models.operativecard

import androidx.annotation.Keep

@Keep
data class OperativeCardPutModel(
	val driveways: String? = null,
	val photosToRemove: List<String>? = null,
)
