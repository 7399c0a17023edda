package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable

/** Stores a system message (command) of this user and slave id; an existing row is replaced. */
suspend fun MessageDbWriter.insertMessage(message: SystemMessage3) {
    val holder = dao as CommonMessageDaoHolder
    val entity = SystemMessageEntity(userKey, message.id, slaveId, message.dialogId, message.sendAt, message.commandType, message.isNew)
    CoroutinesRoom.execute(holder.database, true, Callable { holder.insertAdapter.insert(entity) })
}
