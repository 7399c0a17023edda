/*
 * Holds a location id and the SOS status as a raw String, so unknown statuses survive parceling;
 * toSosStatus turns it into a SosStatus.
 */
package ru.dortavo.smarthome.features.push.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SosPushData(
    val locationId: String,
    val sosStatus: String
) : Parcelable {

    /**
     * Lookup ignores case, so "COMPLETED" and "completed" both map to COMPLETED.
     */
    enum class SosStatus(val value : String) {
        SERVICE_NOT_AVAILABLE("serviceNotAvailable"),
        DOCS_VERIFIED("docsVerified"),
        SERVICE_CONNECTED("serviceConnected"),
        COMPLETED("completed"),
        PROVIDING_OBJECT_HINT("providingObjectHint"),
        FILL_OUT_THE_DOCUMENTS("fillOutTheDocuments"),
        SERVICE_ACTIVATED("serviceActivated"),
        SERVICE_DEACTIVATED("serviceDeactivated"),
        SERVICE_TERMINATED("serviceTerminated")
    }

    companion object {
        /**
         * These keys are camelCase, unlike the snake_case keys in SecurityPushData.
         */
        const val LOCATION_ID_KEY = "locationId"
        const val SOS_STATUS_KEY = "sosStatus"
    }
}
