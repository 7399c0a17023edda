/*
 * Turns a decoded QR string into a DsrHubInfo and reports every problem as a Result failure
 * instead of throwing. The string is split into sections, each section into parameters, and each
 * parameter into key:value pairs. Pairs from accepted sections go into a map under prefix plus
 * key. The hub info is then built from three map lookups.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.devices.domain.model.DsrHubInfo

class DsrHubParseQrCodeUseCase @Inject constructor() {

    fun parse(qrCode: String?): Result<DsrHubInfo> {
        if (qrCode.isNullOrEmpty()) {
            return Result.failure(RuntimeException(EMPTY_QR_ERROR))
        }

        val result = HashMap<String, String>()
        val sections = qrCode.split(SECTIONS_DELIMITER)

        // Exactly three sections are required: "a%b" splits into 2 and fails here.
        if (sections.size != SECTIONS_COUNT) {
            return Result.failure(RuntimeException(INCORRECT_FORMAT_ERROR))
        }

        for (section in sections) {
            val parameters = section.split(PARAMETER_DELIMITER)
            // split always returns at least one element, so first() cannot throw even for an empty
            // section.
            val prefix = parameters.first()

            // Only global and Wi-Fi sections are collected
            if (prefix != SGW_ID_KEY && prefix != WIFI_PARAMETERS_KEY_PREFIX) {
                continue
            }

            for (parameter in parameters) {
                val entry = parameter.split(ENTRY_DELIMITER)

                // A parameter with more than one colon, such as "a:b:c" (3 parts), fails the whole
                // parse rather than being skipped.
                if (entry.size > ENTRY_MAX_SIZE) {
                    return Result.failure(RuntimeException(INCORRECT_FORMAT_ERROR))
                }

                // Parameters without a colon (1 part), such as the section prefix itself, are
                // skipped silently. A repeated key overwrites the earlier value.
                if (entry.size == ENTRY_MAX_SIZE) {
                    runCatching {
                        result[prefix + entry[KEY_INDEX]] = entry[VALUE_INDEX]
                    }.onFailure {
                        return Result.failure(RuntimeException(INCORRECT_FORMAT_ERROR))
                    }
                }
            }
        }

        // A missing key makes getDsrHubInfo throw on !!. That failure is replaced with the generic
        // format error, so callers see one message for all malformed input.
        return runCatching { getDsrHubInfo(result) }
            .takeIf { it.isSuccess }
            ?: Result.failure(RuntimeException(INCORRECT_FORMAT_ERROR))
    }

    private fun getDsrHubInfo(map: HashMap<String, String>) = DsrHubInfo(
        sgwId = map[SGW_ID_KEY]!!,
        ssid = map[SSID_KEY]!!,
        password = map[PASSWORD_KEY]!!
    )

    companion object {
        private const val SECTIONS_DELIMITER = '%'
        private const val PARAMETER_DELIMITER = '$'
        private const val ENTRY_DELIMITER = ':'
        private const val SGW_ID_KEY = ""
        private const val GLOBAL_PARAMETERS_KEY_PREFIX = ""
        private const val WIFI_PARAMETERS_KEY_PREFIX = ""
        private const val SSID_KEY = ""
        private const val PASSWORD_KEY = ""
        private const val INCORRECT_FORMAT_ERROR = "Incorrect format of decoded QR-code"
        private const val EMPTY_QR_ERROR = "QrCode is empty or null"
        private const val SECTIONS_COUNT = 3
        private const val KEY_INDEX = 0
        private const val VALUE_INDEX = 1
        private const val ENTRY_MAX_SIZE = 2
    }
}
