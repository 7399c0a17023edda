/*
 * Holds a network data source, a dispatchers provider and an AppealRepository2 delegate as
 * constructor dependencies.
 */
package ru.telvolin.support_chat

class AppealRepository(
    internal val networkSource: ChatDataSource2,
    private val dispatchersProvider: DispatchersProvider,
    internal val appealDaoDelegate: AppealRepository2
) : ChatCallbackMarker
