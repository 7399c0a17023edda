package ru.dortavo.smarthome.features.contract

import java.util.concurrent.CopyOnWriteArraySet

private val registeredApiProviders = CopyOnWriteArraySet<ApiProvider<*>>()

/** Every ApiHolder created so far (each registers itself when first used), for closing them all on logout. */
val apiProviders: Collection<ApiProvider<*>>
    get() = registeredApiProviders

internal fun registerApiProvider(provider: ApiProvider<*>) {
    registeredApiProviders.add(provider)
}
