/*
 * Holds default length limits for event names, titles, values, ecommerce values and stacktraces,
 * plus longValuesLimit and ignore keys from TimeoutConfig.ProtectedTables.NAMES.
 */
package ru.telvolin.analytics.sdk

internal data class ShrinkerCfg(
    val eventNameLength: Int = 500,
    val eventTitleLength: Int = 100,
    val eventValueLongLength: Int = 500,
    val eventValueShortLength: Int = 100,
    val eventEcoValueShortLength: Int = 200,
    val ecommerceValueLength: Int = 100,
    val stacktraceLength: Int = 10_000,
    val longValuesLimit: Int = 20,
    val contentObjectIgnoreKeys: List<String> = TimeoutConfig.ProtectedTables.NAMES
)
