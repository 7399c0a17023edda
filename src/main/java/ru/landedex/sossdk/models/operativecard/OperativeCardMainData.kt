/*
 * Parcelable pair of access token and object id, kept by @Keep.
 */
package ru.landedex.sossdk.models.operativecard

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OperativeCardMainData(
    val accessToken: String,
    val objId: String,
) : Parcelable
