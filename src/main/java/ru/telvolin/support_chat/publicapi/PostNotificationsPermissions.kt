/*
 * Maps an SDK level to the runtime permissions needed to post notifications. On API 33 (TIRAMISU)
 * and later this is POST_NOTIFICATIONS; earlier levels get an empty array.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest
import android.os.Build

object PostNotificationsPermissions : (Int) -> Array<String> {
    override fun invoke(sdkInt: Int): Array<String> {
        return if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            emptyArray()
        }
    }
}
