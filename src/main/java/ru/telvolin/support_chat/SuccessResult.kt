/*
 * Wraps successfully loaded data as a ResultWrapper whose getResult returns it. Equality and hash
 * depend only on that data.
 */
package ru.telvolin.support_chat

/**
 * Результат успешной загрузки
 * @param data уникальный объект
 */
class SuccessResult(val data: Any) : ResultWrapper() {
    /**
     * Since data is non-null, this never returns null despite the nullable return type.
     */
    override fun getResult(): Any? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (data != other.data) return false

        return true
    }


    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }
}
