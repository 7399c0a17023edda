/*
 * Packs content state, step index and permissions into a Triple in that order; the function is
 * marked suspend yet never suspends.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import kotlin.Triple

import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo

internal object DaichiStepStateTriple {
    suspend operator fun invoke(state: ContentState<ConnectionInfo>, index: Int, permissions: DaichiPermissions): Triple<ContentState<ConnectionInfo>, Int, DaichiPermissions> = Triple(state, index, permissions)
}
