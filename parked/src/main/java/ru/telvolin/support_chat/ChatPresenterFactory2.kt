package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * resolve throws if either dependency is unregistered or its provider yields null.
 */
private fun ChatPresenterFactory() = HistoryRepositoryImpl(
    DependencyHolder.container.resolve<Any>(typeOf<HistoryDataSource>()) as HistoryDataSource,
    DependencyHolder.container.resolve<Any>(typeOf<HistoryMapper>()) as HistoryMapper
)
