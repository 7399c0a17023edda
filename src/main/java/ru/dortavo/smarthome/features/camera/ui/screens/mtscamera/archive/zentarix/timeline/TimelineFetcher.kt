package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline

import com.zentarix.sdk.network.service.v5.Api5Service

/**
 * Suspend adapter that obtains the [Api5Service] from [receiver].
 */
private class TimelineFetcher(
    private val receiver: () -> Api5Service,
) {
    /**
     * receiver runs on every call; nothing is cached here.
     */
    suspend operator fun invoke(): Api5Service = receiver()
}
