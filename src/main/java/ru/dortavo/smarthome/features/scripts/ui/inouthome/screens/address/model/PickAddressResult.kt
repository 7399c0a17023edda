/*
 * Carries a picked address as a Parcelable for passing through a Bundle: the address parts are
 * nullable, and the coordinates are non-null strings.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PickAddressResult(
    val streetWithType: String?,
    val houseType: String?,
    val house: String?,
    val blockType: String?,
    val block: String?,
    val longitude: String,
    val latitude: String
) : Parcelable
