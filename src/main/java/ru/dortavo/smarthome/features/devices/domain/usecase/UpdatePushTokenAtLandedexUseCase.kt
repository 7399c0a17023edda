/*
 * Sends the current push token and a hardware-derived device id to the door opener repository, but
 * only for an authorized user. When the user is not authorized, it returns a success Result
 * without making any call.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import android.content.Context
import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.dortavo.smarthome.core.utils.android.hardware.HardwareIdUtil
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.push.domain.PushRepository

/**
 * Обновляет PUSH TOKEN на стороне гольфстрима
 */
class UpdatePushTokenAtLandedexUseCase @Inject constructor(
    private val doorOpenerRepository: DoorOpenerRepository,
    private val pushRepository: PushRepository,
    private val applicationContext: Context,
    private val authRepository: AuthenticationRepository
) {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        // The if has no else branch, so being unauthorized is not treated as a failure.
        if (authRepository.isAuthorized())
            doorOpenerRepository.updatePushToken(
                pushRepository.getToken(),
                HardwareIdUtil.deviceId(applicationContext)
            )
    }.onFailure { if (it is CancellationException) throw it }
}
