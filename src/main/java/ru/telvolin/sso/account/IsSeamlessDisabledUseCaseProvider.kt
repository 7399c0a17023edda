/*
 * Serves as the initializer for seamlessUseCaseLazy, building IsSeamlessDisabledUseCase once on
 * top of the shared TokenManager.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.account.manager.TokenManager
import ru.telvolin.sso.usecases.seamless.IsSeamlessDisabledUseCase

object IsSeamlessDisabledUseCaseProvider : () -> IsSeamlessDisabledUseCase {
	override fun invoke(): IsSeamlessDisabledUseCase {
		return IsSeamlessDisabledUseCase(tokenRepository = AccountGlobals.tokenManagerLazy.value as TokenManager)
	}
}
