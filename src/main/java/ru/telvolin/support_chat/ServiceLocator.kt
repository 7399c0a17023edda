package ru.telvolin.support_chat

import kotlin.reflect.KType

/**
 * Names under which the SDK's classes reach the one process-wide [DependencyContainer]
 * ([ConstantsHolder.INSTANCE]).
 */
object ServiceLocator {
    val container: DependencyContainer get() = ConstantsHolder.INSTANCE

    fun get(type: KType): Any = container.resolve(type)

    fun resolve(type: KType): Any = container.resolve(type)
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
