/*
 * Supplies consecutive integers starting at Int.MIN_VALUE for ResultCode.
 */
package ru.dortavo.smarthome.core.ui.navigation.route

private var counter = Int.MIN_VALUE

/**
 * Post-increment returns the current value and then advances the counter by one.
 */
internal fun nextCode() = counter++
