/*
 * Turns the JSON-RPC reply to a Wi-Fi scan on the DSR hub into a DsrHubScanLocalResponse that
 * keeps only the SSID of each visible network. It is registered for that one type on the Gson used
 * by the DSR Retrofit client, so Retrofit calls it whenever such a reply is parsed.
 */
package ru.dortavo.smarthome.features.devices.data.remote.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.dortavo.smarthome.features.devices.data.remote.model.DsrHubScanLocalResponse
import ru.dortavo.smarthome.features.devices.domain.model.DsrHubScannedWifi

/*
 * Deserializes response from DSR for listing visible Wi-Fi access points
 */
internal class DsrHubScanResultDeserializer : JsonDeserializer<DsrHubScanLocalResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): DsrHubScanLocalResponse {
        if (json != null) {
            val jsonObject = json.asJsonObject
            val resultArray = jsonObject.getAsJsonArray(FIELD_RESULT)

            // The result array is read as [code, payload], and networks are kept only when it has
            // exactly two elements and the code is 0. For example, [0,
            // {"results":[{"ssid":"A"},{"ssid":"B"}]}] gives SSIDs A and B, while [1, ...] gives
            // an empty list.
            val scannedWifiList = if (resultArray.size() == 2 &&
                resultArray[DSR_RESULT_CODE_INDEX].asInt == SUCCESSFUL_RESULT
            ) {
                resultArray[DSR_SCANNED_WIFI_LIST_INDEX]
                    .getAsJsonObject()
                    .get(FIELD_RESULTS)
                    .asJsonArray
                    .map {
                        DsrHubScannedWifi(
                            ssid = it.asJsonObject[FIELD_SSID].asString,
                        )
                    }
            } else {
                emptyList()
            }

            return DsrHubScanLocalResponse(
                jsonrpc = jsonObject[FIELD_JSONRPC].asString,
                id = jsonObject[FIELD_ID].asInt,
                result = scannedWifiList,
            )
        }
        // A null element gives a placeholder with id -1 and no networks instead of throwing.
        return DsrHubScanLocalResponse(
            jsonrpc = "",
            id = -1,
            result = emptyList(),
        )
    }

    private companion object {
        const val FIELD_RESULT = "result"
        const val FIELD_JSONRPC = "jsonrpc"
        const val FIELD_ID = "id"
        const val FIELD_RESULTS = "results"
        const val FIELD_SSID = "ssid"

        const val SUCCESSFUL_RESULT = 0
        const val DSR_RESULT_CODE_INDEX = 0
        const val DSR_SCANNED_WIFI_LIST_INDEX = 1
    }
}
