package com.zentarix.sdk.core.stringmasking

/** Rewrites a string, e.g. to mask secrets before it is logged. */
fun interface StringMapper {
    fun map(src: String): String
}
