/*
 * Gathers eight AccountGlobals values into a new AccountRepositoryDependencies on each invocation.
 */
package ru.telvolin.sso.account

/**
 * Arguments are positional, so their order must match the constructor's; logger is read directly
 * rather than through value.
 */
internal val AccountRepositoryDependenciesProvider = {
    AccountRepositoryDependencies(
        AccountGlobals.accountFilterUseCase.value,
        AccountGlobals.deviceIdProviderLazy.value,
        AccountGlobals.accountValidationUseCase.value,
        AccountGlobals.accountMigrator.value,
        AccountGlobals.localAccountStore.value,
        AccountGlobals.accountRequester.value,
        AccountGlobals.eventPublisher.value,
        AccountGlobals.logger,
    )
}
