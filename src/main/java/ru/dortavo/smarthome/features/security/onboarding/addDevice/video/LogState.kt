/*
 * Logs every state it receives at debug level, under the same DEBUG_VIDEO prefix that
 * ActionToStateFlow uses for actions.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import timber.log.Timber

internal class LogState {

    suspend operator fun invoke(state: VideoViewModel.State) {
        Timber.d("DEBUG_VIDEO, state: $state")
    }

}
