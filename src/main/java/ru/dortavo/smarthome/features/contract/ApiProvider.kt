/*
 * A closable javax.inject Provider; getAndClose returns the instance, then closes the provider.
 */
package ru.dortavo.smarthome.features.contract

import java.io.Closeable

import javax.inject.Provider

interface ApiProvider<Api> : Provider<Api>, Closeable {
    override fun get(): Api

    fun getAndClose(): Api = use { get() }
}
