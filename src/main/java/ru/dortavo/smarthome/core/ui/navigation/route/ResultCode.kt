/*
 * Gives each result kind a distinct integer code, drawn in declaration order from a shared
 * counter.
 */
package ru.dortavo.smarthome.core.ui.navigation.route

enum class ResultCode(val code: Int) {
    /**
     * PARTNERS_UPDATE gets Int.MIN_VALUE, PARTNERS_AUTH gets MIN_VALUE + 1 and WIFI_PASS gets
     * MIN_VALUE + 2. Reordering the entries changes their codes.
     */
    PARTNERS_UPDATE(code = nextCode()),
    PARTNERS_AUTH(code = nextCode()),
    WIFI_PASS(code = nextCode()),
}
