package ru.telvolin.sso.account

import ru.telvolin.sso.data.repository.UserRepository

/**
 * Each call returns a new UserRepository bound to accountManager2.
 */
internal val AccountRepositoryProvider = {
    UserRepository(AccountGlobals.accountManager2.value)
}
