/*
 * All these objects read ConstantsHolder.INSTANCE on every access rather than caching it, so each
 * one reaches the same container and sees whatever instance it holds at that moment.
 */
package ru.telvolin.support_chat

import kotlin.reflect.KType

/**
 * Names under which the SDK's classes reach the one process-wide [DependencyContainer]
 * ([ConstantsHolder.INSTANCE]).
 */
object ServiceLocator {
    val container: DependencyContainer get() = ConstantsHolder.INSTANCE

    /**
     * get and resolve are the same lookup under two names.
     */
    fun <T> get(type: KType): T = container.resolve(type)

    fun <T> resolve(type: KType): T = container.resolve(type)
}

object DependencyHolder {
    val container: DependencyContainer get() = ConstantsHolder.INSTANCE
}

object DiHolder {
    val container: DependencyContainer get() = ConstantsHolder.INSTANCE
}

object ChatDi {
    val container: DependencyContainer get() = ConstantsHolder.INSTANCE
}

object ChatDependencies {
    fun <T> access(type: KType): T = ConstantsHolder.INSTANCE.resolve(type)
}

object DependencyProvider {
    fun <T> get(type: KType): T = ConstantsHolder.INSTANCE.resolve(type)

    fun <T> resolve(type: KType): T = ConstantsHolder.INSTANCE.resolve(type)

    /**
     * Unlike get and resolve, this goes through resolveOrNull, for dependencies the host may not
     * register.
     */
    fun <T> getOrNull(type: KType): T? = ConstantsHolder.INSTANCE.resolveOrNull(type)
}
