/*
 * Lists the two outcomes of service activation: success or cancellation.
 */
package ru.landedex.sossdk.models.service

internal enum class SosServiceActivationResult {
    SUCCESS,
    CANCELLED
}
