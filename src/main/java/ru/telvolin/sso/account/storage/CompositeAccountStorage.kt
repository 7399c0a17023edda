package ru.telvolin.sso.account.storage

import ru.telvolin.sso.data.SSOAccount

/**
 * Составное хранилище аккаунтов.
 * Обязанности: добавление аккаунтов в требуемые хранилища и получение списка объединенных аккаунтов.
 */
internal class CompositeAccountStorage(
    accountStore: PreferenceAccountStorage,
    fixedAccountsStore: PreferenceAccountStorage,
    emailAccountsStore: PreferenceAccountStorage
) : AccountStorage {

    val mainStore: AccountStorage = accountStore
    val fixedStore: AccountStorage = fixedAccountsStore
    val emailStore: AccountStorage = emailAccountsStore

    /**
     * Добавляет аккаунт по типу в соответствующее хранилище.
     * @param account аккаунт для добавления
     */
    override fun add(account: SSOAccount) {
        // Fix and email are different values of the same "type" claim, so at most one branch
        // matches. Every other type (mobile, virtual, lbsv, missing) goes to the main store.
        val store: AccountStorage = when {
            account.isFixedType -> fixedStore
            account.isEmailType -> emailStore
            else -> mainStore
        }
        store.add(account)
    }

    /**
     * Удаляет аккаунт по типу из соответствующего хранилища.
     * @param account аккаунт для удаления
     */
    override fun remove(account: SSOAccount) {
        // Must pick the store by the same rule as add, or the account stays where it was added.
        val store: AccountStorage = when {
            account.isFixedType -> fixedStore
            account.isEmailType -> emailStore
            else -> mainStore
        }
        store.remove(account)
    }

    /**
     * Возвращает список всех аккаунтов (основное + fixed + email).
     * @return объединенный список аккаунтов
     */
    override fun getAccounts(): List<SSOAccount> {
        // Result lists main, then fixed, then email accounts. Duplicates across stores are not
        // removed.
        return mainStore.getAccounts() + fixedStore.getAccounts() + emailStore.getAccounts()
    }

    /**
     * Удаляет аккаунты по MSISDN из всех хранилищ.
     * @param msisdn номер для удаления
     */
    override fun removeByMsisdn(msisdn: String) {
        // All three stores are cleared because a msisdn alone does not tell which store holds it.
        fixedStore.removeByMsisdn(msisdn)
        mainStore.removeByMsisdn(msisdn)
        emailStore.removeByMsisdn(msisdn)
    }

}
