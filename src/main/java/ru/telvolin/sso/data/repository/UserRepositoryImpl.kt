/*
 * Keeps all local users as one JSON string under a single account-manager key. saveUsers
 * serialises the whole list with Gson, replacing the stored list. loadUsers parses it back, and
 * findOrCreateUser searches that list by msisdn. Failures on either side are logged through the
 * global logger, not thrown.
 */
package ru.telvolin.sso.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.manager.SsoAccountManager
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

// Класс, хранящий данные пользователей, записанные локально
class UserRepositoryImpl(
    private val am: SsoAccountManager
) : AccountRepository {

    override fun findOrCreateUser(account: SSOAccount): User {
        // A user not yet stored is built from the account but not saved; the caller must pass it
        // to saveUsers to keep it.
        return loadUsers().find { it.msisdn == account.msisdn } ?: User(
            msisdn = account.msisdn,
            avatar = account.avatarUrl,
            alias = account.name
        )
    }

    override fun saveUsers(users: List<User>) {
        try {
            val localUsersString = Gson().toJson(users)
            am.saveValue(
                key = key,
                value = localUsersString
            )
        } catch (e: Exception) {
            // log
            AccountGlobals.logger?.log(SSOLog.Error(
                message = "[UserRepository] Error on save avatars to account manager",
                category = SSOLogCategory.SYSTEM,
                throwable = e
            ))
        }
    }

    override fun loadUsers(): List<User> {
        // When no value is stored, this returns an empty list without calling Gson.
        val users = am.loadValue(
            key = key
        ) ?: return emptyList()

        return try {
            val typeToken = object : TypeToken<List<User?>?>() {}.type
            Gson().fromJson(users, typeToken)
        } catch (e: Exception) {
            // log
            AccountGlobals.logger?.log(SSOLog.Error(
                message = "[UserRepository] Error on load avatars from account manager",
                category = SSOLogCategory.SYSTEM,
                throwable = e
            ))
            // Malformed stored JSON yields an empty list instead of an exception.
            emptyList()
        }
    }

    private companion object {
        const val key = "local_users_list"
    }

}
