package ru.telvolin.push.utils

import ru.telvolin.push.sdk.PushSdk

/** The SDK's internal log: debug lines and errors go to the app's push logger. */
object Logging {
    fun d(message: String) = PushSdk.log(message)
    fun e(message: String) = PushSdk.err(message)
}
