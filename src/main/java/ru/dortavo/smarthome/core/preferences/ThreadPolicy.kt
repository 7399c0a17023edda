/*
 * Runs block with StrictMode disk reads allowed, restoring the prior thread policy even when it
 * throws.
 */
package ru.dortavo.smarthome.core.preferences

import android.os.StrictMode

fun <T> allow(block: () -> T): T {
    val oldPolicy = StrictMode.allowThreadDiskReads()
    try {
        return block()
    } finally {
        StrictMode.setThreadPolicy(oldPolicy)
    }
}
