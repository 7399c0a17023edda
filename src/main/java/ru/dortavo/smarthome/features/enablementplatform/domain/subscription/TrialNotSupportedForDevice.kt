/*
 * Exception whose message includes the unsupported device type number.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.subscription

class TrialNotSupportedForDevice(
    deviceType: Int,
) : IllegalStateException("Trial not supported for deviceType $deviceType")
