/*
 * Ignores runIfIdle calls made while an earlier block is still running, including nested calls;
 * the lock clears even if block throws.
 */
package ru.landedex.sossdk.utils

class ExecutionGuard {

    private var isLocked = false

    fun runIfIdle(block: () -> Unit) {
        if (isLocked) return
        isLocked = true
        try {
            block.invoke()
        } finally {
            isLocked = false
        }
    }
}
