/*
 * Static helpers: a random client id, the device ANDROID_ID or null if the lookup throws, and an
 * "id_timestamp" join.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.content.Context
import android.provider.Settings
import kotlin.math.pow
import kotlin.math.truncate

public object Helpers {
    private const val MILLS_IN_SECOND = 1000
    private const val M_CLIENT_NUMBER_POWER = 10

    @JvmStatic
    public fun createMClientId(): String {
        val random = Math.random()
        // Gives 0 to 9999999999 unpadded, so length varies: random 0.0000123 gives 123000, then
        // epoch seconds are appended directly.
        val number = truncate(10.0.pow(M_CLIENT_NUMBER_POWER) * random).toLong()
        return "$number${System.currentTimeMillis() / MILLS_IN_SECOND}"
    }

    @JvmStatic
    public fun getDeviceId(context: Context): String? {
        return runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()
    }

    @JvmStatic
    public fun getIdWithTimestamp(id: String, timeStamp: Long): String {
        return "${id}_$timeStamp"
    }
}
