/*
 * A stored system command record tied to a user key and slave id; @JvmField exposes every property
 * as a plain public Java field with no getter.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

data class SystemMessageEntity(
    @JvmField val userKey: String,
    @JvmField val id: String,
    @JvmField val slaveId: String,
    @JvmField val dialogId: String?,
    @JvmField val sendAt: Long,
    @JvmField val commandType: CommandType,
    @JvmField val isNew: Boolean,
)
