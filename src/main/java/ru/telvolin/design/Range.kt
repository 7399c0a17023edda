package ru.telvolin.design

private const val MTS_RANGE_INPUT_MAX_LENGTH = 10

/**
 * Defaults: bounds 0 to 100, initial selection 20 to 70.
 */
private const val MTS_RANGE_DEFAULT_VALUE_FROM = 0f
private const val MTS_RANGE_DEFAULT_VALUE_TO = 100f

private const val MTS_RANGE_DEFAULT_VALUE_START = 20f
private const val MTS_RANGE_DEFAULT_VALUE_END = 70f
