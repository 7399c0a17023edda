package ru.telvolin.sso.usecases.seamless

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.telvolin.sso.account.manager.SsoAccountManager
import ru.telvolin.sso.account.manager.TokenManager
import ru.telvolin.sso.data.SSOAccount

/** Turns seamless login off or on for an account and client. */
interface DisabledAccountsWriter {
    fun update(account: SSOAccount, clientId: String)
}

/** Gson type of the stored map: client id to the msisdns disabled for it. */
object DisabledAccountsType {
    val type: Type = object : TypeToken<MutableMap<String, MutableSet<String>>>() {}.type
}

/** Reads the accounts for which seamless login is off. */
object DisabledAccountsReader {
    fun readDisabledAccounts(storage: SsoAccountManager): Map<String, Set<String>> = storage.disabledAccounts
}

/** Where the seamless settings are kept. */
class IsSeamlessDisabledUseCase(tokenRepository: TokenManager) {
    val storage: SsoAccountManager = tokenRepository
}
