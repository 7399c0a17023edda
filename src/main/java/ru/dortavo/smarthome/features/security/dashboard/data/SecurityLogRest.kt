package ru.dortavo.smarthome.features.security.dashboard.data

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

internal interface SecurityLogRest {

    @GET("events?source=script&category=$GUARD_CATEGORY&category=$SMOKE_SENSOR_CATEGORY&category=$WATER_LEAK_SENSOR_CATEGORY&category=$GAS_SENSOR_CATEGORY")
    suspend fun getRecords(
        @Query("locationId") locationId: String,
        @Query("pageNumber") pageIndex: Int,
        @Query("count") pageSize: Int,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String
    ): RecordsResponse

    /**
     * These strings go straight into the request URL, so changing one changes which events the
     * server returns.
     */
    companion object {
        const val GUARD_CATEGORY = "security"
        const val SMOKE_SENSOR_CATEGORY = "smoke"
        const val WATER_LEAK_SENSOR_CATEGORY = "leak"
        const val GAS_SENSOR_CATEGORY = "gas"

        const val SENSOR_ALARM_ACTIVATED_TYPE = "scriptRun"
    }

    class RecordsResponse(
        @SerializedName("events") val events: List<Event>
    ) {

        class Event(
            @SerializedName("date") val date: String,
            @SerializedName("categories") val categories: List<String>,
            @SerializedName("roomName") val roomName: String?,
            @SerializedName("eventType") val eventType: String,
            @SerializedName("data") val data: Data
        ) {

            /**
             * Both fields are nullable because either may be absent from an event's data.
             */
            class Data(
                @SerializedName("isActive") val isActive: Boolean?,
                @SerializedName("trigger") val trigger: Trigger?
            ) {

                class Trigger(
                    @SerializedName("device") val device: Device?
                ) {

                    class Device(
                        @SerializedName("deviceName") val deviceName: String?
                    )
                }
            }
        }
    }
}
