/*
 * Assembles a new AvatarSyncUseCase per call from the account repository, account storage and
 * image cache in AccountGlobals, plus a fresh UseCaseHolder.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.AvatarSyncUseCase
import ru.telvolin.sso.usecases.UseCaseHolder

internal object AvatarSyncUseCaseProvider : () -> AvatarSyncUseCase {
    override fun invoke(): AvatarSyncUseCase = with(AccountGlobals) {
        AvatarSyncUseCase(
            accountRepository.value,
            accountStorage.value,
            imageCache.value,
            UseCaseHolder()
        )
    }
}
