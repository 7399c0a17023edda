package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.seamless.DisabledAccountRemover

/**
 * Remover counterpart of DisabledAccountAdderProvider, built on the same ssoAccountManager source.
 */
internal val DisabledAccountRemoverProvider = {
    DisabledAccountRemover(AccountGlobals.ssoAccountManager.value)
}
