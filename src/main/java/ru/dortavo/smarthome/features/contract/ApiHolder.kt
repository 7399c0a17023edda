/*
 * Lazily builds a feature API from its dependencies and keeps it in a soft reference, which close
 * clears so that get rebuilds it.
 */
package ru.dortavo.smarthome.features.contract

import java.lang.ref.SoftReference

import javax.inject.Provider

abstract class ApiHolder<Api, Dependencies : Any> : ApiProvider<Api> {

    abstract val dependencies: Provider<Dependencies>
    protected var api: SoftReference<Api>? = null

    init {
        registerApiProvider(this)
    }

    abstract fun create(dependencies: Dependencies): Api

    override fun get(): Api {
        val currentInstance = api?.get()
        if (currentInstance != null) return currentInstance
        // Reached on the first call, after close, or after the garbage collector has cleared the
        // soft reference.
        val newInstance = create(dependencies.get())
        api = SoftReference(newInstance)
        return newInstance
    }

    override fun close() {
        api = null
    }
}
