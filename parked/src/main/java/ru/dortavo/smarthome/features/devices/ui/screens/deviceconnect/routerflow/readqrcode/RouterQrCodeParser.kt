package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode

import javax.inject.Inject
import timber.log.Timber

class RouterQrCodeParser @Inject constructor() {

    fun parse(qrCode: String?): Result<RouterInfo> {
        return if (qrCode.isNullOrEmpty()) {
            Result.failure(RuntimeException("QrCode is empty or null"))
        } else {
            val tokens = qrCode.split(*charArrayOf())
            val paramsMap: HashMap<String, String> = HashMap()

            tokens.forEach {
                val tokenizedToSubTokens = it.split(*charArrayOf())

                kotlin.runCatching {
                    // The first token carries its value in the third sub-token
                    if (tokens.indexOf(it) == 0) {
                        paramsMap.put(tokenizedToSubTokens[0], tokenizedToSubTokens[2])
                    } else {
                        paramsMap.put(tokenizedToSubTokens[0], tokenizedToSubTokens[1])
                    }
                }.onFailure {
                    return Result.failure(RuntimeException("Incorrect format of decoded QR-code"))
                }
            }

            val expectedKeys = listOf(
                DEVICE_ID_KEY,
                "",
                SERIAL_NUMBER_KEY,
                PASSWORD_KEY,
                MODEL_KEY
            )

            expectedKeys.forEach {
                if (paramsMap.containsKey(it)) {
                } else {
                    val message = "QR-code doesn't contain parameter with key: $it"
                    Timber.e(message)
                    return Result.failure(IllegalArgumentException(message))
                }
            }

            Result.success(
                RouterInfo(
                    ssid = paramsMap[SSID_KEY]!!,
                    deviceId = paramsMap[DEVICE_ID_KEY]!!,
                    modelKey = paramsMap[MODEL_KEY]!!,
                    password = paramsMap[PASSWORD_KEY]!!,
                    serialNumber = paramsMap[SERIAL_NUMBER_KEY]!!
                )
            )
        }
    }

    companion object {
        private const val SSID_KEY = "WIFI"
        private const val DEVICE_ID_KEY = ""
        private const val MODEL_KEY = ""
        private const val PASSWORD_KEY = ""
        private const val SERIAL_NUMBER_KEY = ""
    }
}
