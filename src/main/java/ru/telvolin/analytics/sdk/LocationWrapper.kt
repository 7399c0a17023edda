/*
 * Pairs a timestamp with an optional Location and optional coordinates.
 */
package ru.telvolin.analytics.sdk

import android.location.Location

data class LocationWrapper(
    val timestamp: Long,
    val origin: Location?,
    val latitude: Double?,
    val longitude: Double?
)
