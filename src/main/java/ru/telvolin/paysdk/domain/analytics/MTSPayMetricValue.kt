/*
 * Keeps the fixed string values that analytics labels carry as compile-time constants, so every
 * caller uses the same spelling.
 */
package ru.telvolin.paysdk.domain.analytics

/**
 * Значения, передаваемые в аналитических метках
 */
object MTSPayMetricValue {

    /**
     * The reported text is the string on the right, not the constant name, so renaming a constant
     * is harmless but editing a string changes the recorded value.
     */
    const val VALUE_SWITCH_OFF = "off"

    const val VALUE_SWITCH_ON = "on"

    const val VALUE_DEFAULT = "default"

    const val VALUE_PAY_WITH_TOP_UP_LEWIS = "LewisRefillOutOfBalance"

    const val VALUE_BEFORE = "before"

    const val VALUE_AFTER = "after"

    const val VALUE_PHONE = "phone"

    const val VALUE_EMAIL = "email"

    const val VALUE_SLAVE = "slave"

    const val VALUE_MASTER = "master"

    const val VALUE_BILL = "bill"

    const val VALUE_INIT = "init"

    const val VALUE_FILLED_ADVANCE = "filledAdvance"

    const val VALUE_DESTROY = "destroy"

    const val VALUE_TAP_REC_STAT = "tapRecStat"

    const val VALUE_DISABLE = "disable"

    const val VALUE_TAP_OUT_OF_DEBTS = "tapOutOfDebts"

    const val VALUE_SHOW_ALL_BANKS = "posmotret_vse"

    const val VALUE_RECOMMENDATION = "recommendation"

    const val VALUE_NONE = "none"
}
