package ru.dortavo.smarthome.core.utils.android.hardware

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object HardwareIdUtil {
    /** The device's ANDROID_ID (per app signing key and user); empty when the platform has none. */
    @SuppressLint("HardwareIds")
    fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
