package ru.telvolin.paysdk.domain.analytics

/**
 * const values are inlined at call sites; changing one requires recompiling dependent modules.
 */
object MTSPayMetricAppType {
    /**
     * Оплата.
     */
    const val APP_TYPE_PAY = 101

    /**
     * Пополнение.
     */
    const val APP_TYPE_REFILL = 102

    /**
     * Пополнение через шторку Lewis.
     */
    const val APP_TYPE_REFILL_LEWIS = 103
}
