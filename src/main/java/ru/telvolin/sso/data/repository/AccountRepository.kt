package ru.telvolin.sso.data.repository

import ru.telvolin.sso.data.SSOAccount

/** Locally kept user data (alias, avatar) of the accounts. */
interface AccountRepository {
    fun findOrCreateUser(account: SSOAccount): User

    fun saveUsers(users: List<User>)

    fun loadUsers(): List<User>
}

typealias UserRepository = UserRepositoryImpl
