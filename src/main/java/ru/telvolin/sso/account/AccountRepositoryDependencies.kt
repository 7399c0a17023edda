package ru.telvolin.sso.account

import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.usecases.AccountMigrator
import ru.telvolin.sso.usecases.AccountRequester
import ru.telvolin.sso.usecases.AccountValidationUseCase
import ru.telvolin.sso.usecases.LocalAccountStore
import ru.telvolin.sso.usecases.ResultMarker
import ru.telvolin.sso.usecases.UseCaseMarker

/**
 * Набор зависимостей репозитория аккаунтов
 */
@Suppress("LongParameterList")
class AccountRepositoryDependencies(
    val userAccountUseCase: ResultMarker,
    val deviceIdUseCase: UseCaseMarker,
    val accountValidationUseCase: AccountValidationUseCase,
    val migrationRepo: AccountMigrator,
    val localUserAccountUseCase: LocalAccountStore,
    val idTokenUseCase: AccountRequester,
    val eventPublisher: SSOEventPublisher,
    val logger: SSOLogger?
)
