package ru.telvolin.sso.usecases

import ru.telvolin.sso.account.storage.AccountStorage
import ru.telvolin.sso.data.repository.AccountRepository

/**
 * Keeps its four collaborators private and exposes none of them.
 */
internal class AvatarSyncUseCase(
    private val userRepository: AccountRepository,
    private val accountStorage: AccountStorage,
    private val avatarUseCase: ImageCache,
    private val avatarDownloader: UseCaseHolder
)
