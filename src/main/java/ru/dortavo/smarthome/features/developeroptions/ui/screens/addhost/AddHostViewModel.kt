/*
 * Builds a base URL from a scheme and host and returns it as the OK result under the key data.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.addhost

import androidx.core.os.bundleOf
import javax.inject.Inject
import okhttp3.HttpUrl
import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class AddHostViewModel @Inject constructor() : BaseViewModel() {

    @Suppress("MagicNumber")
    fun parseUrl(scheme: String, host: String) {
        val url = try {
            HttpUrl.Builder()
                .scheme(scheme)
                .host(host)
                .toString()
                .dropLast(NUM_OF_UNUSED_CHARACTERS) // Удаление '/' в конце строки
        } catch (e: IllegalArgumentException) {
            return
        }

        setOkResult(
            bundleOf(
                "data" to url,
            ),
        )
    }

    private companion object {
        private const val NUM_OF_UNUSED_CHARACTERS = 1
    }
}
