package ru.telvolin.support_chat

/**
 * Dialog state for one userKey and slaveId pair; operator may be null.
 */
public data class DialogEntity(

    /**
     * User key
     */
    val userKey: String,

    /**
     * Идентификатор диалога чата
     */
    val id: String,

    val slaveId: String,

    /**
     * Время открытия чата
     */
    val startAt: Long,

    /**
     * Переходит в true если чат закрыт
     */
    val isClosed: Boolean,

    /**
     * True если чат оценен
     */
    val isValuated: Boolean,

    /**
     * Оператор диалога
     */
    val operator: OperatorEntity?
)
