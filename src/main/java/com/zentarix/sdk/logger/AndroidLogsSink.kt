/*
 * Forwards each entry to one shared Timber debug tree, its text built by the injected formatter
 * from the message and call stack, with no throwable.
 */
package com.zentarix.sdk.logger

import timber.log.Timber

internal class AndroidLogsSink(private val logFormatter: LogFormatter) : LogsSink {

    override fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>) {
        debugTree.log(
            priority,
            tag,
            logFormatter.format(message, callStack),
            null
        )
    }

    /**
     * Held in the companion, so all instances share a single tree.
     */
    companion object {
        // Makes the protected log method of DebugTree callable from the sink
        private val debugTree = object : Timber.DebugTree() {
            public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                super.log(priority, tag, message, t)
            }
        }
    }

}
