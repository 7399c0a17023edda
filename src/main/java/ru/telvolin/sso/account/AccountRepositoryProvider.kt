package ru.telvolin.sso.account

import ru.telvolin.sso.data.repository.UserRepository

/**
 * Each call returns a new UserRepository bound to ssoAccountManager.
 */
internal val AccountRepositoryProvider = {
    UserRepository(AccountGlobals.ssoAccountManager.value)
}
