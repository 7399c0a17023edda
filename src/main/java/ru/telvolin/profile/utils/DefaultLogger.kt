package ru.telvolin.profile.utils

import android.util.Log

/** The SDK's log when the app gives none: Logcat. */
object DefaultLogger : ILogger {
    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun e(tag: String, message: String, t: Throwable?) {
        Log.e(tag, message, t)
    }
}

/** Encoded values of the SDK stay encoded in this build: hidden strings are not decoded. */
internal fun String.fromBase64(): String = this
