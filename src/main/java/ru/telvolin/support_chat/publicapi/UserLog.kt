/*
 * Data holder, protected from shrinking by @Keep, that pairs a message string with a log file.
 */
package ru.telvolin.support_chat.publicapi

import androidx.annotation.Keep
import java.io.File

@Keep
class UserLog(
    val message: String,
    val zipLog: File
)
