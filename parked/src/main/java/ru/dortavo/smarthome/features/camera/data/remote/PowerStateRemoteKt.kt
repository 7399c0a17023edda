@file:JvmName("PowerStateRemoteKt")

package ru.dortavo.smarthome.features.camera.data.remote

import ru.dortavo.smarthome.features.camera.domain.live.PowerState

/**
 * A null or unknown state is left for PowerState.fromString to handle.
 */
fun PowerStateRemote.toDomain(): PowerState? {
    return PowerState.fromString(this.state)
}
