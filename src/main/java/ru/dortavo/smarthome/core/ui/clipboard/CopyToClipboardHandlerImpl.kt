/*
 * Puts text on the system clipboard as a plain-text clip and, on older Android versions, confirms
 * it by emitting a success toast through the shared ToastEventsHolder.
 */
package ru.dortavo.smarthome.core.ui.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder
import ru.dortavo.smarthome.core.ui.toast.ToastUi

class CopyToClipboardHandlerImpl @Inject constructor(
    private val toastEventsHolder: ToastEventsHolder,
    private val applicationContext: Context
) : CopyToClipboardHandler {

    override suspend fun copyToClipboard(text: String, toastText: String?) {
        val clipboard = ContextCompat.getSystemService(applicationContext, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("", text)
        clipboard?.setPrimaryClip(clip)
        // Only API 32 and below get this toast; from API 33 the system shows its own copy
        // confirmation. A null toastText falls back to the copied string resource.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            toastEventsHolder.emitToast(
                ToastUi(
                    message = toastText ?: applicationContext.getString(R.string.copied),
                    type = ToastUi.Type.SUCCESS
                )
            )
        }
    }
}
