/*
 * Bundles a user's guid, the label with null turned into empty text, and the database's analytics
 * store.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

class ChatUserConfig(database: ChatDatabaseWrapper, userId: UserId, label: String?) {
    val userGuid = userId.guid
    val userLabel = label.orEmpty()
    val dao = database.analyticsStore
}
