package ru.telvolin.support_chat

import kotlin.reflect.KType

class DependencyContainer {

    /**
     * Keys are full KTypes, so nullability and type arguments make distinct entries.
     */
    val providers = mutableMapOf<KType, () -> Any?>()

    fun resolve(type: KType): Any {
        val provider = providers[type] ?: throw (Exception("Dependency $type not found"))
        // The provider runs on every resolve. Instances are shared only if the provider itself
        // caches them.
        return provider.invoke() ?: throw (Exception("Dependency $type is null"))
    }

    fun register(type: KType, provider: () -> Any?) {
        // A second registration for the same type throws, so the first provider stays.
        if (type !in providers.keys) {
            providers[type] = provider
        } else {
            throw (Exception("Dependency $type is already registered"))
        }
    }

    /**
     * Returns null for an unregistered type or a null result instead of throwing.
     */
    fun resolveOrNull(type: KType): Any? {
        return providers[type]?.invoke()
    }

    /** Same as [resolve]. */
    fun get(type: KType): Any = resolve(type)

    /** Same as [resolveOrNull]. */
    fun getOrNull(type: KType): Any? = resolveOrNull(type)
}

/** Typed forms, for callers that name the type they expect. */
@Suppress("UNCHECKED_CAST")
internal fun <T> DependencyContainer.resolve(type: KType): T = resolve(type) as T

@Suppress("UNCHECKED_CAST")
internal fun <T> DependencyContainer.resolveOrNull(type: KType): T? = resolveOrNull(type) as T?

@Suppress("UNCHECKED_CAST")
internal fun <T> DependencyContainer.get(type: KType): T = resolve(type) as T

@Suppress("UNCHECKED_CAST")
internal fun <T> DependencyContainer.getOrNull(type: KType): T? = resolveOrNull(type) as T?
