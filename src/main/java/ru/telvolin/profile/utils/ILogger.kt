/*
 * Logging contract for debug messages and for errors with an optional throwable.
 */
package ru.telvolin.profile.utils

interface ILogger {
    fun d(tag: String, message: String)
    fun e(tag: String, message: String, t: Throwable?)
}
