package ru.telvolin.support_chat

import kotlin.reflect.KType

/**
 * Names under which the SDK's classes reach the one process-wide [DependencyContainer]
 * ([ConstantsHolder.INSTANCE]).
 */
internal object ServiceLocator {
    val container: DependencyContainer get() = ConstantsHolder.INSTANCE

    fun get(type: KType): Any = container.resolve(type)

    fun resolve(type: KType): Any = container.resolve(type)
}

internal object DependencyHolder {
    val container: DependencyContainer get() = ConstantsHolder.INSTANCE
}

internal object DiHolder {
    val container: DependencyContainer get() = ConstantsHolder.INSTANCE
}

internal object ChatDi {
    val container: DependencyContainer get() = ConstantsHolder.INSTANCE
}
