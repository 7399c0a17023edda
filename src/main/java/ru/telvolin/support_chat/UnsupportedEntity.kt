package ru.telvolin.support_chat

/**
 * Неподдерживаемая сущность
 *
 * @param userKey ключ пользователя
 * @param id идентификатор
 * @param dialogId id диалога
 * @param slaveId id слейва
 * @param sendAt время отправки
 *
 * */
data class UnsupportedEntity(
    @JvmField val userKey: String,
    @JvmField val id: String,
    @JvmField val dialogId: String?,
    @JvmField val slaveId: String,
    @JvmField val sendAt: Long
)
