package ru.telvolin.support_chat

/**
 * Dialog state for one userKey and slaveId pair; operator may be null.
 */
public data class DialogEntity(

    /**
     * User key
     */
    @JvmField val userKey: String,

    /**
     * Идентификатор диалога чата
     */
    @JvmField val id: String,

    @JvmField val slaveId: String,

    /**
     * Время открытия чата
     */
    @JvmField val startAt: Long,

    /**
     * Переходит в true если чат закрыт
     */
    @JvmField val isClosed: Boolean,

    /**
     * True если чат оценен
     */
    @JvmField val isValuated: Boolean,

    /**
     * Оператор диалога
     */
    @JvmField val operator: OperatorEntity?
)
