/*
 * Builds the authentication use case on demand: each invoke constructs a new HheWifiUseCase with a
 * fresh HheUseCaseBuilder and the shared AccountGlobals executor.
 */
package ru.telvolin.sso.view

import android.content.Context
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.detectors.ContextLogDetector
import ru.telvolin.sso.usecases.HheWifiUseCase
import ru.telvolin.sso.usecases.HheUseCaseBuilder

/**
 * Провайдер UseCase для аутентификации.
 *
 * Создаёт и возвращает [HheWifiUseCase].
 */
class AuthUseCaseProvider(private val context: Context) : () -> Any {

    override fun invoke(): Any {
        // The use case gets the application context, while ContextLogDetector receives the context
        // exactly as passed in.
        return HheWifiUseCase(
            context = context.applicationContext,
            hheViewWifiUseCaseBuilder = HheUseCaseBuilder(),
            executor = AccountGlobals.executor,
            networkDetector = ContextLogDetector(context)
        )
    }
}
