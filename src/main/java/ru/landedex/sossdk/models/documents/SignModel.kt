/*
 * Holds a captured signature bitmap in an immutable data class.
 */
package ru.landedex.sossdk.models.documents

import android.graphics.Bitmap

data class SignModel(val signature: Bitmap)
