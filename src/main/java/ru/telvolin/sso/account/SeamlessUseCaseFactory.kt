package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.seamless.DisabledAccountRemover

/**
 * Remover counterpart of DisabledAccountAdderProvider, built on the same ssoAccountManager source.
 */
internal val SeamlessUseCaseFactory = {
    DisabledAccountRemover(AccountGlobals.ssoAccountManager.value)
}
