/*
 * Carries a screen result as a ResultCode and an untyped payload, which callers read back by type.
 */
package ru.dortavo.smarthome.core.ui.navigation.route

class Result(
    val resultCode: ResultCode,
    val data: Any?,
) {

    /**
     * Returns the payload as T only when the codes match. A mismatch, a null payload or a payload
     * of another type all give null.
     */
    inline fun <reified T> castTo(resultCode: ResultCode): T? {
        if (this.resultCode == resultCode) return data as? T
        return null
    }

    /**
     * Ignores the code and gives null only when the payload is null or not a T.
     */
    inline fun <reified T> castTo(): T? {
        return data as? T
    }
}
