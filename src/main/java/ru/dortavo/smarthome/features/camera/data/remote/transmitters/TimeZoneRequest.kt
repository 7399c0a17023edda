/*
 * Request body that sends an IANA time zone code under the JSON key NewTimeZone.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

data class TimeZoneRequest(@SerializedName(value = "NewTimeZone") val timeZoneIANACode: String)
