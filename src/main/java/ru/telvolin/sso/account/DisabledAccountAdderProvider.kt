package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.seamless.DisabledAccountAdder

/**
 * Adder counterpart of DisabledAccountRemoverProvider; both take AccountGlobals.ssoAccountManager.value.
 */
internal val DisabledAccountAdderProvider = {
    DisabledAccountAdder(AccountGlobals.ssoAccountManager.value)
}
