/*
 * Passes localAccount reads and writes straight to Storage. hasAccount returns its argument
 * without consulting storage.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.Storage

internal class StorageLocalAccountStore(val storage: Storage) : LocalAccountStore {
    override var localAccount: String?
        get() = storage.getLocalAccount()
        set(value) {
            storage.setLocalAccount(value)
        }

    override fun hasAccount(hasAccount: Boolean): Boolean = hasAccount
}
