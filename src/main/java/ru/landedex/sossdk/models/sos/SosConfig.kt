/*
 * Holds one compile-time constant; const val inlines its value at each use.
 */
package ru.landedex.sossdk.models.sos

object SosConfig {
    const val SECONDS_TO_SOS_HOLD = 3
}
