package ru.telvolin.push.data.domain

import android.content.Intent
import android.os.Bundle

/** Reads pushes and commands from their extras and reports delivery to the push server. */
interface NotificationInteractor {
    fun parsePush(bundle: Bundle): ParsedPush
    /** The command an action intent carries, null when it carries none. */
    fun extractCommand(intent: Intent): String?
    suspend fun sendCallbackPushDelivered(clientAppName: String, pushId: String)
}

/** Runs a command that came with a push. */
interface CommandProcessor {
    suspend fun process(command: String)
}
