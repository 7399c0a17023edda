/*
 * Groups pairs of ChatListener calls so each pair runs in a fixed order inside one suspend call:
 * replacing the known and then the unknown record for the same serverId and userId, deleting the
 * sending and then the unknown message, or inserting the sending message and then updating the
 * unknown one.
 */
package ru.telvolin.support_chat

object RoomTransactions2 {

    suspend fun replaceRecord(
        chatListener: ChatListener,
        serverId: String,
        userId: String
    ) {
        chatListener.replaceKnownRecord(serverId, userId)
        chatListener.replaceUnknownRecord(serverId, userId)
    }

    suspend fun updateItem(
        chatListener: ChatListener,
        unknownItem: ClientTextMessageEntity,
        sendingItem: CommonMessageEntity
    ) {
        chatListener.delete(sendingItem)
        chatListener.delete(unknownItem)
    }

    suspend fun updateItemState(
        chatListener: ChatListener,
        unknownItem: ClientTextMessageEntity,
        sendingItem: CommonMessageEntity
    ) {
        chatListener.insert(sendingItem)
        chatListener.update(unknownItem)
    }

}
