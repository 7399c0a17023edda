package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * resolve throws if either dependency is missing or its provider yields null.
 */
internal fun CallControllerFactory() = AppealsLoader(
    DependencyHolder.container.resolve<Any>(typeOf<AppealService>()) as AppealService,
    DependencyHolder.container.resolve<Any>(typeOf<AppealStorage>()) as AppealStorage
)
