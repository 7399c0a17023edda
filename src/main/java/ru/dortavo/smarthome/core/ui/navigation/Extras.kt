package ru.dortavo.smarthome.core.ui.navigation

import android.content.Intent
import android.os.Bundle

object Extras {
    const val ID_KEY = "id"
    const val DATA_KEY = "data"
    const val OTHER_URIS_KEY = "otherUris"

    fun getExtras(data: Intent?): Bundle? {
        if (data == null) {
            return null
        }
        // Without URIs the extras are returned unchanged, possibly null; otherwise a bundle is
        // ensured so URIs can be added.
        if (data.data == null && data.clipData == null) {
            return data.extras
        }
        val extras = data.extras ?: Bundle()
        data.data?.let { extras.putParcelable(DATA_KEY, it) }
        // Clip item URIs are stored as strings; the key is set only when the clip has URI items.
        data.clipData?.let { clipData ->
            (0 until clipData.itemCount)
                .mapNotNull { clipData.getItemAt(it).uri?.toString() }
                .takeIf { it.isNotEmpty() }
                ?.let { extras.putStringArray(OTHER_URIS_KEY, it.toTypedArray()) }
        }
        return extras
    }
}
