/*
 * Gives the current wall-clock time in epoch milliseconds, which shifts if the device clock is
 * changed.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis

class GetNowMillisImpl @Inject constructor() : GetNowMillis {

    override fun invoke(): Long =
        System.currentTimeMillis()
}
