/*
 * Builds the two critical-error dialogs as MessageIn values; both use the same title and retry
 * text and differ only in the description resource.
 */
package ru.landedex.sossdk.models

import com.briletec.ui.utils.string
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.MessageIn

internal object Messages {
    fun buildRequestCriticalError() = MessageIn(string(R.string.sos_sdk_critical_error_title),
            string(R.string.sos_sdk_request_critical_error_descr), string(R.string.sos_sdk_try_again))

    fun buildCriticalError() = MessageIn(string(R.string.sos_sdk_critical_error_title),
            string(R.string.sos_sdk_critical_error_descr), string(R.string.sos_sdk_try_again))
}
