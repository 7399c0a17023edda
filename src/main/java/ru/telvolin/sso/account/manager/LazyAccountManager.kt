/*
 * Defers choosing the real storage until first use, then forwards every get and set to that one
 * instance.
 */
package ru.telvolin.sso.account.manager

class LazyAccountManager(private val factory: StorageProvider) : SsoAccountManager {

    /**
     * Synchronized, so findStorage runs once even under concurrent first calls; the cast requires
     * the factory to be a MasterAppFinder.
     */
    private val lazyStorage: Lazy<SsoAccountManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (factory as MasterAppFinder).findStorage()
    }

    override fun getUserData(key: String): String? = lazyStorage.value.getUserData(key)

    override fun setUserData(key: String, value: String?) = lazyStorage.value.setUserData(key, value)
}
