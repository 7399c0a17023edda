/*
 * Maps an SDK level to the storage permissions to request. Below API 29 (Q) it returns both the
 * read and the write external storage permissions, and from Q on an empty array. For example,
 * invoke(28) returns both and invoke(29) returns none.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest
import android.os.Build

object StorageLegacyPermissions : (Int) -> Array<String> {
    override fun invoke(sdkInt: Int): Array<String> {
        return if (sdkInt >= Build.VERSION_CODES.Q) {
            emptyArray()
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
}
