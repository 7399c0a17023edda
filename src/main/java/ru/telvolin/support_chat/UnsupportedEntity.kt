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
    val userKey: String,
    val id: String,
    val dialogId: String?,
    val slaveId: String,
    val sendAt: Long
)
