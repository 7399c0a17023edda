package com.zentarix.sdk.logger.abstraction

/**
 * The SDK's log. offset skips that many stack frames above the caller, depth is how many frames of
 * the call stack go with the message; null uses the logger's defaults.
 */
interface Logger {
    fun debug(obj: Any?, offset: Int? = null, depth: Int? = null)

    /** For Java callers, which cannot leave out offset and depth. */
    fun debug(obj: Any?) = debug(obj, null, null)

    fun error(obj: Any?, offset: Int? = null, depth: Int? = null)
    fun info(obj: Any?, offset: Int? = null, depth: Int? = null)
    fun warn(obj: Any?, offset: Int? = null, depth: Int? = null)
    fun verbose(obj: Any?, offset: Int? = null, depth: Int? = null)
    fun assert(obj: Any?, offset: Int? = null, depth: Int? = null)
    fun critical(tag: String, obj: Any?, offset: Int? = null, depth: Int? = null)
}
