/*
 * Tells processes apart by name: a process counts as the main one when its name equals the package
 * name.
 */
package ru.telvolin.analytics.sdk

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

/** Which process of the app this is; only the main process sends events. */
internal object AppProcessHelper {
    @Volatile private var startedAt: Long = 0L

    fun markProcessStarted(context: Context) {
        // Only the first call sets the time; later calls keep it.
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
    }

    fun getProcessName(context: Context): String {
        Application.getProcessName()?.let { return it }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Falls back to the package name when the lookup fails, so isMainProcess then answers
        // true.
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            ?: context.packageName
    }

    fun isMainProcess(context: Context): Boolean = getProcessName(context) == context.packageName
}
