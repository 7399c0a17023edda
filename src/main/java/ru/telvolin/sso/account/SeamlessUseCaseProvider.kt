package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.seamless.DisabledAccountAdder

/**
 * Adder counterpart of SeamlessUseCaseFactory; both take AccountGlobals.accountManager2.value.
 */
internal val SeamlessUseCaseProvider = {
    DisabledAccountAdder(AccountGlobals.accountManager2.value)
}
