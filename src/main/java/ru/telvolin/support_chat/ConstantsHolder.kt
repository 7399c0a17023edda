/*
 * Every lookup here forwards to the one shared container. The KType overloads pass the type as
 * given, the reified inline ones build it with typeOf at the call site, and the OrNull ones call
 * resolveOrNull instead of resolve. The remaining members are other names for the same container
 * or the same call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Holds the one process-wide [DependencyContainer] and the lookups the SDK's classes make on it.
 */
abstract class ConstantsHolder {
    companion object {
        /** One DependencyContainer shared process-wide, created when this class is first initialised. */
        @JvmField
        val INSTANCE: DependencyContainer = DependencyContainer()

        /**
         * This is the same object as INSTANCE, not a second container.
         */
        @JvmField
        val container: DependencyContainer = INSTANCE

        val instance: DependencyContainer get() = INSTANCE

        val locator: DependencyContainer get() = INSTANCE

        fun <T> resolve(type: KType): T = INSTANCE.resolve(type)

        fun <T> resolveType(type: KType): T = INSTANCE.resolve(type)

        fun <T> get(type: KType): T = INSTANCE.resolve(type)

        fun serializer(type: KType): Any = INSTANCE.resolve(type)

        fun <T> resolveOrNull(type: KType): T? = INSTANCE.resolveOrNull(type)

        /**
         * Because the function is inline with a reified T, typeOf keeps the full call-site type,
         * including type arguments and nullability. So resolve<List<String>>() looks up
         * List<String>, not a bare List.
         */
        inline fun <reified T> resolve(): T = INSTANCE.resolve(typeOf<T>())

        inline fun <reified T> get(): T = INSTANCE.resolve(typeOf<T>())

        inline fun <reified T> inject(): T = INSTANCE.resolve(typeOf<T>())

        inline fun <reified T> find(): T = INSTANCE.resolve(typeOf<T>())

        inline fun <reified T> resolveOrNull(): T? = INSTANCE.resolveOrNull(typeOf<T>())

        inline fun <reified T> injectOrNull(): T? = INSTANCE.resolveOrNull(typeOf<T>())
    }
}
