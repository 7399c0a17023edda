package ru.telvolin.sso.account.storage

import com.google.gson.Gson
import ru.telvolin.sso.account.manager.SsoAccountManager
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.utils.getMsisdn

/**
 * Хранилище аккаунтов, использующее preferences как механизм хранения.
 * Обязанности: добавление/удаление/получение аккаунтов.
 * @param storageKey по какому ключу хранить в preferences.
 */
internal class PreferenceAccountStorage(
    private val accountManager: SsoAccountManager,
    private val storageKey: String
) : AccountStorage {

    companion object {
        /**
         * One Gson instance is shared by every storage instance.
         */
        val gson = Gson()
    }

    /**
     * Добавляет аккаунт в хранилище, заменяя существующие с тем же token или msisdn.
     * @param account аккаунт для добавления
     */
    override fun add(account: SSOAccount) {
        val msisdn = account.token.getMsisdn()
        // A missing or blank value is read as an empty token list.
        val tokens = accountManager.getString(storageKey)
            ?.takeIf { it.isNotBlank() }
            ?.let { gson.fromJson(it, Array<String>::class.java)!! }
            ?: arrayOf<String>()
        // Drops any stored token equal to the new one or with the same msisdn, so each store keeps
        // one token per msisdn. Appending afterwards puts the newest account last.
        val newTokens = tokens.filter { it != account.token && it.getMsisdn() != msisdn }.toMutableList()

        newTokens.add(account.token)
        accountManager.setString(storageKey, gson.toJson(newTokens.toTypedArray()))
    }

    /**
     * Возвращает все аккаунты из хранилища.
     * Создает список аккаунтов из JSON-строки токенов.
     * @return список аккаунтов или пустой список
     */
    override fun getAccounts(): List<SSOAccount> {
        return accountManager.getString(storageKey)
            ?.takeIf { it.isNotBlank() }
            ?.let { gson.fromJson(it, Array<String>::class.java)!! }
            ?.map { SSOAccount(it) }
            ?: ArrayList()
    }

    /**
     * Оставляет в хранилище только аккаунты, удовлетворяющие условию predicate.
     * @param predicate условие, при котором аккаунт остается
     */
    fun removeMatching(predicate: (SSOAccount) -> Boolean) {
        // The predicate picks what stays. The whole list is rewritten under storageKey, so an
        // empty result stores "[]".
        val tokens = getAccounts()
            .filter { predicate(it) }
            .map { it.token }
            .toTypedArray()
        accountManager.setString(storageKey, gson.toJson(tokens))
    }

    /**
     * Удаляет аккаунт из хранилища по токену.
     * @param account аккаунт для удаления
     */
    override fun remove(account: SSOAccount) {
        val token = account.token
        // Only an exact token match is removed; other tokens for the same msisdn stay.
        removeMatching { it.token != token }
    }

    /**
     * Удаляет все аккаунты с указанным MSISDN.
     * @param msisdn номер для удаления
     */
    override fun removeByMsisdn(msisdn: String) {
        // Compares the msisdn read from each stored token with the given value.
        removeMatching { it.token.getMsisdn() != msisdn }
    }

}
