/*
 * Forwards SDK log lines to Timber, at debug level for messages and error level for errors, with a
 * distinct prefix on each.
 */
package ru.dortavo.smarthome.features.push.outer

import ru.telvolin.push.sdk.PushSdkLogger

import timber.log.Timber

/**
 * Логгер для Push SDK.
 * */
class PushSdkLoggerImpl : PushSdkLogger {

    override fun message(description: String) {
        Timber.d("message: $description")
    }

    override fun error(description: String) {
        Timber.e("error - $description")
    }
}
