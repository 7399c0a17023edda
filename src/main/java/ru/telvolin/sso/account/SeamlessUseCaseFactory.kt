package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.seamless.DisabledAccountRemover

/**
 * Remover counterpart of SeamlessUseCaseProvider, built on the same accountManager2 source.
 */
internal val SeamlessUseCaseFactory = {
    DisabledAccountRemover(AccountGlobals.accountManager2.value)
}
