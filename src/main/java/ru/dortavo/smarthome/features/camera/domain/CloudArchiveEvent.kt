/*
 * Pairs a cloud SDK event with a period given as start and end Long values.
 */
package ru.dortavo.smarthome.features.camera.domain

import com.calvinex.cloudsdk.Objects.CloudEvent

data class CloudArchiveEvent(
    val periodStart: Long,
    val periodEnd: Long,
    val cloudEvent: CloudEvent
)
