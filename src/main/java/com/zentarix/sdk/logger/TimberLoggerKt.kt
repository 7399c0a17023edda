/*
 * Detects Robolectric by comparing Build.FINGERPRINT and reports internal logger errors with
 * printStackTrace there, or with Android's Log.e otherwise.
 */
@file:JvmName("TimberLoggerKt")

package com.zentarix.sdk.logger

import android.os.Build
import android.util.Log

private const val offsetArgsPosition = 0
private const val depthArgsPosition = 1

internal val currentPlatform: SupportedPlatforms
    get() = if ("robolectric" == Build.FINGERPRINT) {
        SupportedPlatforms.ROBOELECTRIC
    } else {
        SupportedPlatforms.ANDROID
    }

internal fun logInternalError(e: Exception) {
    when (currentPlatform) {
        SupportedPlatforms.ROBOELECTRIC -> {
            e.printStackTrace()
        }
        else -> Log.e("LogFileWriter", "error during writing to log file", e)
    }
}
