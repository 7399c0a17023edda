package ru.telvolin.support_chat

import kotlin.reflect.KType
import kotlin.reflect.typeOf

class DependencyContainer {

    /**
     * Keys are full KTypes, so nullability and type arguments make distinct entries.
     */
    val providers = mutableMapOf<KType, () -> Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(type: KType): T {
        val provider = providers[type] ?: throw (Exception("Dependency $type not found"))
        // The provider runs on every resolve. Instances are shared only if the provider itself
        // caches them.
        return (provider.invoke() ?: throw (Exception("Dependency $type is null"))) as T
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
    @Suppress("UNCHECKED_CAST")
    fun <T> resolveOrNull(type: KType): T? {
        return providers[type]?.invoke() as T?
    }

    /** Same as [resolve], typed for the caller. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: KType): T = resolve<T>(type)

    /** Same as [resolveOrNull]: the optional lookup. */
    fun <T> find(type: KType): T? = resolveOrNull<T>(type)

    /** Same as [resolveOrNull], typed for the caller. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrNull(type: KType): T? = resolveOrNull<T>(type)
}

/** Lookups keyed by the type the caller expects. */
inline fun <reified T> DependencyContainer.resolve(): T = resolve(typeOf<T>())

inline fun <reified T> DependencyContainer.get(): T = resolve(typeOf<T>())

inline fun <reified T> DependencyContainer.resolveOrNull(): T? = resolveOrNull(typeOf<T>())
