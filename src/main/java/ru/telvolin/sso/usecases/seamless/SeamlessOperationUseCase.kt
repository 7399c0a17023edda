package ru.telvolin.sso.usecases.seamless

import com.google.gson.Gson

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.manager.SsoAccountManager
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * This Gson instance is shared with the disabled-account writers.
 */
val gson = Gson()

// Client id mapped to the msisdns disabled for that client; an unreadable value yields an empty map.
val SsoAccountManager.disabledAccounts: MutableMap<String, MutableSet<String>> get() {
    // A missing key also yields an empty map.
    return getString("disabled_accounts")?.let { json ->
        try {
            // Gson needs the full generic type of the map, which erasure hides from the class
            // alone.
            val type = DisabledAccountsType.type
            gson.fromJson(json, type)
        } catch (e: Exception) {
            AccountGlobals.logger?.log(SSOLog.Error("Error on parse disabled accounts", SSOLogCategory.SYSTEM, e))
            mutableMapOf()
        }
    } ?: mutableMapOf()
}
