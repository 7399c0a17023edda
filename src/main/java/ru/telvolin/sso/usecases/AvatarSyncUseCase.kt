/*
 * Holds an account repository, account storage, image cache and UseCaseHolder as properties, and
 * declares no methods of its own.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.account.storage.AccountStorage
import ru.telvolin.sso.data.repository.AccountRepository

internal class AvatarSyncUseCase(
    internal val userRepository: AccountRepository,
    internal val accountStorage: AccountStorage,
    internal val avatarUseCase: ImageCache,
    internal val avatarDownloader: UseCaseHolder
)
