package ru.telvolin.push.utils

import android.os.Handler
import android.os.Looper

/** Runs [block] on the main thread: at once when called there, else posted to it. */
fun runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

/** The bytes as lower-case hex. */
val ByteArray.hex: String
    get() = joinToString("") { "%02x".format(it) }
