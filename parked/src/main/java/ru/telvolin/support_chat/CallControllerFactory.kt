package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * resolve throws if either dependency is missing or its provider yields null.
 */
internal fun CallControllerFactory() = AppealsLoader(
    DependencyHolder.container.resolve(typeOf<AppealService>()) as AppealService,
    DependencyHolder.container.resolve(typeOf<AppealStorage>()) as AppealStorage
)
