/*
 * Provides a LogArchiveCollector only when a UserLogDataSource is registered in the locator, and
 * null otherwise. The other dependencies are looked up only after the source is found.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource

object UserLogStoreProvider : Function0<LogArchiveCollector?> {
    override fun invoke(): LogArchiveCollector? {
        val serviceLocator = ConstantsHolder.locator

        val resolvedSource = serviceLocator.resolveOrNull<Any>(typeOf<UserLogDataSource>())
        val sourceHolder = resolvedSource
        val source = sourceHolder as UserLogDataSource?

        if (source == null) {
            return null
        }

        val contextObj = serviceLocator.resolve<Any>(typeOf<Context>())
        val context = contextObj as Context

        val sourceObj = source
        val dataSource = sourceObj as UserLogDataSource

        val resolvedDateTimeHelper = serviceLocator.resolve<Any>(typeOf<ChatDateTimeHelper>())
        val dateTimeHelperObj = resolvedDateTimeHelper
        val dateTimeHelper = dateTimeHelperObj as ChatDateTimeHelper

        val resolvedChatMarker = serviceLocator.resolve<Any>(typeOf<DispatchersProvider>())
        val chatMarkerObj = resolvedChatMarker
        val chatMarker = chatMarkerObj as DispatchersProvider

        // A new collector is created on each call and is given the Context, the source, the date
        // helper and the dispatchers.
        val result = LogArchiveCollector(context, dataSource, dateTimeHelper, chatMarker)
        return result
    }
}
