package ru.telvolin.sso.account

/**
 * Gathers eight dependencies in one holder; appKey is read directly, not via .value like the
 * others.
 */
internal val SessionUseCaseProvider = {
    AccountRepositoryDependencies(
        resultMarker = AccountGlobals.resultMarker.value,
        useCaseMarker = AccountGlobals.useCaseMarker.value,
        accountValidationUseCase = AccountGlobals.accountValidationUseCase.value,
        accountMigrator = AccountGlobals.accountMigrator.value,
        localAccountStore = AccountGlobals.localAccountStore.value,
        accountRequester = AccountGlobals.accountRequester.value,
        ssoEventPublisher = AccountGlobals.eventPublisher.value,
        appKey = AccountGlobals.appKey,
    )
}
